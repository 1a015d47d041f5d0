/*
 * Fills the same corner-cut outline as MaterialShapeDrawable, but takes its model, colour, alpha
 * and paint style from a shared ShapeDrawableState rather than from fields of its own.
 */
package graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Drawable built from a ShapeDrawableState: fills the outline of the state's model, as
 * MaterialShapeDrawable draws it, with the state's fill tint, alpha and style.
 */
public class ShapeStateDrawable extends Drawable {
    final ShapeDrawableState state;
    public boolean fromState;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeStateDrawable(ShapeDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no fill tint nothing is drawn; otherwise the colour follows the drawable's current
        // state set.
        if (state.fillTint != null) {
            paint.setColor(state.fillTint.getColorForState(getState(), state.fillTint.getDefaultColor()));
            paint.setAlpha(state.alpha);
            paint.setStyle(state.style);
            canvas.drawPath(MaterialShapeDrawable.outline(state.state, new RectF(getBounds())), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha lives in the state, not the paint, so any drawable holding the same state object
        // draws with it.
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the state itself, so ShapeDrawableState is also this drawable's ConstantState.
        return state;
    }
}
