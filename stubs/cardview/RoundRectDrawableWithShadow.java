/*
 * Stands in for AndroidX cardview's package-private round-rect background (API 21), under the
 * renamed name: padding is the max elevation, radius the corner radius.
 */
package cardview;

public final class RoundRectDrawableWithShadow {
    public float padding;
    public float radius;
}
