package keum.daniel25.metaldetector;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.google.android.gms.internal.ads.r51;

import views.ActivityBinding;

/**
 * Back handling for VisualDetector: an open drawer is closed first, and the screen finishes only
 * when no drawer is open.
 */
public final class BackPressHandler extends OnBackPressedCallback {
   public final VisualDetector detector;

   public BackPressHandler(VisualDetector detector) {
      super(true);
      this.detector = detector;
   }

   @Override
   public final void handleOnBackPressed() {
      VisualDetector detector = this.detector;
      ActivityBinding binding = detector.binding;
      if (binding == null) {
         r51.i("binding");
         throw null;
      } else {
         if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // binding is read again before closing, and a null there is handled as above.
            ActivityBinding current = detector.binding;
            if (current != null) {
               current.drawerLayout.closeDrawers();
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
