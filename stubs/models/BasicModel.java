/* Stand-in for a plain AndroidX ViewModel subclass that a factory creates (renamed). */
package models;

import androidx.lifecycle.ViewModel;

public class BasicModel extends ViewModel {
}
