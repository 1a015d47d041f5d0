/*
 * Reacts to the background radio group in the settings dialog. It saves the chosen button's image
 * name under the tag-suffixed key, and hands the matching preview ImageView's background drawable
 * to the settings store as the live background. A single apply after the branch commits the write.
 */
package app.detector;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RadioGroup;

import keum.daniel25.metaldetector.R;

import callback.ClickAction;

/**
 * Each radio button saves its image name under "background" plus the tag and applies the background of
 * the matching preview image.
 */
public final class BackgroundSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;
    public final SettingsDialogFragment fragment;

    public BackgroundSelectListener(SettingsDialogFragment fragment, SharedPreferences.Editor editor) {
        this.fragment = fragment;
        this.editor = editor;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
        if (radioButtonId == R.id.radio_button_01) {
            editor.putString("background" + this.fragment.getTag(), "image_01");
            ImageView backgroundImageView =
                    (ImageView) this.fragment.dialogView.findViewById(
                            R.id.background_image_01
                    );
            SettingsStore settingsStore = this.fragment.settingsStore;
            // The settings store is used through ClickAction; the cast throws ClassCastException
            // if the store does not implement it.
            ClickAction clickAction = (ClickAction) settingsStore;
            Drawable imgBg = backgroundImageView.getBackground();
            // The drawable passed is whatever the preview shows right now, including the images
            // swapped in for MetalDetector22.
            clickAction.applySetting("background", 0, imgBg, true);
        } else if (radioButtonId == R.id.radio_button_02) {
            editor.putString("background" + this.fragment.getTag(), "image_02");
            ImageView backgroundImageView =
                    (ImageView) this.fragment.dialogView.findViewById(
                            R.id.background_image_02
                    );
            SettingsStore settingsStore = this.fragment.settingsStore;
            ClickAction clickAction = (ClickAction) settingsStore;
            Drawable imgBg = backgroundImageView.getBackground();
            clickAction.applySetting("background", 0, imgBg, true);
        } else if (radioButtonId == R.id.radio_button_03) {
            editor.putString("background" + this.fragment.getTag(), "image_03");
            ImageView backgroundImageView =
                    (ImageView) this.fragment.dialogView.findViewById(
                            R.id.background_image_03
                    );
            SettingsStore settingsStore = this.fragment.settingsStore;
            ClickAction clickAction = (ClickAction) settingsStore;
            Drawable imgBg = backgroundImageView.getBackground();
            clickAction.applySetting("background", 0, imgBg, true);
        }
        // One apply covers whichever branch ran.
        editor.apply();
    }
}
