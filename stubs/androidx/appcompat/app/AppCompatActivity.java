/*
 * Stand-in for AppCompat's AppCompatActivity (AppCompat is not served here): a plain Activity with
 * the fragment manager, the back dispatcher and the permission results that the screens use.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public class AppCompatActivity extends Activity implements LifecycleOwner {
    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(super::onBackPressed);
    private FragmentManager fragmentManager;
    private final ArrayList<ActivityResultCallback<int[]>> permissionResults = new ArrayList<>();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    /** Not marked nullable, as in AppCompat (android-all marks Activity's @Nullable). */
    @Override
    @NonNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /** Hands the press to the dispatcher's enabled callbacks; with none, the activity finishes. */
    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    /**
     * A launch hands the known result over at once, or asks for the permissions with a request code
     * of its own, whose results come back through onRequestPermissionsResult.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        int requestCode = permissionResults.size();
        permissionResults.add(grantResults -> callback.onActivityResult(contract.parseResult(grantResults)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                O known = contract.getSynchronousResult(AppCompatActivity.this, input);
                if (known != null) {
                    callback.onActivityResult(known);
                } else {
                    requestPermissions(contract.permissionsFor(input), requestCode);
                }
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode >= 0 && requestCode < permissionResults.size()) {
            permissionResults.get(requestCode).onActivityResult(grantResults);
        }
    }
}
