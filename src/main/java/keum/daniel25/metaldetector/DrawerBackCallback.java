/*
 * Back-press handling for a CompassDetector. When the start-side drawer is open, the press closes
 * the drawers; otherwise it finishes the activity. The callback is enabled from construction. It
 * reads the activity's binding on each press, so that binding must be set before back can be
 * pressed.
 */
package keum.daniel25.metaldetector;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import kotlin.jvm.internal.Intrinsics;

import keum.daniel25.metaldetector.databinding.LayoutBinding;

public final class DrawerBackCallback extends OnBackPressedCallback {
    public final CompassDetector detector;

    public DrawerBackCallback(CompassDetector detector) {
        super(true);
        this.detector = detector;
    }

    @Override
    public final void handleOnBackPressed() {
        LayoutBinding layoutBinding = detector.binding;
        if (layoutBinding == null) {
            // An unset binding raises Kotlin's uninitialized-property exception. The following
            // throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (layoutBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            LayoutBinding layoutBinding2 = detector.binding;
            if (layoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutBinding2.drawerLayout.closeDrawers();
        } else {
            detector.finish();
        }
    }
}
