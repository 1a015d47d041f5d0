/*
 * Stands in for AndroidX cardview's shadow padding statics under the renamed name: the padding a
 * shadow of size maxShadow needs, plus the rounded corner's inset when corners are padded.
 */
package cardview;

public final class ShadowPaddingCalculator {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowPaddingCalculator() {}

    public static float calculateHorizontalPadding(float maxShadow, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadow + (1 - COS_45) * cornerRadius) : maxShadow;
    }

    public static float calculateVerticalPadding(float maxShadow, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadow * 1.5f + (1 - COS_45) * cornerRadius) : maxShadow * 1.5f;
    }
}
