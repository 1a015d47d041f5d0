/* Stand-in for the one support-v4 ViewCompat member that GraphView 4.2.2 calls. */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {}

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
