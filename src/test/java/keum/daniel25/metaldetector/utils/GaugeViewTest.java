/*
 * Measures GaugeView's needle angle and background scaling. It draws into a Canvas whose matrix
 * drawBitmap records each bitmap's rotation instead of painting it.
 */
package keum.daniel25.metaldetector.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import keum.daniel25.metaldetector.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GaugeViewTest {
    /**
     * Every matrix drawBitmap call overwrites this value, so after a draw it holds the angle of
     * the last such call.
     */
    private float needleTurn;

    /** Draws the gauge at the given width and returns how far the needle is turned, in degrees. */
    private float draw(GaugeView gauge, int width) {
        // The gauge is laid out half as tall as it is wide.
        gauge.layout(0, 0, width, width / 2);
        gauge.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                float[] v = new float[9];
                matrix.getValues(v);
                // atan2(skewY, scaleX) gives the matrix's rotation whatever its scale; for
                // example, a 90 degree rotation has skewY 1 and scaleX 0.
                needleTurn = (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
            }
        });
        return needleTurn;
    }

    @Test
    public void needleSweepsTheDialToTheMaximumAndImagesScaleFromTheDecodedOnes() {
        GaugeView gauge = new GaugeView(Robolectric.buildActivity(MainActivity.class).get(), null);
        // Default maximum 100: 0 points 100 degrees left of straight up, 100 as far right.
        assertEquals(-100f, draw(gauge, 100), 0.01f);
        gauge.setGaugeVal(100);
        assertEquals(100f, draw(gauge, 100), 0.01f);
        // The shadow records the bitmap that the shown background was scaled from.
        Bitmap decoded = shadowOf(gauge.mBackground).getCreatedFromBitmap();

        Bitmap shown = gauge.mBackground;
        draw(gauge, 100);
        // Redrawing at the same width keeps the same bitmap object, so nothing is rescaled.
        assertSame(shown, gauge.mBackground);
        draw(gauge, 400);
        assertEquals(280, gauge.mBackground.getWidth());
        // At width 400 the background is 280 wide, 70% of the width, and it is scaled again from
        // the first decoded bitmap, not from the previous scaled one.
        assertSame(decoded, shadowOf(gauge.mBackground).getCreatedFromBitmap());
    }
}
