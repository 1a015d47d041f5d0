/*
 * Runnable that passes a ListenableFuture to a detector's static applyReading. Kind 0 treats
 * target as a CompassDetector and any other value treats it as a VisualDetector.
 */
package keum.daniel25.metaldetector;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.util.concurrent.ListenableFuture;

public final class DetectorCallbackTask implements Runnable {
   public final int kind;
   public final AppCompatActivity target;
   public final ListenableFuture argument;

   public DetectorCallbackTask(AppCompatActivity target, ListenableFuture argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            // If kind and the class of target disagree, this cast throws ClassCastException when
            // the task runs.
            CompassDetector.applyReading(((CompassDetector)target), argument);
            break;
         default:
            VisualDetector.applyReading(((VisualDetector)target), argument);
      }

   }
}
