/* Stand-in for a string-joining helper that R8 moved out of its callers (renamed). */
package text;

public final class Strings {
    private Strings() {}

    public static String concat(String a, int b, String c, int d) {
        return a + b + c + d;
    }
}
