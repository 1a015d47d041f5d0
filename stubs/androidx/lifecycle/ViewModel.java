/* Stand-in for AndroidX Lifecycle's ViewModel, a base type only. */
package androidx.lifecycle;

public abstract class ViewModel {
}
