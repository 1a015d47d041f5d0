/* Stand-in for an ads SDK internal flag under its R8 name; a and b are the start-thread switches. */
package com.google.android.gms.internal.ads;

public final class ei {
    public static final ei a = new ei(false);
    public static final ei b = new ei(false);

    private final Object defaultValue;

    public ei(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object k() {
        return defaultValue;
    }
}
