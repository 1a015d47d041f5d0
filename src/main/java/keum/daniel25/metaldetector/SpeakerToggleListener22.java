/*
 * Click handler for MetalDetector22's speaker button. Mode 0 flips the stored sound setting and
 * updates the activity's sound flags and the dark-themed button icon. Any other mode opens a
 * SettingsDialogFragment tied to the button. The toggle reads the stored soundMetalDetector22
 * value, not the soundEnabled field, to decide the direction. The activity's pref and prefsEditor
 * must be set before a click, or Kotlin's uninitialized-property exception is thrown.
 */
package keum.daniel25.metaldetector;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import app.detector.SettingsDialogFragment;
import callback.ClickAction;

public final class SpeakerToggleListener22 implements View.OnClickListener {
    public final int mode;
    public final MetalDetector22 detector;
    public final ImageButton button;

    /**
     * The button is the speaker button whose icon mode 0 changes, and it is passed to the settings
     * dialog in the other mode.
     */
    public SpeakerToggleListener22(MetalDetector22 metalDetect, ImageButton imageButton, int i) {
        this.mode = i;
        this.detector = metalDetect;
        this.button = imageButton;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Unlike the dialog branch, this branch does not null-check the button parameter.
                // A null button would fail only when its image is set.
                ImageView imageView = this.button;
                MetalDetector22 metalDetector22 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector22, "this$0");
                SharedPreferences sharedPreferences = metalDetector22.pref;
                if (sharedPreferences != null) {
                    // Because the default is true, an empty preference store counts as sound on.
                    // The first tap mutes, and the following tap reads false and unmutes.
                    if (sharedPreferences.getBoolean("soundMetalDetector22", true)) {
                        metalDetector22.soundEnabled = false;
                        SharedPreferences.Editor editor = metalDetector22.prefsEditor;
                        if (editor != null) {
                            editor.putBoolean("soundMetalDetector22", false);
                            SoundPool soundPool = metalDetector22.soundPool;
                            // checkNotNull throws if the activity's soundPool was never created,
                            // so muting before the pool exists fails.
                            Intrinsics.checkNotNull(soundPool);
                            // Both streams are stopped so no tone keeps playing after muting.
                            // isSoundActive is cleared along with soundEnabled.
                            soundPool.stop(metalDetector22.firstStreamId);
                            SoundPool soundPool2 = metalDetector22.soundPool;
                            Intrinsics.checkNotNull(soundPool2);
                            soundPool2.stop(metalDetector22.secondStreamId);
                            metalDetector22.soundEnabled = false;
                            metalDetector22.isSoundActive = false;
                            imageView.setImageResource(R.drawable.speaker_off_button_dark);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editor");
                            throw null;
                        }
                    } else {
                        // Unmuting only sets the flag, the stored value and the icon. Playback is
                        // not restarted here.
                        metalDetector22.soundEnabled = true;
                        SharedPreferences.Editor editor2 = metalDetector22.prefsEditor;
                        if (editor2 != null) {
                            editor2.putBoolean("soundMetalDetector22", true);
                            imageView.setImageResource(R.drawable.speaker_on_button_dark);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editor");
                            throw null;
                        }
                    }
                    SharedPreferences.Editor editor3 = metalDetector22.prefsEditor;
                    if (editor3 != null) {
                        // One apply saves the value put by either branch. It writes in the
                        // background, but the in-memory preferences return the new value at once,
                        // so a quick second tap toggles correctly.
                        editor3.apply();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
            default:
                ImageView imageView2 = this.button;
                MetalDetector22 metalDetector222 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector222, "this$0");
                Intrinsics.checkNotNullParameter(imageView2, "$speakerOnOffButton");
                // The dialog gets a ClickAction holding this activity and the speaker button, so
                // it can reach them later. It is shown through show with the tag "MetalDetector22".
                ClickAction clickAction = new ClickAction(metalDetector222, 10, imageView2);
                SettingsDialogFragment settingsDialogFragment = new SettingsDialogFragment();
                settingsDialogFragment.settingsStore = clickAction;
                settingsDialogFragment.show(metalDetector222.getSupportFragmentManager(), "MetalDetector22");
                return;
        }
    }
}
