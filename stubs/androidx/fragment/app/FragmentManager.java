/* Stand-in for AndroidX Fragment's FragmentManager: it belongs to one activity. */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
