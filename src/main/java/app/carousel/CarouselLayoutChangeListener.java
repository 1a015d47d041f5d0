/*
 * Posts a keyline refresh on the carousel layout manager whenever the watched view's bounds
 * change. The refresh goes on the view's queue instead of running inside the layout callback. Both
 * values of kind take the same path.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
   public final int kind;
   public final CarouselLayoutManager layoutManager;

   public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager, int kind) {
      this.kind = kind;
      this.layoutManager = layoutManager;
   }

   @Override
   public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      switch (kind) {
         case 0:
            // Calling getClass throws NullPointerException at once if layoutManager is null,
            // before any bounds are compared.
            layoutManager.getClass();
            // A change to any one edge counts; a layout pass that leaves all four edges as they
            // were posts nothing.
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
               v.post(layoutManager::refreshKeylineState);
            }

            return;
         default:
            layoutManager.getClass();
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
               v.post(layoutManager::refreshKeylineState);
            }
      }
   }
}
