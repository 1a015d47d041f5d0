/*
 * Robolectric tests for the carousel debug keylines and bounds. carousel() places a RecyclerView
 * in a set-up activity at 500x100 with uneven paddings, then idles the main looper so layout has
 * run. The tests count drawLine calls on a stub Canvas and read the layout manager's orientation
 * helper bounds for both orientations. They also check that a layout-change listener posts a
 * keyline refresh only when the bounds move.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import keum.daniel25.metaldetector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeylineDecorationTest {
    /** A 500x100 carousel with paddings left 5, top 6, right 7, bottom 8. */
    private static RecyclerView carousel(CarouselLayoutManager layoutManager) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        activity.setContentView(recycler, new ViewGroup.LayoutParams(500, 100));
        recycler.setLayoutManager(layoutManager);
        recycler.setPadding(5, 6, 7, 8);
        // Idling runs the pending layout passes, so the size and padding are in effect before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler;
    }

    @Test
    public void drawOverSetsResourceWidthAndDrawsOneLinePerKeyline() {
        RecyclerView recycler = carousel(new CarouselLayoutManager());
        int[] lines = {0};
        // The overridden drawLine counts the calls instead of drawing.
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                lines[0]++;
            }
        };
        KeylineDecoration decoration = new KeylineDecoration();
        decoration.onDrawOver(canvas, recycler);
        // onDrawOver sets the paint's stroke width to the m3_carousel_debug_keyline_width
        // dimension.
        assertEquals(recycler.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width),
                decoration.paint.getStrokeWidth(), 0f);
        // The keyline list is empty and read-only, so nothing is drawn.
        assertEquals(0, lines[0]);
    }

    @Test
    public void boundsFollowOrientationPaddingAndDirection() {
        CarouselLayoutManager horizontal = new CarouselLayoutManager();
        carousel(horizontal);
        assertTrue(horizontal.C0());
        // Against the 500x100 view, 92 is the height 100 less the bottom padding 8, and 500 is the
        // full width.
        assertEquals(92, horizontal.p.getStartBound());
        assertEquals(500, horizontal.p.getEndBound());
        assertEquals(0, horizontal.p.getScrollOffset());

        CarouselLayoutManager vertical = new CarouselLayoutManager();
        // The helper is replaced before carousel() runs, so layout already uses it.
        vertical.p = new CarouselOrientationHelper(1, vertical, 0); // a vertical carousel's helper
        carousel(vertical);
        assertFalse(vertical.C0());
        assertEquals(100, vertical.p.getStartBound());
        // In this case 100 is the full height and 493 is the width 500 less the right padding 7.
        assertEquals(493, vertical.p.getEndBound());
        assertEquals(0, vertical.p.getScrollOffset());
    }

    @Test
    public void layoutChangeRefreshesOnlyWhenBoundsMove() {
        int[] refreshes = {0};
        CarouselLayoutManager layoutManager = new CarouselLayoutManager() {
            @Override
            public void refreshKeylineState() {
                refreshes[0]++;
            }
        };
        RecyclerView recycler = carousel(layoutManager);
        CarouselLayoutChangeListener listener = new CarouselLayoutChangeListener(layoutManager, 0);
        // Old and new bounds are identical, so even after idling no refresh happens.
        listener.onLayoutChange(recycler, 0, 0, 500, 100, 0, 0, 500, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, refreshes[0]);
        // The right edge moves from 500 to 400. The refresh is queued rather than run inline, so
        // the count stays 0 until the looper idles, and then it is 1.
        listener.onLayoutChange(recycler, 0, 0, 500, 100, 0, 0, 400, 100);
        assertEquals(0, refreshes[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes[0]);
    }
}
