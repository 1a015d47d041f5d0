/*
 * Runnable for a CompassDetector whose kind picks the action: 0 calls updateReading, and any other
 * value calls resumeReading.
 */
package keum.daniel25.metaldetector;

public final class CompassTask implements Runnable {
   public final int kind;
   public final CompassDetector detector;

   public CompassTask(CompassDetector detector, int kind) {
      this.kind = kind;
      this.detector = detector;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            CompassDetector.updateReading(this.detector);
            break;
         default:
            CompassDetector.resumeReading(this.detector);
      }

   }
}
