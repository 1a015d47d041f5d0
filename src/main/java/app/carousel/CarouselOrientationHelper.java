/*
 * Gives bounds and a scroll offset for a carousel, read from members of its layout manager, with
 * the formula picked by orientation. Orientation 0 takes one set of formulas and any other value
 * takes another. The superclass receives sizeForOrientation unchanged.
 */
package app.carousel;

import com.google.android.gms.internal.ads.v3_2;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends v3_2 {
   public final int orientation;
   public final CarouselLayoutManager layoutManager;

   public CarouselOrientationHelper(int sizeForOrientation, CarouselLayoutManager layoutManager, int orientation) {
      super(sizeForOrientation);
      this.orientation = orientation;
      this.layoutManager = layoutManager;
   }

   public final int getStartBound() {
      // Orientation 0 returns o as it is; any other value subtracts B(), so o = 100 with B() = 20
      // gives 80.
      switch (orientation) {
         case 0:
            return this.layoutManager.o;
         default:
            return this.layoutManager.o - this.layoutManager.B();
      }
   }

   public final int getEndBound() {
      // This mirrors getStartBound: orientation 0 subtracts D() from n, and any other value
      // returns n as it is.
      switch (orientation) {
         case 0:
            return this.layoutManager.n - this.layoutManager.D();
         default:
            return this.layoutManager.n;
      }
   }

   /**
    * Orientation 0 always yields 0, because the inner switch sees the same orientation and breaks.
    * Any other value yields getEndBound() when D0() is true and 0 otherwise, because the inner
    * case 0 that would read C() cannot be reached there.
    */
   public final int getScrollOffset() {
      int offset = 0;
      switch (orientation) {
         case 0:
            switch (orientation) {
               case 0:
                  break;
               default:
                  offset = layoutManager.E();
                  break;
            }
            return offset;
         default:
            if (layoutManager.D0()) {
               offset = this.getEndBound();
            } else {
               switch (orientation) {
                  case 0:
                     offset = layoutManager.C();
                     break;
                  default:
                     break;
               }
            }
            return offset;
      }
   }
}
