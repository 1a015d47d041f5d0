/*
 * Applies a toggle of the sound or vibration switch to the settings store and saves it under the
 * tag-suffixed key.
 */
package app.detector;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import callback.ClickAction;

public final class SwitchToggleListener implements
        CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;
    public final SettingsDialogFragment fragment;
    /**
     * 0 means sound; every other value is treated as vibration.
     */
    public final int type;

    public SwitchToggleListener(
            SettingsDialogFragment fragment,
            SharedPreferences.Editor editor, int type) {
        this.type = type;
        this.fragment = fragment;
        this.editor = editor;
    }

    @Override
    public void onCheckedChanged(CompoundButton
                                         compoundButton, boolean checked) {
        // Each toggle is both applied live and saved, so the store and the preferences match
        // afterwards.
        if (type == 0) {
            ((ClickAction) this.fragment.settingsStore).applySetting(
                    "sound", 0, null, checked);
            this.editor.putBoolean(
                    "sound" + this.fragment.getTag(), checked);
            this.editor.apply();
        } else {
            ((ClickAction) this.fragment.settingsStore).applySetting(
                    "vibration", 0, null, checked);
            this.editor.putBoolean(
                    "vibration" + this.fragment.getTag(), checked);
            this.editor.apply();
        }
    }

}
