package graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShapeDrawableTest {
    private Path drawnPath;
    private Paint drawnPaint;

    /** The x, y points of what drawable draws over 0, 0, 100, 50. */
    private float[] draw(Drawable drawable) {
        drawable.setBounds(0, 0, 100, 50);
        drawable.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                drawnPath = path;
                drawnPaint = paint;
            }
        });
        assertNotNull(drawnPath);
        return EdgeTest.points(drawnPath);
    }

    /**
     * Each point within 8 of a corner of the bounds, in that corner's frame (x, y from the corner
     * inward), must lie on the corner's edge; off both sides of the bounds there are points only
     * where the corner is rounded (the arc), none where it is cut (one straight line).
     */
    private static void assertCorners(float[] xy, boolean rounded) {
        float[][] corners = {{0, 0}, {100, 0}, {100, 50}, {0, 50}};
        for (float[] corner : corners) {
            boolean offTheSides = false;
            for (int i = 0; i < xy.length; i += 2) {
                float x = Math.abs(xy[i] - corner[0]), y = Math.abs(xy[i + 1] - corner[1]);
                if (x <= 8.01f && y <= 8.01f) {
                    assertEquals(8, rounded ? Math.hypot(x - 8, y - 8) : x + y, 0.05);
                    offTheSides |= x > 0.5f && y > 0.5f;
                }
            }
            assertEquals(rounded, offTheSides);
        }
    }

    @Test
    public void stateDrawableFillsItsModelsRoundedOutlineWithItsTint() {
        ShapeDrawableState state = new ShapeDrawableState(new ShapeAppearanceModel.Builder().setAllCornerSizes(8).build());
        state.fillTint = ColorStateList.valueOf(Color.RED);
        assertCorners(draw(state.newDrawable()), true);
        assertEquals(Color.RED, drawnPaint.getColor());
    }

    @Test
    public void materialShapeDrawableCutsArcEdgeCorners() {
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder().setAllCornerSizes(8);
        builder.topLeftCorner = builder.topRightCorner = builder.bottomRightCorner = builder.bottomLeftCorner = new ArcEdge();
        assertCorners(draw(new MaterialShapeDrawable(builder.build())), false);
    }
}
