/*
 * Binds the first metal detector layout: the private constructor looks up the ad container and the
 * drawer and toolbar buttons under the DrawerLayout root, and inflate is the only entry point. The
 * root is kept in a public field rather than behind a getter.
 */
package keum.daniel25.metaldetector.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;

import keum.daniel25.metaldetector.R;

/** View binding of activity_metal_detector11.xml (written by hand in place of the generated one). */
public final class ActivityMetalDetector11Binding {
    public final DrawerLayout root;
    public final FrameLayout adViewContainer;
    public final ImageButton shareButtonDrawer;
    public final ImageButton infoButton;
    public final ImageButton homeButton;
    public final ImageButton calibrationButton;
    public final ImageButton settingButton;
    public final ImageButton speakerOnOffButton;

    private ActivityMetalDetector11Binding(DrawerLayout root) {
        this.root = root;
        adViewContainer = root.findViewById(R.id.ad_view_container);
        shareButtonDrawer = root.findViewById(R.id.share_button_drawer);
        infoButton = root.findViewById(R.id.infoButton);
        homeButton = root.findViewById(R.id.home_button);
        calibrationButton = root.findViewById(R.id.calibration_button);
        settingButton = root.findViewById(R.id.setting_button);
        speakerOnOffButton = root.findViewById(R.id.speakerOnOffButton);
    }

    public static ActivityMetalDetector11Binding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the returned root, for example
        // through setContentView.
        return new ActivityMetalDetector11Binding((DrawerLayout) inflater.inflate(R.layout.activity_metal_detector11, null, false));
    }
}
