/*
 * Stands in for AndroidX ColorUtils.blendARGB under the renamed name, arguments reordered:
 * each ARGB channel goes from color1 (ratio 0) to color2 (ratio 1).
 */
package color;

public final class ColorBlender {
    private ColorBlender() {}

    public static int blend(float ratio, int color1, int color2) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (color1 >>> shift) & 0xFF;
            int b = (color2 >>> shift) & 0xFF;
            result |= Math.round(a + (b - a) * ratio) << shift;
        }
        return result;
    }
}
