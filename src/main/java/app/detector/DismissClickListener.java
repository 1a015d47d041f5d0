/*
 * Dialog button handler that dismisses the dialog whichever button is pressed; action 0 and every
 * other action take the same path.
 */
package app.detector;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int buttonId) {
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
