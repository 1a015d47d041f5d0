/*
 * Touch listener whose behavior is fixed by the mode given at construction. Modes 0 and 1 pass the
 * event and a ScaleGestureDetector to a static handler in CompassDetector or VisualDetector. Any
 * other mode tracks taps on a DoubleTapDetector. The target's type must match the mode, or the
 * cast throws ClassCastException.
 */
package keum.daniel25.metaldetector;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class DetectorTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public DetectorTouchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                return CompassDetector.handleScaleTouch((ScaleGestureDetector) obj, view, motionEvent);
            case 1:
                return VisualDetector.handleScaleTouch((ScaleGestureDetector) obj, view, motionEvent);
            default:
                DoubleTapDetector doubleTapDetector = (DoubleTapDetector) obj;
                // getClass throws NullPointerException on a null target, so a missing detector
                // fails before any tap state is changed.
                doubleTapDetector.getClass();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: with a last tap at 1000 and this one at 1250, j is 250 and the flag
                    // stays set. At 1400, j is 400 and the flag is cleared first. A negative j,
                    // from a clock that moved back, also clears it.
                    long j = currentTimeMillis - doubleTapDetector.lastTapTime;
                    // A second tap only counts when it comes within 300 ms of the previous one
                    if (0 > j || j > 300) {
                        doubleTapDetector.awaitingDoubleTap = false;
                    }
                    doubleTapDetector.handleTap();
                    // The flag is set only after handleTap returns, so handleTap runs while the
                    // flag still shows whether this tap came soon enough after the last.
                    doubleTapDetector.awaitingDoubleTap = true;
                    doubleTapDetector.lastTapTime = System.currentTimeMillis();
                }
                // In the tap branch the event is never reported as consumed.
                return false;
        }
    }
}
