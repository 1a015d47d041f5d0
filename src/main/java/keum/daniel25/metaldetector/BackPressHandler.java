package keum.daniel25.metaldetector;

import android.view.View;

import androidx.activity.p_2;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.r51;

import views.ActivityBinding;

/**
 * Back handling for VisualDetector: an open drawer is closed first, and the screen finishes only
 * when no drawer is open.
 */
public final class BackPressHandler extends p_2 {
   public final VisualDetector detector;

   public BackPressHandler(VisualDetector detector) {
      super(true);
      this.detector = detector;
   }

   @Override
   public final void a() {
      VisualDetector detector = this.detector;
      ActivityBinding binding = detector.binding;
      if (binding == null) {
         r51.i("binding");
         throw null;
      } else {
         View drawerView = binding.drawerLayout.e(8388611);
         if (drawerView != null && DrawerLayout.l(drawerView)) {
            // binding is read again before closing, and a null there is handled as above.
            ActivityBinding current = detector.binding;
            if (current != null) {
               current.drawerLayout.c();
               return;
            }

            r51.i("binding");
            throw null;
         } else {
            detector.finish();
         }
      }
   }
}
