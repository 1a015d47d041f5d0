package graphics;

import android.graphics.Path;

/** Path of one corner or edge of a shape; lineTo extends it from the point reset starts at. */
public class EdgePath extends Path {

    /** The two angles tell where a shadow along the path starts and how far it sweeps; nothing here draws one. */
    public void reset(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        reset();
        moveTo(startX, startY);
    }
}
