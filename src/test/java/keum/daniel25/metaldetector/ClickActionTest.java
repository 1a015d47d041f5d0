package keum.daniel25.metaldetector;

import static keum.daniel25.metaldetector.MetalDetector11Test.feed;
import static keum.daniel25.metaldetector.MetalDetector11Test.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callback.ClickAction;

@RunWith(RobolectricTestRunner.class)
public class ClickActionTest {
    @Test
    public void settingsChangeTheOpenScreenAtOnce() {
        MetalDetector11 a = open(MetalDetector11.class);
        ClickAction action = new ClickAction(a, 9, a.binding.speakerOnOffButton);
        action.applySetting("sensorVal", 2, null, true);
        assertEquals(48, a.sensorOffset);
        ColorDrawable background = new ColorDrawable(Color.BLUE);
        action.applySetting("background", 0, background, true);
        assertSame(background, a.drawerLayout.getBackground());
        action.applySetting("sound", 0, null, false);
        assertFalse(a.soundOn);
        assertEquals(R.drawable.speaker_off_button,
                shadowOf(a.binding.speakerOnOffButton.getDrawable()).getCreatedFromResId());
        action.applySetting("indicator", 0, null, false);
        feed(a, 150f);
        assertFalse(shadowOf(a.getSystemService(Vibrator.class)).isVibrating());

        MetalDetector22 b = open(MetalDetector22.class);
        ClickAction action22 = new ClickAction(b, 10, b.findViewById(R.id.speakerOnOffButton));
        action22.applySetting("sensorVal", -2, null, true);
        assertEquals(60, b.sensorOffset);
        action22.applySetting("sound", 0, null, false);
        assertFalse(b.soundEnabled);
        action22.applySetting("vibration", 0, null, false);
        feed(b, 150f);
        assertFalse(shadowOf(b.getSystemService(Vibrator.class)).isVibrating());
    }
}
