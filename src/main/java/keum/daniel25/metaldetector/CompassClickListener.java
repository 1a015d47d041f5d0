/*
 * One listener class serves three buttons of a CompassDetector, chosen by kind. Kind 0 calls
 * onStartClick, 1 calls onStopClick and any other value calls onSoundClick, each given the
 * detector and the clicked view.
 */
package keum.daniel25.metaldetector;

import android.view.View;

public final class CompassClickListener implements View.OnClickListener {
   public final int kind;
   public final CompassDetector detector;

   public CompassClickListener(CompassDetector detector, int kind) {
      this.kind = kind;
      this.detector = detector;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            CompassDetector.onStartClick(detector, v);
            break;
         case 1:
            CompassDetector.onStopClick(detector, v);
            break;
         default:
            CompassDetector.onSoundClick(detector, v);
      }

   }
}
