/* Stand-in for the Mobile Ads SDK's NativeAd: an inert ad with no assets. */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public void destroy() {
    }

    /** Stand-in for NativeAd.OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
