/* Stand-in for AndroidX Lifecycle's LifecycleOwner: the owner a back callback is registered with. */
package androidx.lifecycle;

public interface LifecycleOwner {
}
