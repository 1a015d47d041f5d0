/*
 * Stands in for an R8-merged Runnable that switches on kind. Kind 22 is the carousel's keyline
 * refresh after a size change.
 */
package androidx.activity;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class d_2 implements Runnable {
    private final int kind;
    private final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ((CarouselLayoutManager) target).refreshKeylineState();
        }
    }
}
