package keum.daniel25.metaldetector;

import com.google.android.gms.internal.ads.r51;

public final class MagneticFieldStarter implements Runnable {
   public final VisualDetector detector;

   public MagneticFieldStarter(VisualDetector detector) {
      this.detector = detector;
   }

   @Override
   public final void run() {
      // Start is skipped while mMagneticField is still null.
      if (this.detector.mMagneticField != null) {
         VisualDetector.MagneticField field = this.detector.mMagneticField;
         r51.b(field);
         field.start();
      }

   }
}
