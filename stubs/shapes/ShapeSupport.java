package shapes;

/** Stand-in for Material's ElevationOverlayProvider, a type only (the shape state's overlay provider). */
public class ShapeSupport {
}
