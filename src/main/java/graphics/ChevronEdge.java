/*
 * Draws a corner as a pointed tip whose apex sits at (x1, y), with one arm reaching h to each side
 * of it.
 */
package graphics;

/**
 * Corner drawn as a pointed tip.
 */
public final class ChevronEdge extends CompatHelper {

    public final float inset;

    public ChevronEdge(float radius) {
        super(0);
        inset = radius - 0.001f;
    }

    @Override
    public final void addCorner(float x0, float x1, float y0, EdgePath path) {
        float radius = inset;

        float h = (float) (Math.sqrt(2.0) * radius / 2.0);
        // Since h² is half of r², cornerY comes out equal to h; a radius of 2 gives h ≈ cornerY ≈
        // 1.414 and y ≈ -0.828.
        float cornerY = (float) Math.sqrt(Math.pow(radius, 2) - Math.pow(h, 2));
        float y = (float) -(Math.sqrt(2.0) * radius - radius);

        float x = x1;

        path.reset(x - h, y + cornerY, 270.0f, 0.0f);

        path.lineTo(x, y);
        path.lineTo(x + h, y + cornerY);
    }
}
