package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for AppCompat's AppCompatActivity (AppCompat is not served here): a plain Activity with
 * the fragment manager and the back dispatcher that the screens use.
 */
public class AppCompatActivity extends Activity implements LifecycleOwner {
    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(super::onBackPressed);
    private FragmentManager fragmentManager;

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
}
