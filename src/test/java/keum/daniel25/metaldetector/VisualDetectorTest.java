/*
 * Drives VisualDetector under Robolectric with a fake magnetometer that is registered before the
 * activity is set up. field feeds readings into the activity, and assertReading checks the number,
 * colour, gauge, progress bar and detection signal together. Other tests synthesize multi-touch
 * events on the preview and the zoom label, click the sound and menu buttons, and press back
 * twice.
 */
package keum.daniel25.metaldetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class VisualDetectorTest {
    private ShadowSensorManager sensors;
    private Sensor magnetometer;
    private VisualDetector detector;

    @Before
    public void open() {
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The sensor is added before the activity is built on the next line, so it already exists
        // when the activity sets up.
        sensors.addSensor(magnetometer);
        detector = Robolectric.buildActivity(VisualDetector.class).setup().get();
    }

    private void field(float microTesla) {
        // Only the x component is non-zero, so the field's magnitude equals the value passed in.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {microTesla, 0f, 0f}).build(), magnetometer);
    }

    private void assertReading(String text, int color, int signal) {
        assertEquals(text, detector.binding.currentMagneticValText.getText().toString());
        assertEquals(color, detector.binding.currentMagneticValText.getCurrentTextColor());
        // The gauge holds the exact value, within 0.01, while the progress bar holds it truncated
        // to an int: 105.0 gives 105.
        assertEquals(Double.parseDouble(text), detector.binding.emGauge.gaugeVal, 0.01);
        assertEquals((int) Double.parseDouble(text), detector.binding.simpleProgressBar.getProgress());
        assertEquals(signal, detector.binding.metalDetectionSignalLayout.getVisibility());
    }

    @Test
    public void startShowsTheThreeBandsAndStopHaltsTheReadings() {
        assertNotNull("the preview is bound to a camera", detector.camera);
        detector.binding.startButton.performClick();
        // Runs the work that the start click posted to the main looper before the first reading
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        field(30f);
        assertReading("30.0", detector.getColor(R.color.waveColorWhite), View.INVISIBLE);
        field(70f);
        field(70f);
        // The expected values fit each reading being averaged with the value shown before it:
        // (30+70)/2 = 50, then (50+70)/2 = 60, and later (60+150)/2 = 105.
        assertReading("60.0", detector.getColor(R.color.waveColorYellow), View.VISIBLE);
        field(150f);
        assertReading("105.0", detector.getColor(R.color.waveColorRed), View.VISIBLE);
        Vibrator vibrator = ((VibratorManager) detector.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
        // 200L is the duration recorded by Robolectric's shadow vibrator for the last vibration.
        assertEquals("above the threshold + 15 it vibrates", 200L, shadowOf(vibrator).getMilliseconds());

        detector.binding.stopButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        field(150f);
        // After stop, a 150 reading leaves the display at 0.0, so readings are no longer shown.
        assertEquals("0.0", detector.binding.currentMagneticValText.getText().toString());
        assertEquals(View.INVISIBLE, detector.binding.metalDetectionSignalLayout.getVisibility());
    }

    /**
     * Builds one finger pointer per x, with ids 0, 1 and so on, all at y 300.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300f;
        }
        // For ACTION_POINTER_DOWN, the caller puts the index of the new pointer in the bits above
        // ACTION_POINTER_INDEX_SHIFT.
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void zoomBarPinchAndDoubleTapSetTheCameraZoom() {
        detector.binding.zoomSeekBar.setProgress(35);
        // Progress 35 on the bar gives a linear zoom of 0.35, which is progress / 100.
        assertEquals(0.35f, detector.camera.getCameraControl().getLinearZoom(), 1e-6);

        View preview = detector.binding.previewView;
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 400f));
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400f, 600f));
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300f, 700f));
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200f, 800f));
        // The finger span is 200 at the second touch-down, then 400 and 600 over the two moves;
        // the zoom goes from 0.35 to 0.85.
        assertEquals("a pinch from 400 to 600 px widens the zoom by 50", 0.85f, detector.camera.getCameraControl().getLinearZoom(), 1e-6);

        View label = detector.binding.zoomLabel;
        label.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10f));
        // After the pinch, a single tap leaves the bar at 85, matching the pinched zoom.
        assertEquals(85, detector.binding.zoomSeekBar.getProgress());
        label.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10f));
        // The second tap completes a double tap, which resets both the bar and the camera zoom to
        // 0.
        assertEquals(0, detector.binding.zoomSeekBar.getProgress());
        assertEquals(0f, detector.camera.getCameraControl().getLinearZoom(), 0f);
    }

    @Test
    public void soundToggles() {
        detector.binding.soundButton.performClick();
        assertFalse(detector.isSpeakerOn());
        // The read defaults to true, so false here proves the click wrote the setting to the
        // "settings" preferences.
        assertFalse(detector.getSharedPreferences("settings", 0).getBoolean("soundVisualDetector", true));
        detector.binding.soundButton.performClick();
        assertTrue(detector.isSpeakerOn());
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesItBeforeLeaving() {
        detector.binding.menuButton.performClick();
        assertTrue(detector.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        detector.onBackPressed();
        // The first back press is taken by the open drawer, so the activity does not finish; the
        // second press has nothing to close and finishes it.
        assertFalse(detector.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(detector.isFinishing());
        detector.onBackPressed();
        assertTrue(detector.isFinishing());
    }
}
