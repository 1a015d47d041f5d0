package app.detector;

import android.content.SharedPreferences;

import com.google.android.material.slider.Slider;

import callback.ClickAction;

public final class SensorSliderListener implements Slider.OnChangeListener {
    public final SettingsDialogFragment fragment;
    public final SharedPreferences.Editor editor;

    public SensorSliderListener(
            SettingsDialogFragment settingsDialogFragment,
            SharedPreferences.Editor editor
    ) {
        fragment = settingsDialogFragment;
        this.editor = editor;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        saveSensorValue(slider, value);
    }

    /**
     * The float slider value is truncated to an int. Both the live setting and the preference key
     * carry the fragment's tag suffix, so each detector keeps its own level.
     */
    public void saveSensorValue(Object slider, float value) {
        ((ClickAction) this.fragment.settingsStore).applySetting("sensorVal", (int) value, null, true);
        editor.putInt("sensorVal" + this.fragment.getTag(), (int) value);
        editor.apply();
    }

}
