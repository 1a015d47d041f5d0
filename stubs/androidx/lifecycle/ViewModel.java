package androidx.lifecycle;

/** Stand-in for AndroidX Lifecycle's ViewModel, a base type only. */
public abstract class ViewModel {
}
