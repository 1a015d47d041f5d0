package app.card;

import android.animation.ValueAnimator;

/** Animator step of a card's checked icon (kind 0): the icon's alpha follows the progress. */
public final class CheckedLayerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final CardHelper helper;

    public CheckedLayerUpdateListener(int kind, CardHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            float progress = (float) animation.getAnimatedValue();
            helper.checkedIcon.setAlpha((int) (255 * progress));
            helper.checkedProgress = progress;
        }
    }
}
