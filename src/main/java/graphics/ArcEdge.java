/*
 * Cuts a corner with a straight diagonal: the edge path starts at (0, radius*edgeLength) and runs
 * a line to (radius*edgeLength, 0).
 */
package graphics;

import corners.CornerBase;

/**
 * Corner that is cut off by a straight line.
 */
public final class ArcEdge extends CornerBase {

    @Override
    public final void addEdgePath(float edgeLength, float radius, EdgePath path) {

        path.reset(0, radius * edgeLength, 180.0f, 90.0f);
        // Because sin 90° is 1 and sin 0° is 0, the line ends on the x axis.
        double cos0 = Math.sin(Math.toRadians(90.0f));
        double sin0 = Math.sin(Math.toRadians(0.0f));
        path.lineTo(
                (float) (cos0 * radius * edgeLength),
                (float) (sin0 * radius * edgeLength)
        );
    }

}
