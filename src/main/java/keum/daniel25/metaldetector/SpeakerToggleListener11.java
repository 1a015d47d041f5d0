/*
 * Click handler for MetalDetector11's speaker button. Mode 0 flips the stored sound setting and
 * updates the activity's sound flags and the button icon. Any other mode opens a
 * SettingsDialogFragment tied to the same button. The toggle decides from the stored
 * soundMetalDetector11 value, not from the soundOn field. The activity's pref and prefEditor must
 * be assigned before a click, or Kotlin's uninitialized-property exception is thrown.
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

public final class SpeakerToggleListener11 implements View.OnClickListener {
    public final int mode;
    public final MetalDetector11 detector;
    public final ImageButton button;

    /**
     * The button is the speaker button whose icon mode 0 swaps. In the other mode it is handed to
     * the settings dialog.
     */
    public SpeakerToggleListener11(MetalDetector11 metalDetect, ImageButton imageButton, int i) {
        this.mode = i;
        this.detector = metalDetect;
        this.button = imageButton;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ImageView imageView = this.button;
                MetalDetector11 metalDetector11 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector11, "this$0");
                Intrinsics.checkNotNullParameter(imageView, "$speakerOnOffButton");
                SharedPreferences sharedPreferences = metalDetector11.pref;
                if (sharedPreferences != null) {
                    // The default of true means that when nothing is stored yet, sound counts as
                    // on. The first tap therefore turns it off, and the next tap reads false and
                    // turns it back on.
                    if (sharedPreferences.getBoolean("soundMetalDetector11", true)) {
                        metalDetector11.soundOn = false;
                        SharedPreferences.Editor editor = metalDetector11.prefEditor;
                        if (editor != null) {
                            editor.putBoolean("soundMetalDetector11", false);
                            SoundPool soundPool = metalDetector11.soundPool;
                            Intrinsics.checkNotNull(soundPool);
                            // Both streams are stopped as soon as sound is turned off, so a tone
                            // already playing does not go on. soundPool must be non-null here, or
                            // checkNotNull throws.
                            soundPool.stop(metalDetector11.firstStreamId);
                            SoundPool soundPool2 = metalDetector11.soundPool;
                            Intrinsics.checkNotNull(soundPool2);
                            soundPool2.stop(metalDetector11.secondStreamId);
                            metalDetector11.soundOn = false;
                            metalDetector11.isSoundActive = false;
                            imageView.setImageResource(R.drawable.speaker_off_button);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editor");
                            throw null;
                        }
                    } else {
                        // Turning sound back on only updates the flag, the stored value and the
                        // icon. No stream is started here.
                        metalDetector11.soundOn = true;
                        SharedPreferences.Editor editor2 = metalDetector11.prefEditor;
                        if (editor2 != null) {
                            editor2.putBoolean("soundMetalDetector11", true);
                            imageView.setImageResource(R.drawable.speaker_on_button);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editor");
                            throw null;
                        }
                    }
                    SharedPreferences.Editor editor3 = metalDetector11.prefEditor;
                    if (editor3 != null) {
                        // One apply saves whichever value either branch put. It writes in the
                        // background, while the in-memory preferences already return the new value
                        // to the next getBoolean.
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
                MetalDetector11 metalDetector112 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector112, "this$0");
                Intrinsics.checkNotNullParameter(imageView2, "$speakerOnOffButton");
                // The dialog gets a ClickAction holding this activity and the speaker button, so
                // it can reach them later. It is shown through show with the tag "MetalDetector11".
                ClickAction clickAction = new ClickAction(metalDetector112, 9, imageView2);
                SettingsDialogFragment settingsDialogFragment = new SettingsDialogFragment();
                settingsDialogFragment.settingsStore = clickAction;
                settingsDialogFragment.show(metalDetector112.getSupportFragmentManager(), "MetalDetector11");
                return;
        }
    }
}
