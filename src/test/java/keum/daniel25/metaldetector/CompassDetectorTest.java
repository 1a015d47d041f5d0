/*
 * Robolectric tests of the compass screen. A rotation-vector event must turn the compass view to
 * the heading the event encodes. Values saved in the "settings" preferences must be applied when
 * the screen starts. The settings dialog's initialization button must then restore the defaults
 * while the screen stays open.
 */
package keum.daniel25.metaldetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassDetectorTest {
    @Test
    public void rotationVectorTurnsTheCompassToItsHeading() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        // The sensor is added before the activity is built, so it already exists when setup runs.
        sensors.addSensor(rotation);
        CompassDetector detector = Robolectric.buildActivity(CompassDetector.class).setup().get();

        // a turn of 90 degrees clockwise about the vertical axis faces the device east
        float half = (float) Math.sqrt(0.5);
        // The values are the x, y, z, w of a unit quaternion for a 90 degree turn about z: sin 45
        // = cos 45 = sqrt 0.5, and the negative z gives the clockwise direction. The heading is
        // expected within 0.01 degree.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[] {0f, 0f, -half, half}).build(), rotation);
        assertEquals(90f, detector.compassView.getDegrees(), 0.01f);
    }

    @Test
    public void savedSettingsApplyAndTheSettingsDialogResetsThemOnTheOpenScreen() {
        // The values are written with commit so they are on disk before the activity reads them at
        // start. A saved step of 2 gives 54 - 3 * 2 = 48, the same scale as the metal detector
        // sliders.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("sensorValCompassDetector", 2).putBoolean("soundCompassDetector", false).commit();
        CompassDetector detector = Robolectric.buildActivity(CompassDetector.class).setup().get();
        assertEquals(48, detector.REFERENCE_VAL);
        assertFalse(detector.isSpeakerOn());

        detector.binding.settingButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This screen's settings dialog hides the background chooser.
        assertEquals(View.GONE, dialog.findViewById(R.id.background_setting_layout).getVisibility());
        // The reset returns the reference value to 54 and turns sound back on.
        dialog.findViewById(R.id.initialization_button).performClick();
        assertEquals(54, detector.REFERENCE_VAL);
        assertTrue(detector.isSpeakerOn());
    }
}
