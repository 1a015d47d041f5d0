/* Stand-in for AndroidX Activity's ActivityResultCallback. */
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
