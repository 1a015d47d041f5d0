/* Stand-in for the ads SDK's logger under its R8 name: writes to android.util.Log. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class su {
    private static final String TAG = "Ads";

    private su() {}

    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
