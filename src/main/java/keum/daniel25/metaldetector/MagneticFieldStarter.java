/*
 * Runnable that starts the detector's MagneticField if one is set when it runs; with none set it
 * does nothing.
 */
package keum.daniel25.metaldetector;

import kotlin.jvm.internal.Intrinsics;

public final class MagneticFieldStarter implements Runnable {
   public final VisualDetector detector;

   public MagneticFieldStarter(VisualDetector detector) {
      this.detector = detector;
   }

   @Override
   public final void run() {
      if (this.detector.mMagneticField != null) {
         VisualDetector.MagneticField field = this.detector.mMagneticField;
         Intrinsics.checkNotNull(field);
         field.start();
      }

   }
}
