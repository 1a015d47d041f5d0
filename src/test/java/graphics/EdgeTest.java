/*
 * Robolectric tests of corner and edge treatments, each of which appends its shape to an EdgePath.
 * Each test reads the path back as a flat list of x, y points through points and compares it with
 * coordinates worked out by hand. ArcEdge must cut the corner with one straight line.
 * RoundedCornerTreatment must trace a quarter circle. ChevronEdge must peak at the middle of the
 * edge, and a CompatHelper edge must stay straight.
 */
package graphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EdgeTest {
    /** The x, y of each point of path (approximate gives fraction, x, y triples). */
    static float[] points(Path path) {
        float[] approx = path.approximate(0.01f);
        // Each sample takes three floats, so there are length / 3 points and the result holds two
        // floats per point, with the fraction dropped.
        float[] xy = new float[approx.length / 3 * 2];
        for (int i = 0; i < approx.length / 3; i++) {
            xy[2 * i] = approx[3 * i + 1];
            xy[2 * i + 1] = approx[3 * i + 2];
        }
        return xy;
    }

    @Test
    public void arcEdgeCutsStraightAcrossTheCorner() {
        EdgePath path = new EdgePath();
        // The expected points contain no (9, 9), so addEdgePath does not keep this earlier line.
        path.lineTo(9, 9);
        new ArcEdge().addEdgePath(0.5f, 4, path);
        // Interpolation 0.5 on corner size 4 puts the cut's ends 2 from the corner on each side:
        // (0, 2) to (2, 0).
        assertArrayEquals(new float[] {0, 2, 2, 0}, points(path), 1e-4f);
    }

    @Test
    public void roundedCornerGoesAroundAQuarterCircle() {
        EdgePath path = new EdgePath();
        new RoundedCornerTreatment().addEdgePath(1, 10, path);
        float[] xy = points(path);
        assertArrayEquals(new float[] {0, 10}, new float[] {xy[0], xy[1]}, 1e-3f);
        assertArrayEquals(new float[] {10, 0}, new float[] {xy[xy.length - 2], xy[xy.length - 1]}, 1e-3f);
        assertTrue(xy.length > 4);
        for (int i = 0; i < xy.length; i += 2) {
            // Every sampled point must lie within 0.05 of the radius 10 from the centre (10, 10).
            assertEquals(10, Math.hypot(xy[i] - 10, xy[i + 1] - 10), 0.05);
        }
    }

    @Test
    public void chevronEdgePointsOutAtTheCenterAndBaseEdgeIsStraight() {
        EdgePath path = new EdgePath();
        ChevronEdge chevron = new ChevronEdge(1.001f);
        chevron.addCorner(20, 10, 0, path);
        // Each chevron arm has length 1 at 45 degrees and meets the tip at x 10, the middle of the
        // 20-long edge. h is how far each arm's far end sits from the tip along each axis, since
        // h² + h² = 1.
        float h = (float) Math.sqrt(0.5), tipY = (float) (1 - Math.sqrt(2));
        assertArrayEquals(new float[] {10 - h, tipY + h, 10, tipY, 10 + h, tipY + h}, points(path), 1e-3f);

        CompatHelper straight = new CompatHelper();
        // The reset clears the chevron's points, so only the straight edge from (0, 0) to (20, 0)
        // is read back.
        path.reset(0, 0, 270, 0);
        straight.addCorner(20, 10, 0, path);
        assertArrayEquals(new float[] {0, 0, 20, 0}, points(path), 1e-4f);
    }
}
