/*
 * Stands in for Material's CarouselLayoutManager with the R8 member names the carousel files use:
 * p is the orientation helper, C0() isHorizontal, D0() isLayoutRtl.
 */
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.CarouselOrientationHelper;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public CarouselOrientationHelper p;

    /** Horizontal, as Material's default; helper kind 1 gives the horizontal bounds (kind 0 the vertical). */
    public CarouselLayoutManager() {
        p = new CarouselOrientationHelper(RecyclerView.HORIZONTAL, this, 1);
    }

    public boolean C0() {
        return p.recyclerOrientation == RecyclerView.HORIZONTAL;
    }

    public boolean D0() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Drops what was laid out for the old size by laying the carousel out again. */
    public void refreshKeylineState() {
        requestLayout();
    }
}
