package keum.daniel25.metaldetector

import o3.u_2

class AdLoadCallback(private val activity: MainActivity) : u_2() {

    /**
     * Reloads with the default request only when one is set, and always drops the stored
     * interstitial.
     */
    override fun a() {
        if ((activity.application as GlobalVal).defaultAdRequest != null)
            activity.adLoader.a((activity.application as GlobalVal).defaultAdRequest!!)
        (activity.application as GlobalVal).interstitialAd = null
    }

    override fun b() {
    }
}
