package app.detector;

import android.graphics.drawable.Drawable;

/** The settings callback of a SettingsDialogFragment: applies a changed setting to its screen at once. */
public interface SettingsStore {
    void applySetting(String key, int value, Drawable drawable, boolean flag);
}
