package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import app.detector.DismissClickListener;
import keum.daniel25.metaldetector.PermissionDialogClickListener;
import keum.daniel25.metaldetector.R;

/** Helpers shared by the detector screens. */
public final class AppUtils {
    /**
     * Shows the calibration guide: always when asked from the calibration button, otherwise only
     * while "dont_show_again" is unset in the "settings" preferences.
     */
    public static void setupSystemUi(Activity activity, boolean always) {
        SharedPreferences prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (!always && prefs.getBoolean("dont_show_again", false)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.calibration_guide_title))
                .setMessage(activity.getString(R.string.calibration_guide_message))
                .setPositiveButton(android.R.string.ok, new DismissClickListener(0))
                .setNegativeButton(R.string.dont_show_again, new PermissionDialogClickListener(1, prefs.edit()))
                .create().show();
    }
}
