package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.CarouselOrientationHelper;

/**
 * Stands in for Material's CarouselLayoutManager with the R8 member names the carousel files use:
 * p is the orientation helper, C0() isHorizontal, D0() isLayoutRtl.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public CarouselOrientationHelper p;

    public CarouselLayoutManager() {
        setOrientation(RecyclerView.HORIZONTAL);
    }

    /** Helper kind 0 gives the vertical bounds, any other kind the horizontal ones. */
    public void setOrientation(int orientation) {
        p = new CarouselOrientationHelper(orientation, this, orientation == RecyclerView.HORIZONTAL ? 1 : 0);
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
