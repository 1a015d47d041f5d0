/* Stand-in for Material's ElevationOverlayProvider, a type only (the shape state's overlay provider). */
package shapes;

public class ShapeSupport {
}
