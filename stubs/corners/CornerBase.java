/* Stand-in for Material's CornerTreatment (its getCornerPath with the 90° angle dropped): the base adds nothing. */
package corners;

import graphics.EdgePath;

public class CornerBase {
    public void addEdgePath(float edgeLength, float radius, EdgePath path) {
    }
}
