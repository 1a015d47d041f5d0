/* Stand-in for the Mobile Ads SDK's LoadAdError, a type only (the stand-in loads never fail). */
package com.google.android.gms.ads;

public final class LoadAdError {
    private LoadAdError() {}
}
