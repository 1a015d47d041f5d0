/*
 * Robolectric tests for the settings dialog of both metal detector screens. Each test opens a
 * screen with the shared open helper, clicks its settings button, and changes the dialog's
 * controls one at a time. After each change it checks that the screen's fields have already
 * followed. feed then sends readings, so the test can see whether vibration follows the vibration
 * switch.
 */
package keum.daniel25.metaldetector;

import static keum.daniel25.metaldetector.MetalDetector11Test.feed;
import static keum.daniel25.metaldetector.MetalDetector11Test.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Vibrator;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The setting button's dialog changes the open screen at once through the settings callback. */
@RunWith(RobolectricTestRunner.class)
public class ClickActionTest {
    @Test
    public void settingsChangeMetalDetector11AtOnce() {
        MetalDetector11 a = open(MetalDetector11.class);
        a.binding.settingButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Slider value 2 gives offset 48, and the reset below gives 54. The offset is therefore 54
        // minus 3 per slider step.
        dialog.<Slider>findViewById(R.id.discreteSlider).setValue(2f);
        assertEquals(48, a.sensorOffset);
        dialog.<RadioButton>findViewById(R.id.radio_button_02).setChecked(true);
        // The chosen background's own drawable object must become the drawer's background, which
        // is checked by identity.
        assertSame(dialog.findViewById(R.id.background_image_02).getBackground(), a.drawerLayout.getBackground());
        dialog.<CompoundButton>findViewById(R.id.sound_switch).setChecked(false);
        assertFalse(a.soundOn);
        assertEquals(R.drawable.speaker_off_button,
                shadowOf(a.binding.speakerOnOffButton.getDrawable()).getCreatedFromResId());
        // Vibration is switched off just before the reset. The 200 ms vibration after feeding 150
        // therefore shows that the reset turned it back on.
        dialog.<CompoundButton>findViewById(R.id.vibration_switch).setChecked(false);
        dialog.findViewById(R.id.initialization_button).performClick();
        assertEquals(54, a.sensorOffset);
        assertTrue(a.soundOn);
        feed(a, 150f);
        assertEquals(200, shadowOf(a.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void settingsChangeMetalDetector22AtOnce() {
        MetalDetector22 b = open(MetalDetector22.class);
        b.findViewById(R.id.setting_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Value -2 gives 54 + 6 = 60, the same 3 per step as on the first screen.
        dialog.<Slider>findViewById(R.id.discreteSlider).setValue(-2f);
        assertEquals(60, b.sensorOffset);
        dialog.<CompoundButton>findViewById(R.id.sound_switch).setChecked(false);
        assertFalse(b.soundEnabled);
        dialog.<CompoundButton>findViewById(R.id.vibration_switch).setChecked(false);
        feed(b, 150f);
        // With vibration off, a top-band reading must not vibrate.
        assertFalse(shadowOf(b.getSystemService(Vibrator.class)).isVibrating());
    }
}
