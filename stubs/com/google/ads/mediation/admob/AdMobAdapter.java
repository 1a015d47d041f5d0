/* Stand-in for the Mobile Ads SDK's AdMobAdapter: only the key of a request's network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {}
}
