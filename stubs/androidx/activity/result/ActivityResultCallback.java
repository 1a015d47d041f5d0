package androidx.activity.result;

/** Stand-in for AndroidX Activity's ActivityResultCallback. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
