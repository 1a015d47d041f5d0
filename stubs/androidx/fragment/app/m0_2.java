package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/** Stand-in for AndroidX Fragment's FragmentManagerViewModel under its R8 name. */
public final class m0_2 extends ViewModel {
    public m0_2(boolean stateAutomaticallySaved) {
    }
}
