/*
 * When a full-screen ad is dismissed, requests a fresh ad through the activity's loader if a
 * shared request exists, then clears the stored interstitial.
 */
package keum.daniel25.metaldetector

import com.google.android.gms.ads.FullScreenContentCallback

class AdLoadCallback(private val activity: MainActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        if ((activity.application as GlobalVal).adRequest != null)
            activity.adLoader.loadAd((activity.application as GlobalVal).adRequest!!)
        (activity.application as GlobalVal).interstitialAd = null
    }

    override fun onAdShowedFullScreenContent() {
    }
}
