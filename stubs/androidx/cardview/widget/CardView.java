/*
 * Stands in for AndroidX CardView: compat padding and corner-overlap flags; the max elevation and
 * radius live in its round-rect background, as in the API 21 implementation.
 */
package androidx.cardview.widget;

import android.content.Context;
import android.widget.FrameLayout;

import cardview.RoundRectDrawableWithShadow;

public class CardView extends FrameLayout {
    protected final RoundRectDrawableWithShadow cardBackground = new RoundRectDrawableWithShadow();
    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;

    public CardView(Context context) {
        super(context);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        this.useCompatPadding = useCompatPadding;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        this.preventCornerOverlap = preventCornerOverlap;
    }

    public float getMaxCardElevation() {
        return cardBackground.padding;
    }

    public void setMaxCardElevation(float maxElevation) {
        cardBackground.padding = maxElevation;
    }

    public void setRadius(float radius) {
        cardBackground.radius = radius;
    }
}
