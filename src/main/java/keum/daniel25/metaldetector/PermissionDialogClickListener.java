/*
 * Dialog button handler chosen by mode. Mode 0 treats the target as a MainActivity and launches
 * its camera permission request. Any other mode treats the target as a SharedPreferences editor:
 * it records dont_show_again as true and dismisses the dialog.
 */
package keum.daniel25.metaldetector;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public PermissionDialogClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * The button index is ignored, so every button of the dialog does the same thing.
     */
    @Override
    public final void onClick(DialogInterface dialogManager, int i) {
        int i2 = this.mode;
        Object obj = this.target;
        switch (i2) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.permissionLauncher.launch("android.permission.CAMERA");
                return;
            default:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                if (editor != null) {
                    editor.putBoolean("dont_show_again", true);
                    // commit writes synchronously, so the flag is on disk before the dialog
                    // closes. A null editor skips saving, but the dialog is still dismissed.
                    editor.commit();
                }
                dialogManager.dismiss();
                return;
        }
    }
}
