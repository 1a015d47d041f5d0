/*
 * Runnable that reschedules itself and appends one point to a live line graph every 240 ms. Kind 0
 * drives a MetalDetector22 and any other value drives a MetalDetector11, with the same steps. Each
 * run scrolls the viewport once x passes the range, appends the latest reading at the current x,
 * advances x and posts itself again on the detector's handler. The loop continues until something
 * removes it from that handler.
 */
package keum.daniel25.metaldetector;

import kotlin.jvm.internal.Intrinsics;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import androidx.appcompat.app.AppCompatActivity;

public final class GraphUpdateTask implements Runnable {
   public final int kind;
   public final AppCompatActivity target;

   public GraphUpdateTask(AppCompatActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int range;
      switch (kind) {
         case 0: {
            MetalDetector22 detector = (MetalDetector22)target;
            double position = detector.graphLastXValue;
            range = detector.viewportRange;
            // The window is left alone until x exceeds viewportRange; after that it shows the last
            // range units, so x = 70 with range 50 gives min 20 and max 70.
            if (position > range) {
               GraphView graphView = detector.graphView;
               Intrinsics.checkNotNull(graphView);
               graphView.getViewport().setMinX(detector.graphLastXValue - range);
               graphView = detector.graphView;
               Intrinsics.checkNotNull(graphView);
               graphView.getViewport().setMaxX(detector.graphLastXValue);
            }

            LineGraphSeries<DataPoint> series = detector.series;
            Intrinsics.checkNotNull(series);
            // scrollToEnd is false because the viewport is set by hand above. range is also passed
            // as the cap on point count, so the oldest points are dropped beyond it.
            series.appendData(new DataPoint(detector.graphLastXValue, detector.lastValue), false, range);
            // x grows by exactly 1 per run, so it counts ticks rather than seconds.
            detector.graphLastXValue += 1.0;
            // Posting this same instance continues the loop; removing it from handler stops it.
            detector.handler.postDelayed(this, 240L);
            break;
         }
         default: {
            MetalDetector11 detector = (MetalDetector11)target;
            double position = detector.graphLastXValue;
            range = detector.viewportRange;
            // The windowing and append match kind 0, but use MetalDetector11's fields, with
            // lineSeries instead of series.
            if (position > range) {
               GraphView graphView2 = detector.graphView;
               Intrinsics.checkNotNull(graphView2);
               graphView2.getViewport().setMinX(detector.graphLastXValue - range);
               graphView2 = detector.graphView;
               Intrinsics.checkNotNull(graphView2);
               graphView2.getViewport().setMaxX(detector.graphLastXValue);
            }

            LineGraphSeries<DataPoint> series2 = detector.lineSeries;
            Intrinsics.checkNotNull(series2);
            series2.appendData(new DataPoint(detector.graphLastXValue, detector.lastValue), false, range);
            detector.graphLastXValue += 1.0;
            detector.handler.postDelayed(this, 240L);
         }
      }

   }
}
