package models;

import androidx.lifecycle.ViewModel;

/** Stand-in for a plain AndroidX ViewModel subclass that a factory creates (renamed). */
public class BasicModel extends ViewModel {
}
