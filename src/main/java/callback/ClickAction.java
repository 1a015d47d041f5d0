/*
 * Routes a setting change from the settings dialog to the detector screen that opened it. The kind
 * picks the screen class and the screen is cast to it. The key then picks what to change: the
 * sensitivity threshold, the background, the sound switch or the vibration flag. The two metal
 * screens have their fields and sound pool changed directly. The two camera screens go through
 * setSpeaker, which updates their own icon.
 */
package callback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.detector.SettingsStore;
import keum.daniel25.metaldetector.CompassDetector;
import keum.daniel25.metaldetector.MetalDetector11;
import keum.daniel25.metaldetector.MetalDetector22;
import keum.daniel25.metaldetector.R;
import keum.daniel25.metaldetector.VisualDetector;

/**
 * The settings callback of a detector screen (kind 9 MetalDetector11, 10 MetalDetector22,
 * 11 VisualDetector, 12 CompassDetector):
 * applySetting changes the open screen at once; the dialog saves the value itself.
 */
public final class ClickAction implements SettingsStore {
    /**
     * Held as Object so one class serves four screen types; a kind that does not match the
     * screen's real class fails with a ClassCastException at the cast.
     */
    public final Object screen;
    public final int kind;
    /**
     * Only cases 9 and 10 swap this button's icon; cases 11 and 12 leave the icon to setSpeaker.
     */
    public final ImageView speakerButton;

    public ClickAction(Object screen, int kind, ImageView speakerButton) {
        this.screen = screen;
        this.kind = kind;
        this.speakerButton = speakerButton;
    }

    @Override
    public void applySetting(String key, int value, Drawable background, boolean flag) {
        // A kind outside 9 to 12 matches no case and changes nothing.
        switch (kind) {
            case 9: {
                MetalDetector11 detector = (MetalDetector11) screen;
                switch (key) {
                    // Same mapping the screens use when they read the saved level: level 2 gives
                    // 54 - 6 = 48, and level -1 gives 57.
                    case "sensorVal": detector.sensorOffset = 54 - 3 * value; break;
                    case "background": detector.drawerLayout.setBackground(background); break;
                    case "sound":
                        detector.soundOn = flag;
                        speakerButton.setImageResource(flag ? R.drawable.speaker_on_button : R.drawable.speaker_off_button);
                        // Turning sound off stops both streams at once, so an alert that is
                        // already playing does not run on.
                        if (!flag) {
                            detector.soundPool.stop(detector.firstStreamId);
                            detector.soundPool.stop(detector.secondStreamId);
                            detector.isSoundActive = false;
                        }
                        break;
                    default: // "vibration", and "indicator" as the reset sends it
                        detector.prefEditor.putBoolean("vibrationMetalDetector11", flag).apply();
                }
                break;
            }
            case 10: {
                MetalDetector22 detector = (MetalDetector22) screen;
                switch (key) {
                    case "sensorVal": detector.sensorOffset = 54 - 3 * value; break;
                    case "background": detector.drawerLayout.setBackground(background); break;
                    case "sound":
                        detector.soundEnabled = flag;
                        // The dark icon pair here, against the light pair in case 9.
                        speakerButton.setImageResource(flag ? R.drawable.speaker_on_button_dark : R.drawable.speaker_off_button_dark);
                        if (!flag) {
                            detector.soundPool.stop(detector.firstStreamId);
                            detector.soundPool.stop(detector.secondStreamId);
                            detector.isSoundActive = false;
                        }
                        break;
                    default:
                        detector.prefsEditor.putBoolean("vibrationMetalDetector22", flag).apply();
                }
                break;
            }
            case 11: {
                // The camera screens' sensor listeners read the saved vibration switch on every
                // event, so vibration needs nothing here.
                VisualDetector detector = (VisualDetector) screen;
                // Keys other than these two, such as "background", change nothing on the camera
                // screens.
                if (key.equals("sensorVal")) detector.REFERENCE_VAL = 54 - 3 * value;
                if (key.equals("sound")) detector.setSpeaker(flag);
                break;
            }
            case 12: {
                CompassDetector detector = (CompassDetector) screen;
                if (key.equals("sensorVal")) detector.REFERENCE_VAL = 54 - 3 * value;
                if (key.equals("sound")) detector.setSpeaker(flag);
                break;
            }
        }
    }
}
