package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Play ads client logger under its R8 name: e logs an error. */
public final class su {
    private su() {}

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
