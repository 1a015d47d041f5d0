/* Stands in for Material's AnimationUtils.LINEAR_INTERPOLATOR under the renamed name. */
package motion;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class MotionEasing {
    public static final TimeInterpolator linear = new LinearInterpolator();

    private MotionEasing() {}
}
