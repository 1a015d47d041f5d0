package graphics;

import corners.CornerBase;

/** Corner rounded by a quarter circle. */
public class RoundedCornerTreatment extends CornerBase {

    @Override
    public void addEdgePath(float edgeLength, float radius, EdgePath path) {
        float size = radius * edgeLength;
        path.reset(0, size, 180.0f, 90.0f);
        // The circle of the box (0, 0)-(2·size, 2·size) from 180° to 270° ends at (size, 0).
        path.arcTo(0, 0, 2 * size, 2 * size, 180.0f, 90.0f, false);
    }
}
