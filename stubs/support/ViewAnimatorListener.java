/*
 * Stands in for an R8-merged animator listener (a lambda class that switches on kind). Kind 12 is
 * the reveal's start action: the view, hidden with alpha 0 until then, becomes fully opaque.
 */
package support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    private final int kind;
    private final View view;

    public ViewAnimatorListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 12) {
            view.setAlpha(1f);
        }
    }
}
