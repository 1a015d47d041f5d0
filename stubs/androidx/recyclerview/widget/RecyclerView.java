/*
 * Stands in for AndroidX RecyclerView: a ViewGroup holding a LayoutManager that learns the view's
 * size; ItemDecoration with the two-argument onDrawOver.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * A null manager throws here, where RecyclerView accepts null, and a manager already attached
     * to another view is not rejected.
     */
    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        layout.n = getWidth();
        layout.o = getHeight();
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (layoutManager != null) {
            layoutManager.n = w;
            layoutManager.o = h;
        }
    }

    /**
     * Lays out no children, unlike RecyclerView, whose layout manager places them.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Width (n), height (o) and the parent's paddings B/C/D/E (bottom, left, right, top). */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        public int n;
        public int o;

        public int B() {
            return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
        }

        public int C() {
            return recyclerView != null ? recyclerView.getPaddingLeft() : 0;
        }

        public int D() {
            return recyclerView != null ? recyclerView.getPaddingRight() : 0;
        }

        public int E() {
            return recyclerView != null ? recyclerView.getPaddingTop() : 0;
        }

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        public int getLayoutDirection() {
            return recyclerView != null ? recyclerView.getLayoutDirection() : LAYOUT_DIRECTION_LTR;
        }
    }

    public abstract static class ItemDecoration {
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }
    }
}
