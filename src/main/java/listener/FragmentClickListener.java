package listener;

import android.content.DialogInterface;

import app.detector.SettingsDialogFragment;

/** Dialog button listener; kind 3 is the settings dialog's OK button, which dismisses it. */
public final class FragmentClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SettingsDialogFragment fragment;

    public FragmentClickListener(int kind, SettingsDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            fragment.dismiss();
        }
    }
}
