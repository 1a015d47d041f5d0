/* Stand-in for AndroidX Core's ViewCompat. */
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {}

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
