package androidx.activity.result;

/** Stand-in for AndroidX Activity's ActivityResultLauncher. */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
