/* Stands in for AndroidX Core's ColorUtils.blendARGB: each ARGB channel goes from color1 (ratio 0) to color2 (ratio 1). */
package androidx.core.graphics;

public final class ColorUtils {
    private ColorUtils() {}

    public static int blendARGB(int color1, int color2, float ratio) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (color1 >>> shift) & 0xFF;
            int b = (color2 >>> shift) & 0xFF;
            result |= Math.round(a + (b - a) * ratio) << shift;
        }
        return result;
    }
}
