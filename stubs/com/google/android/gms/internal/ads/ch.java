/* Stand-in for the ads SDK's flag set under its R8 name: J9 is the remote background-start switch. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ch {
    public static final ei J9 = new ei(false);

    private ch() {}

    /** The real SDK reads flag overrides for the context here; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
