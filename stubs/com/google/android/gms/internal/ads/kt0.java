/* Stand-in for a Play ads internal under its R8 name: g0 is a null check of a provided value. */
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class kt0 {
    private kt0() {}

    public static void g0(Object value) {
        Objects.requireNonNull(value);
    }
}
