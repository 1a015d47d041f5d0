/*
 * Resets one detector's settings to defaults when the reset button is clicked: sensitivity 0,
 * background image_01, sound on and vibration on. Each default is set on its control, pushed to
 * the settings store and saved under the tag-suffixed preference key.
 */
package app.detector;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import keum.daniel25.metaldetector.R;

import callback.ClickAction;

public final class ResetClickListener implements View.OnClickListener {
    public final Slider slider;
    public final SharedPreferences.Editor editor;
    public final SettingsDialogFragment fragment;
    public final MaterialSwitch soundSwitch;
    public final MaterialSwitch vibrationSwitch;

    public ResetClickListener(
            SettingsDialogFragment fragment,
            Slider slider, SharedPreferences.Editor editor,
            MaterialSwitch soundSwitch, MaterialSwitch vibrationSwitch
    ) {
        this.fragment = fragment;
        this.slider = slider;
        this.editor = editor;
        this.soundSwitch = soundSwitch;
        this.vibrationSwitch = vibrationSwitch;
    }

    @Override
    public void onClick(View view) {
        // Setting the controls can fire the listeners that SettingsDialogFragment registered on
        // them, and those listeners also apply and save their values.
        slider.setValue(0.0F);
        ((ClickAction) this.fragment.settingsStore).applySetting("sensorVal", 0, null, true);
        editor.putInt("sensorVal" + this.fragment.getTag(), 0);
        editor.apply();
        ((RadioButton) this.fragment.dialogView.findViewById(
                R.id.radio_button_01
        )).setChecked(true);
        // The background comes from the first preview, so it reflects any per-tag image swap made
        // when the dialog was built.
        Drawable background = ((ImageView) this.fragment.dialogView.findViewById(
                R.id.background_image_01)
        ).getBackground();
        ((ClickAction) this.fragment.settingsStore).applySetting("background",
                0, background, true);
        editor.putString(
                "background" + this.fragment.getTag(), "image_01");
        editor.apply();

        soundSwitch.setChecked(true);
        ((ClickAction) this.fragment.settingsStore).applySetting(
                "sound", 0, null, true);
        editor.putBoolean(
                "sound" + this.fragment.getTag(), true);
        editor.apply();

        vibrationSwitch.setChecked(true);
        ((ClickAction) this.fragment.settingsStore).applySetting(
                "indicator", 0, null, true);
        editor.putBoolean(
                "vibration" + this.fragment.getTag(), true);
        editor.apply();

    }

}
