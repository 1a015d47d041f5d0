/*
 * Binds the second metal detector layout: it keeps its DrawerLayout root, the ad container and the
 * home and calibration buttons, all looked up once in the private constructor.
 */
package keum.daniel25.metaldetector.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;

import keum.daniel25.metaldetector.R;

/** View binding of activity_metal_detector22.xml (written by hand in place of the generated one). */
public final class ActivityMetalDetector22Binding {
    public final DrawerLayout root;
    public final FrameLayout adViewContainer;
    public final ImageButton homeButton;
    public final ImageButton calibrationButton;

    private ActivityMetalDetector22Binding(DrawerLayout root) {
        this.root = root;
        adViewContainer = root.findViewById(R.id.ad_view_container);
        homeButton = root.findViewById(R.id.home_button);
        calibrationButton = root.findViewById(R.id.calibration_button);
    }

    public static ActivityMetalDetector22Binding inflate(LayoutInflater inflater) {
        // The cast fails if the layout's root is not a DrawerLayout.
        return new ActivityMetalDetector22Binding((DrawerLayout) inflater.inflate(R.layout.activity_metal_detector22, null, false));
    }
}
