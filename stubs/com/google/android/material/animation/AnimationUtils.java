/* Stands in for Material's AnimationUtils: LINEAR_INTERPOLATOR. */
package com.google.android.material.animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationUtils {
    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private AnimationUtils() {}
}
