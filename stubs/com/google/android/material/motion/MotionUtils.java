/*
 * Stands in for Material's MotionUtils: resolveThemeInterpolator reads a theme interpolator,
 * resolveThemeDuration a theme duration; each falls back when the theme does not set the attr.
 */
package com.google.android.material.motion;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

public final class MotionUtils {
    private MotionUtils() {}

    public static TimeInterpolator resolveThemeInterpolator(Context context, int attr, TimeInterpolator fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.resourceId == 0) {
            return fallback;
        }
        return AnimationUtils.loadInterpolator(context, value.resourceId);
    }

    public static int resolveThemeDuration(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_INT_DEC) {
            return fallback;
        }
        return value.data;
    }
}
