package keum.daniel25.metaldetector;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.r51;

import i6.LayoutBinding;

/**
 * Back-press handler, registered enabled through super(true).
 */
public final class DrawerBackCallback extends androidx.activity.p_2 {
    public final CompassDetector detector;

    public DrawerBackCallback(CompassDetector safeScanner) {
        super(true);
        this.detector = safeScanner;
    }

    @Override // androidx.activity.p_2
    public final void a() {
        CompassDetector detector = this.detector;
        LayoutBinding layoutBinding = detector.binding;
        // A missing binding ends in a NullPointerException from throw null.
        if (layoutBinding == null) {
            r51.i("binding");
            throw null;
        }
        // 8388611 is Gravity.START
        View view = layoutBinding.drawerLayout.e(8388611);
        if (view != null && DrawerLayout.l(view)) {
            LayoutBinding layoutBinding2 = detector.binding;
            if (layoutBinding2 == null) {
                r51.i("binding");
                throw null;
            }
            layoutBinding2.drawerLayout.c();
        } else {
            detector.finish();
        }
    }
}
