/*
 * Robolectric tests of the second metal detector screen, reusing open and feed from the first
 * screen's tests. The same three sample readings must drive the text colour, gauge, lamp, bar
 * tint, vibration and graph. The speaker button must mute the alerts and save that choice. A saved
 * background name must pick the drawer background. The drawer, share, calibration, home and back
 * buttons must also work.
 */
package keum.daniel25.metaldetector;

import static keum.daniel25.metaldetector.MetalDetector11Test.feed;
import static keum.daniel25.metaldetector.MetalDetector11Test.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MetalDetector22Test {
    @Test
    public void readingsFollowTheThreeBandsAndTheGraphGainsPoints() {
        MetalDetector22 a = open(MetalDetector22.class);
        View signal = a.findViewById(R.id.metal_detection_signal_layout);
        Vibrator vibrator = a.getSystemService(Vibrator.class);
        feed(a, 30f);
        assertEquals(View.INVISIBLE, signal.getVisibility());
        // In the lowest band this screen colours the text green, where the first screen uses
        // white.
        assertEquals(Color.GREEN, a.getMagneticValueText().getCurrentTextColor());
        // The gauge follows the filtered reading, here 30 within 0.1.
        assertEquals(30f, a.getGaugeView().getSpeed(), 0.1f);
        assertFalse(shadowOf(vibrator).isVibrating());
        feed(a, 70f);
        assertEquals(View.VISIBLE, signal.getVisibility());
        assertEquals(new PorterDuffColorFilter(MetalDetector11Test.yellow(a), PorterDuff.Mode.SRC_IN),
                a.<ImageView>findViewById(R.id.metal_detection_signal_lamp).getColorFilter());
        assertEquals(Color.YELLOW, a.getProgressBar().getProgressTintList().getDefaultColor());
        feed(a, 150f);
        assertEquals(Color.RED, a.getMagneticValueText().getCurrentTextColor());
        // A reading of 150 leaves the gauge at exactly 120, while the bar shows 149, so the gauge
        // does not go past 120.
        assertEquals(120f, a.getGaugeView().getSpeed(), 0f);
        assertEquals(149, a.getProgressBar().getProgress());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of posted work must add graph points up to x 4 or more.
        assertTrue(a.series.getHighestValueX() >= 4);
    }

    @Test
    public void soundsFollowTheBandsAndTheSpeakerMutes() {
        MetalDetector22 a = open(MetalDetector22.class);
        ShadowSoundPool pool = shadowOf(a.soundPool);
        // Here the sound is marked as loaded before any reading, so the first feed of 30 already
        // starts the looped scan sound at volume 3.
        pool.notifyResourceLoaded(R.raw.scan_sound_1, true);
        feed(a, 30f);
        assertEquals(-1, pool.getResourcePlaybacks(R.raw.scan_sound_1).get(0).loop);
        assertEquals(3f, pool.getResourcePlaybacks(R.raw.scan_sound_1).get(0).leftVolume, 0f);
        // Muting saves false under soundMetalDetector22. After that, even a top-band reading plays
        // no alert sound.
        a.findViewById(R.id.speakerOnOffButton).performClick();
        assertFalse(a.pref.getBoolean("soundMetalDetector22", true));
        pool.clearPlayed();
        feed(a, 150f);
        assertFalse(pool.wasResourcePlayed(R.raw.scan_sound_2));
    }

    @Test
    public void backgroundPreferenceAndButtons() {
        // The saved name image_03 must give the drawer the blue_wave_background01 drawable when
        // the screen is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("backgroundMetalDetector22", "image_03").commit();
        MetalDetector22 a = open(MetalDetector22.class);
        assertEquals(R.drawable.blue_wave_background01, shadowOf(a.drawerLayout.getBackground()).getCreatedFromResId());
        a.findViewById(R.id.infoButton).performClick();
        assertEquals(View.VISIBLE, a.leftDrawer.getVisibility());
        a.findViewById(R.id.close_button_drawer).performClick();
        assertEquals(View.GONE, a.leftDrawer.getVisibility());
        a.findViewById(R.id.share_button_drawer).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Calibration adds exactly one shown dialog and leaves the screen open, unlike the home
        // button after it.
        a.binding.calibrationButton.performClick();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(a.isFinishing());
        a.binding.homeButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backLandsOnMainActivityOnce() {
        MetalDetector22 a = open(MetalDetector22.class);
        // As on the first screen, back starts MainActivity once and finishes this screen.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }
}
