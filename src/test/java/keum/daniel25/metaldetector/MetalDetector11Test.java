/*
 * Robolectric tests of the first metal detector screen, plus two helpers that the other screen
 * tests import. open builds the activity with a magnetometer and a music volume of 3 already in
 * place. feed drives the magnetometer listener with equal readings. The tests use 30, 70 and 150
 * microtesla as samples of three bands, which set the text colour, lamp, bar tint, vibration and
 * sound. They also cover the speaker button's muting and saved choice, the drawer, share, home and
 * back buttons, the calibration guide's don't-show-again choice, and an interstitial that is kept
 * on the second launch but not the first.
 */
package keum.daniel25.metaldetector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MetalDetector11Test {
    /** Opens the screen with a magnetometer and a music volume of 3 of 15, which the detectors keep. */
    static <T extends android.app.Activity> T open(Class<T> type) {
        // The controller is built but not set up yet, so the sensor and volume are in place before
        // the activity is created and reads them.
        ActivityController<T> controller = Robolectric.buildActivity(type);
        SensorManager sm = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // Set through the activity's own AudioManager. The sound test later checks that the stream
        // is still at 3.
        controller.get().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // setup runs the whole creation sequence, so the returned screen is already listening to
        // the magnetometer.
        return controller.setup().get();
    }

    /** Sends enough equal readings through the low-pass filter to settle near the value. */
    static void feed(android.app.Activity activity, float microTesla) {
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // The field lies on y alone, so its size equals microTesla. Fourteen readings bring the
        // filtered value within about 0.1 of the input, which the 30.0 and 149.9 checks below
        // depend on.
        for (int i = 0; i < 14; i++) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(new float[]{0f, microTesla, 0f}).setTimestamp(i).build());
        }
    }

    /**
     * The lamp colour for the middle band, read from resources so the tests compare it with the
     * screen's own colour.
     */
    static int yellow(Context c) { return c.getColor(R.color.waveColorYellow); }

    @Test
    public void readingsFollowTheThreeBandsAndTheGraphGainsPoints() {
        MetalDetector11 a = open(MetalDetector11.class);
        View signal = a.findViewById(R.id.metal_detection_signal_layout);
        Vibrator vibrator = a.getSystemService(Vibrator.class);
        // 30 is in the lowest band: the lamp is hidden, the text is white and there is no
        // vibration.
        feed(a, 30f);
        assertEquals(View.INVISIBLE, signal.getVisibility());
        assertEquals(Color.WHITE, a.magneticValueText.getCurrentTextColor());
        // The bar shows 29 while the text reads 30.0 within 0.1. The bar therefore gets the
        // filtered value, still just under 30, cut down to an int.
        assertEquals(29, a.verticalProgressBar.getProgress());
        assertEquals(30.0, Double.parseDouble(a.magneticValueText.getText().toString()), 0.1);
        assertFalse(shadowOf(vibrator).isVibrating());
        // 70 is in the middle band: the lamp is shown and tinted yellow through SRC_IN, and the
        // bar is tinted yellow.
        feed(a, 70f);
        assertEquals(View.VISIBLE, signal.getVisibility());
        assertEquals(new PorterDuffColorFilter(yellow(a), PorterDuff.Mode.SRC_IN),
                a.<android.widget.ImageView>findViewById(R.id.metal_detection_signal_lamp).getColorFilter());
        assertEquals(Color.YELLOW, a.verticalProgressBar.getProgressTintList().getDefaultColor());
        // 150 is in the top band: the text and wave paint turn red, and the device vibrates for
        // 200 ms.
        feed(a, 150f);
        assertEquals(Color.RED, a.magneticValueText.getCurrentTextColor());
        assertEquals(Color.RED, a.waveView.getMPaint().getColor());
        assertEquals(149, a.verticalProgressBar.getProgress());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        // Letting two seconds of posted work run adds points to the graph. x reaches at least 4,
        // and the highest y matches the settled reading of about 149.9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.lineSeries.getHighestValueX() >= 4);
        assertEquals(149.9, a.lineSeries.getHighestValueY(), 0.1);
    }

    @Test
    public void soundsFollowTheBandsAndTheSpeakerMutes() {
        MetalDetector11 a = open(MetalDetector11.class);
        ShadowSoundPool pool = shadowOf(a.soundPool);
        feed(a, 30f);
        // Until the pool reports the scan sound as loaded, nothing plays. After
        // notifyResourceLoaded, the next readings start it.
        assertFalse(pool.wasResourcePlayed(R.raw.scan_sound_1));
        pool.notifyResourceLoaded(R.raw.scan_sound_1, true);
        feed(a, 30f);
        // Loop -1 repeats the scan sound without end. Its left volume is 3, the same number as the
        // music stream volume, which the screen leaves at 3.
        assertEquals(-1, pool.getResourcePlaybacks(R.raw.scan_sound_1).get(0).loop);
        assertEquals(3f, pool.getResourcePlaybacks(R.raw.scan_sound_1).get(0).leftVolume, 0f);
        assertEquals(3, a.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        feed(a, 150f);
        // The first alert plays at rate 1.0 and the last at 1.4, so the rate changes across the
        // feed's readings toward 150.
        java.util.List<ShadowSoundPool.Playback> alerts = pool.getResourcePlaybacks(R.raw.scan_sound_2);
        assertEquals(1.0f, alerts.get(0).rate, 0f);
        assertEquals(1.4f, alerts.get(alerts.size() - 1).rate, 0f);
        // The speaker button clears soundOn and also saves false under soundMetalDetector11, so
        // the choice lasts. After clearPlayed, low readings play no scan sound.
        a.binding.speakerOnOffButton.performClick();
        assertFalse(a.soundOn);
        assertFalse(a.pref.getBoolean("soundMetalDetector11", true));
        pool.clearPlayed();
        feed(a, 30f);
        assertFalse(pool.wasResourcePlayed(R.raw.scan_sound_1));
    }

    @Test
    public void buttonsWork() {
        MetalDetector11 a = open(MetalDetector11.class);
        a.binding.infoButton.performClick();
        assertEquals(View.VISIBLE, a.leftDrawer.getVisibility());
        ListView list = a.findViewById(R.id.ListView);
        // Clicking the first list item closes the drawer, just as the close button does below.
        list.performItemClick(null, 0, 0);
        assertEquals(View.GONE, a.leftDrawer.getVisibility());
        a.binding.infoButton.performClick();
        a.findViewById(R.id.close_button_drawer).performClick();
        assertEquals(View.GONE, a.leftDrawer.getVisibility());
        // Share opens a chooser that wraps a text intent. The text ends with the store page
        // address for this app's package.
        a.binding.shareButtonDrawer.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("play.google.com/store/apps/details?id=keum.daniel25.metaldetector"));
        // The home button finishes this screen.
        a.binding.homeButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void calibrationGuideShowsUntilDontShowAgain() {
        MetalDetector11 a = open(MetalDetector11.class);
        // The calibration guide appears on first open. Its negative button is the don't-show-again
        // choice.
        android.app.AlertDialog guide = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isShowing());
        // The shown-dialog count is taken here. A second instance then adds no dialog, so the
        // choice was saved, but the calibration button still shows the guide when asked.
        int dialogs = ShadowDialog.getShownDialogs().size();
        open(MetalDetector11.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        a.binding.calibrationButton.performClick();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void everySecondLaunchKeepsAnInterstitial() {
        // The first launch keeps no interstitial on the application, and the second launch does.
        open(MetalDetector11.class);
        assertNull(((GlobalVal) RuntimeEnvironment.getApplication()).interstitialAd);
        open(MetalDetector11.class);
        assertNotNull(((GlobalVal) RuntimeEnvironment.getApplication()).interstitialAd);
    }

    @Test
    public void backLandsOnMainActivityOnce() {
        MetalDetector11 a = open(MetalDetector11.class);
        // Back starts MainActivity once and finishes this screen. The second null shows there was
        // no duplicate launch.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }
}
