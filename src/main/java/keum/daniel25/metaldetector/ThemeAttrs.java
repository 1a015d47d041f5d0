/*
 * Holds two constant int arrays, of eight and three entries, for other code to read; nothing here
 * computes or changes them.
 */
package keum.daniel25.metaldetector;

public abstract class ThemeAttrs {
   public static final int[] primaryThemeAttrs = new int[]{2130968651, 2130968955, 2130969283, 2130969310, 2130969503, 2130969561, 2130969770, 2130969788};
   public static final int[] secondaryThemeAttrs = new int[]{2130969885, 2130969887, 2130969892};
}
