/* Stand-in for the ads SDK's flag registry: each flag reads its default value. */
package adsclient;

import com.google.android.gms.internal.ads.ei;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Flags flags = new Flags();

    /** The flag values. */
    public static final class Flags {
        public Object a(ei flag) {
            return flag.k();
        }
    }
}
