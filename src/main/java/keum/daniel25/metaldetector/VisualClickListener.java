/*
 * Click listener shared by three VisualDetector buttons. Kind 0 calls onStartClick, 1 calls
 * onStopClick and any other value calls onSoundClick, each given the detector and the clicked
 * view.
 */
package keum.daniel25.metaldetector;

import android.view.View;

public final class VisualClickListener implements View.OnClickListener {
   public final int kind;
   public final VisualDetector detector;

   public VisualClickListener(VisualDetector detector, int kind) {
      this.kind = kind;
      this.detector = detector;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            VisualDetector.onStartClick(detector, v);
            break;
         case 1:
            VisualDetector.onStopClick(detector, v);
            break;
         default:
            VisualDetector.onSoundClick(detector, v);
      }

   }
}
