/*
 * Stands in for Material's MaterialCardView with the R8 names app.card uses: O is the content
 * padding, Q the card view delegate.
 */
package com.google.android.material.card;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import support.CardViewImpl;

public class MaterialCardView extends CardView {
    public final Rect O = new Rect();
    public final CardViewImpl Q = new CardViewImpl(this, cardBackground, O);
    private boolean checked;

    public MaterialCardView(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    public float getCardViewRadius() {
        return cardBackground.radius;
    }

    public void setBackgroundInternal(Drawable drawable) {
        setBackground(drawable);
    }
}
