/*
 * Runnable for a VisualDetector: kind 0 runs updateReading, and any other value runs
 * resumeReading, each given the detector.
 */
package keum.daniel25.metaldetector;

public final class VisualTask implements Runnable {
   public final int kind;
   public final VisualDetector detector;

   public VisualTask(VisualDetector detector, int kind) {
      this.kind = kind;
      this.detector = detector;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            VisualDetector.updateReading(detector);
            break;
         default:
            VisualDetector.resumeReading(detector);
      }

   }
}
