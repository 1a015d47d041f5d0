package corners;

import graphics.EdgePath;

/** Stand-in for Material's CornerTreatment (its getCornerPath with the 90° angle dropped): the base adds nothing. */
public class CornerBase {
    public void addEdgePath(float edgeLength, float radius, EdgePath path) {
    }
}
