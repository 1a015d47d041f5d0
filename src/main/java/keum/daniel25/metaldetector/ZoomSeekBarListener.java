/*
 * Seek bar listener that feeds the bar's progress into the camera's linear zoom, for a
 * CompassDetector in mode 0 or a VisualDetector in any other mode. Only progress changes act;
 * touch start and touch stop do nothing.
 */
package keum.daniel25.metaldetector;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final AppCompatActivity owner;

    public ZoomSeekBarListener(AppCompatActivity baseActivity, int i) {
        this.mode = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int i2 = this.mode;
        AppCompatActivity baseActivity = this.owner;
        switch (i2) {
            case 0:
                CompassDetector compassDetector = (CompassDetector) baseActivity;
                Camera cameraController = compassDetector.camera;
                Intrinsics.checkNotNull(cameraController);
                // Progress is divided by 100, so a bar running 0 to 100 maps onto zoom 0.0 to 1.0.
                // For example, progress 35 gives 0.35. The camera must already be bound, or
                // checkNotNull throws.
                cameraController.getCameraControl().setLinearZoom(progress / 100.0f);
                return;
            default:
                VisualDetector visualDetector = (VisualDetector) baseActivity;
                Camera cameraController2 = visualDetector.camera;
                Intrinsics.checkNotNull(cameraController2);
                cameraController2.getCameraControl().setLinearZoom(progress / 100.0f);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
