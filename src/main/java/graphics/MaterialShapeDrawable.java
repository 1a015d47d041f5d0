package graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import shape.ShapeAppearanceModelBuilder;

/** Fills its bounds with its model's shape, a round rect of the top-left corner size. */
public class MaterialShapeDrawable extends Drawable {
    public final State drawableState;
    public boolean shadowBitmapDrawingEnabled = true;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable() {
        this(new ShapeAppearanceModelBuilder().build());
    }

    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this();
    }

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState = new State(shapeAppearanceModel);
    }

    public void initializeElevationOverlay(Context context) {
        // No surface here is tinted by elevation.
    }

    public void initializePaint() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    public float getTopLeftCornerSize() {
        return drawableState.shapeAppearanceModel.topLeftCornerSize.getCornerSize(getBoundsAsRectF());
    }

    public RectF getBoundsAsRectF() {
        return new RectF(getBounds());
    }

    public boolean isRoundRect() {
        return drawableState.shapeAppearanceModel.isRoundRect(getBoundsAsRectF());
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = getTopLeftCornerSize();
        canvas.drawRoundRect(getBoundsAsRectF(), radius, radius, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static final class State {
        public ShapeAppearanceModel shapeAppearanceModel;

        State(ShapeAppearanceModel shapeAppearanceModel) {
            this.shapeAppearanceModel = shapeAppearanceModel;
        }
    }
}
