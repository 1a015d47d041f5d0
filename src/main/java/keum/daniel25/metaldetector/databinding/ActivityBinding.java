/*
 * Binds the visual detector layout to typed view fields. Inflation goes through the static
 * inflate, which hands the root to a constructor that looks up each view by id once. The fields
 * are final and public, so callers such as VisualDetector read them directly. getRoot supplies the
 * view for setContentView. The protected constructor lets LayoutBinding reuse the same lookups on
 * the compass layout.
 */
package keum.daniel25.metaldetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.drawerlayout.widget.DrawerLayout;

import keum.daniel25.metaldetector.R;
import keum.daniel25.metaldetector.utils.GaugeView;

/**
 * View binding of activity_visual_detector.xml, written as the view-binding generator would; the
 * compass screen's binding (LayoutBinding) adds its compass to the same views.
 */
public class ActivityBinding {
    public final DrawerLayout drawerLayout;
    public final PreviewView previewView;
    public final SeekBar zoomSeekBar;
    public final TextView zoomLabel;
    public final GaugeView emGauge;
    public final TextView currentMagneticValText;
    public final ProgressBar simpleProgressBar;
    public final LinearLayout metalDetectionSignalLayout;
    public final ImageView metalDetectionSignalLamp;
    public final TextView metalDetectionSignalText;
    public final Button startButton;
    public final Button stopButton;
    public final ImageButton soundButton;
    public final Button menuButton;
    public final LinearLayout leftDrawer;
    public final Button closeButtonDrawer;
    public final Button settingButton;

    protected ActivityBinding(View root) {
        // The root must be a DrawerLayout, otherwise this cast throws ClassCastException for any
        // layout passed in, including a subclass's.
        drawerLayout = (DrawerLayout) root;
        // findViewById returns null when an id is missing from the inflated layout, and the field
        // then holds null.
        previewView = root.findViewById(R.id.preview_view);
        zoomSeekBar = root.findViewById(R.id.zoom_seek_bar);
        zoomLabel = root.findViewById(R.id.zoom_label);
        emGauge = root.findViewById(R.id.em_gauge);
        currentMagneticValText = root.findViewById(R.id.current_magnetic_val_text);
        simpleProgressBar = root.findViewById(R.id.simpleProgressBar);
        metalDetectionSignalLayout = root.findViewById(R.id.metal_detection_signal_layout);
        metalDetectionSignalLamp = root.findViewById(R.id.metal_detection_signal_lamp);
        metalDetectionSignalText = root.findViewById(R.id.metal_detection_signal_text);
        startButton = root.findViewById(R.id.start_button);
        stopButton = root.findViewById(R.id.stop_button);
        soundButton = root.findViewById(R.id.sound_button);
        menuButton = root.findViewById(R.id.menu_button);
        leftDrawer = root.findViewById(R.id.LeftDrawer);
        closeButtonDrawer = root.findViewById(R.id.close_button_drawer);
        settingButton = root.findViewById(R.id.setting_button);
    }

    /**
     * This is the view the activity passes to setContentView.
     */
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false leaves the root detached until the
        // caller sets it as content.
        return new ActivityBinding(inflater.inflate(R.layout.activity_visual_detector, null, false));
    }
}
