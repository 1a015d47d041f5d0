/*
 * Draws one line over the carousel for each entry in keylines, after the items are drawn. The
 * layout manager's C0() check picks a vertical line that ends at its orientation helper's start
 * bound or a horizontal line that ends at its end bound. Each line starts at an offset taken from
 * the helper p. keylines wraps a new empty list that no other code holds, so the drawing loop runs
 * zero times as the class stands.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import keum.daniel25.metaldetector.R;

public final class KeylineDecoration extends RecyclerView.ItemDecoration {
   public final Paint paint = new Paint();
   public final List keylines;

   public KeylineDecoration() {
      List keylines = new ArrayList();
      this.keylines = Collections.unmodifiableList(keylines);
      // These are only initial values; each call to onDrawOver sets the stroke width from a
      // dimension resource and sets the colour again.
      this.paint.setStrokeWidth(5.0F);
      this.paint.setColor(Color.MAGENTA);
   }

   @Override
   public final void onDrawOver(Canvas c, RecyclerView parent) {
      paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
      Iterator iterator = this.keylines.iterator();

      while (iterator.hasNext()) {
         iterator.next();
         // A blend ratio of 0 returns the first colour, so every line is drawn magenta.
         paint.setColor(ColorUtils.blendARGB(Color.MAGENTA, Color.BLUE, 0.0F));
         int bound = 0;
         // The cast requires the RecyclerView to use a CarouselLayoutManager; any other manager
         // makes it throw ClassCastException.
         if (((CarouselLayoutManager)parent.getLayoutManager()).C0()) {
            CarouselOrientationHelper helper = ((CarouselLayoutManager)parent.getLayoutManager()).p;
            // This is the same choice as the inner switch of getScrollOffset: orientation 0 leaves
            // bound at 0, and any other value takes E().
            switch (helper.orientation) {
               case 0:
                  break;
               default:
                  bound = helper.layoutManager.E();
                  break;
            }
            float startBound = (float)((CarouselLayoutManager)parent.getLayoutManager()).p.getStartBound();
            // Vertical line at x = 0, running from y = bound to the start bound.
            c.drawLine(0.0F, (float)bound, 0.0F, startBound, paint);
         } else {
            CarouselOrientationHelper helper = ((CarouselLayoutManager)parent.getLayoutManager()).p;
            switch (helper.orientation) {
               case 0:
                  bound = helper.layoutManager.C();
                  break;
               default:
                  break;
            }
            float endBound = (float)((CarouselLayoutManager)parent.getLayoutManager()).p.getEndBound();
            // Horizontal line at y = 0, running from x = bound to the end bound.
            c.drawLine((float)bound, 0.0F, endBound, 0.0F, paint);
         }
      }

   }
}
