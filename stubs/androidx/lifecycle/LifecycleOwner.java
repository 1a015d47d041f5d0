package androidx.lifecycle;

/** Stand-in for AndroidX Lifecycle's LifecycleOwner: the owner a back callback is registered with. */
public interface LifecycleOwner {
}
