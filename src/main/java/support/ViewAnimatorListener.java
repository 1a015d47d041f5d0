package support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that switches on kind. Kind 12 is RevealTransition's start action: the view,
 * hidden with alpha 0 until then, becomes fully opaque.
 */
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
