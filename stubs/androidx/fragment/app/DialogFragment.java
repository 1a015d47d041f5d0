/*
 * Stand-in for AndroidX Fragment's DialogFragment: show(manager, tag) attaches it to the manager's
 * activity and shows the dialog that onCreateDialog builds; dismiss() closes it.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        activity = manager.activity;
        this.tag = tag;
        dialog = onCreateDialog(null);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
