/* Stand-in for AndroidX Fragment's Fragment: the host activity and the tag it was shown with. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class Fragment {
    Activity activity;
    String tag;

    public final String getTag() {
        return tag;
    }

    public final Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }
}
