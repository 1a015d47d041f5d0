/*
 * Stands in for AndroidX cardview's CardViewDelegate under the renamed name: the card, its
 * background, and the shadow padding that goes under the content padding.
 */
package support;

import android.graphics.Rect;

import androidx.cardview.widget.CardView;

import cardview.RoundRectDrawableWithShadow;

public final class CardViewImpl {
    public final CardView cardView;
    public final RoundRectDrawableWithShadow background;
    private final Rect contentPadding;

    public CardViewImpl(CardView cardView, RoundRectDrawableWithShadow background, Rect contentPadding) {
        this.cardView = cardView;
        this.background = background;
        this.contentPadding = contentPadding;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.setPadding(left + contentPadding.left, top + contentPadding.top,
                right + contentPadding.right, bottom + contentPadding.bottom);
    }

    public boolean getPreventCornerOverlap() {
        return cardView.getPreventCornerOverlap();
    }
}
