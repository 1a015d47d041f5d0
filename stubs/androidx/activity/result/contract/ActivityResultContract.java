/*
 * Stand-in for AndroidX Activity's ActivityResultContract, reduced to what the permission request
 * needs: the answer known at once, the permissions to ask for, and the answer from their results.
 */
package androidx.activity.result.contract;

import android.content.Context;

public abstract class ActivityResultContract<I, O> {
    /** The result known without asking, or null. */
    public abstract O getSynchronousResult(Context context, I input);

    public abstract String[] permissionsFor(I input);

    public abstract O parseResult(int[] grantResults);
}
