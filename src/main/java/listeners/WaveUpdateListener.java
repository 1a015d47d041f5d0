package listeners;

import android.animation.ValueAnimator;

import keum.daniel25.metaldetector.utils.CircularWaveView;

/** Animator update of kind 2: the wave offset follows the animator and the CircularWaveView redraws. */
public final class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularWaveView target;

    public WaveUpdateListener(CircularWaveView target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        target.waveStep = (Float) animation.getAnimatedValue();
        target.invalidate();
    }
}
