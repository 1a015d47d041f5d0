/* Stand-in for the Mobile Ads SDK's AdLoadCallback: told when a full-screen ad loads or fails. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
