package androidx.core.view;

import android.view.View;

/** Stand-in for AndroidX Core's ViewCompat. */
public final class ViewCompat {
    private ViewCompat() {}

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
