/*
 * Draws a filled shape whose outline is its bounds, with each corner removed according to a
 * ShapeAppearanceModel. The drawable keeps the model in a State, which setShapeAppearanceModel
 * replaces. On every call, draw rebuilds the outline from the model and the current bounds.
 * ShapeStateDrawable also uses the static outline builder and fills that outline with its own
 * paint.
 */
package graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import corners.CornerBase;

/** Fills its model's outline over its bounds: each corner cut or rounded by its own kind and size. */
public class MaterialShapeDrawable extends Drawable {
    public final State drawableState;
    public boolean shadowBitmapDrawingEnabled = true;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable() {
        // Default model: rounded corners of size 0, which cut away no area, so the drawable fills
        // a plain rectangle.
        this(new ShapeAppearanceModel.Builder().build());
    }

    /**
     * Context, attributes and style are not read; the result is the same default rectangle.
     */
    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this();
    }

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState = new State(shapeAppearanceModel);
    }

    public void initializeElevationOverlay(Context context) {
        // No surface here is tinted by elevation.
    }

    /**
     * draw uses fillPaint as it stands, so the colour set here applies from the next draw on.
     */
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
        // A fresh RectF on each call, so callers may change it without moving the drawable's
        // bounds.
        return new RectF(getBounds());
    }

    public boolean isRoundRect() {
        return drawableState.shapeAppearanceModel.isRoundRect(getBoundsAsRectF());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(outline(drawableState.shapeAppearanceModel, getBoundsAsRectF()), fillPaint);
    }

    /**
     * The bounds less what each corner's edge path cuts off: the edge path at that corner's size,
     * closed at the corner's point, turned 0°, 90°, 180° and 270° for the top-left, top-right,
     * bottom-right and bottom-left corners.
     */
    static Path outline(ShapeAppearanceModel model, RectF bounds) {
        CornerBase[] corners = {model.topLeftCorner, model.topRightCorner, model.bottomRightCorner, model.bottomLeftCorner};
        ShapeAppearanceModel.CornerSize[] sizes = {model.topLeftCornerSize, model.topRightCornerSize,
                model.bottomRightCornerSize, model.bottomLeftCornerSize};
        float[] cornerX = {bounds.left, bounds.right, bounds.right, bounds.left};
        float[] cornerY = {bounds.top, bounds.top, bounds.bottom, bounds.bottom};
        // The quarter turns' sines and cosines, exact so that each cut meets the bounds' edges.
        float[] sin = {0, 1, 0, -1};
        float[] cos = {1, 0, -1, 0};
        Path outline = new Path();
        outline.addRect(bounds, Path.Direction.CW);
        Matrix matrix = new Matrix();
        for (int i = 0; i < 4; i++) {
            EdgePath cutOff = new EdgePath();
            // Example, a rounded top-right corner of size s: the edge path runs from (0, s) along
            // the arc to (s, 0) and closes through (0, 0). The 90° turn maps (x, y) to (-y, x),
            // and the shift to (right, top) then puts the piece at (right - s, top), (right, top +
            // s) and the corner, inside the bounds.
            corners[i].addEdgePath(1, sizes[i].getCornerSize(bounds), cutOff);
            cutOff.lineTo(0, 0);
            cutOff.close();
            matrix.setSinCos(sin[i], cos[i]);
            // setSinCos resets the matrix, so no turn carries over from the previous corner; the
            // translation is applied after the turn.
            matrix.postTranslate(cornerX[i], cornerY[i]);
            cutOff.transform(matrix);
            outline.op(cutOff, Path.Op.DIFFERENCE);
        }
        return outline;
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
        // Reported as translucent because cut corners leave transparent pixels and setAlpha can
        // lower the fill's alpha.
        return PixelFormat.TRANSLUCENT;
    }

    public static final class State {
        public ShapeAppearanceModel shapeAppearanceModel;

        State(ShapeAppearanceModel shapeAppearanceModel) {
            this.shapeAppearanceModel = shapeAppearanceModel;
        }
    }
}
