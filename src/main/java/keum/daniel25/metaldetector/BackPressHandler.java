/*
 * Back-press callback that is enabled from construction. If the detector's drawer is open at the
 * start edge, it closes the drawers. Otherwise it finishes the activity.
 */
package keum.daniel25.metaldetector;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import kotlin.jvm.internal.Intrinsics;

import keum.daniel25.metaldetector.databinding.ActivityBinding;

public final class BackPressHandler extends OnBackPressedCallback {
   public final VisualDetector detector;

   public BackPressHandler(VisualDetector detector) {
      super(true);
      this.detector = detector;
   }

   @Override
   public final void handleOnBackPressed() {
      ActivityBinding binding = detector.binding;
      // binding is set after construction; a back press before that throws through Intrinsics,
      // naming the property.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // binding is read again and checked a second time before the drawers are closed.
            ActivityBinding current = detector.binding;
            if (current != null) {
               current.drawerLayout.closeDrawers();
               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            detector.finish();
         }
      }
   }
}
