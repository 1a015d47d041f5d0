package keum.daniel25.metaldetector

import e6.a_2

class ConsentCallback(private val activity: MainActivity, private val type: Int) : a_2 {

    /**
     * Both types mark ads as initialized and reload the consent form, so type does not change the
     * outcome.
     */
    fun onConsentAccepted() {
        when(type) {
            0 -> {
                (activity.application as GlobalVal).adsInitialized = true
                activity.loadConsentForm()
            }
            else -> {
                (activity.application as GlobalVal).adsInitialized = true
                activity.loadConsentForm()
            }
        }
    }
}
