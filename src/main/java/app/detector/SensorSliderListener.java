package app.detector;

import android.content.SharedPreferences;

import callback.ClickAction;

public final class SensorSliderListener {
    public final SettingsDialogFragment fragment;
    public final SharedPreferences.Editor editor;

    public SensorSliderListener(
            SettingsDialogFragment settingsDialogFragment,
            SharedPreferences.Editor editor
    ) {
        fragment = settingsDialogFragment;
        this.editor = editor;
    }

    /**
     * The float slider value is truncated to an int. Both the live setting and the preference key
     * carry the fragment's j0 suffix, so each detector keeps its own level.
     */
    public void saveSensorValue(Object slider, float value) {
        ((ClickAction) this.fragment.settingsStore).applySetting("sensorVal", (int) value, null, true);
        editor.putInt("sensorVal" + this.fragment.j0, (int) value);
        editor.apply();
    }

}
