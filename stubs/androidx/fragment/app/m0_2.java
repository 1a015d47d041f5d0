/* Stand-in for AndroidX Fragment's FragmentManagerViewModel under its R8 name. */
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

public final class m0_2 extends ViewModel {
    public m0_2(boolean stateAutomaticallySaved) {
    }
}
