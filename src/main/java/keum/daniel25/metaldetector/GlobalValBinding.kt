/*
 * Stores the outcome of an interstitial ad load in the application's GlobalVal, keeping the loaded
 * ad on success and setting interstitialAd to null on failure. kind selects which activity class
 * host is cast to before its application is reached: 0 CompassDetector, 1 MetalDetector11, 2
 * MetalDetector22, any other value VisualDetector.
 */
package keum.daniel25.metaldetector

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * host must be an instance of the class that kind selects, otherwise the cast throws
 * ClassCastException inside the callback.
 */
class GlobalValBinding(private val host: AppCompatActivity, private val kind: Int): InterstitialAdLoadCallback(){
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (kind) {
            0 -> ((host as CompassDetector).application as GlobalVal).interstitialAd = null
            1 -> ((host as MetalDetector11).application as GlobalVal).interstitialAd = null
            2 -> ((host as MetalDetector22).application as GlobalVal).interstitialAd = null
            else -> ((host as VisualDetector).application as GlobalVal).interstitialAd = null
        }
    }

    /**
     * Every kind takes the same call; storeResult does the per-kind cast.
     */
    override fun onAdLoaded(value: InterstitialAd) {
        when (kind) {
            0 -> storeResult(value)
            1 -> storeResult(value)
            2 -> storeResult(value)
            else -> storeResult(value)
        }
    }

    fun storeResult(result: InterstitialAd) {
        when (kind) {
            0 -> ((host as CompassDetector).application as GlobalVal).interstitialAd = result
            1 -> ((host as MetalDetector11).application as GlobalVal).interstitialAd = result
            2 -> ((host as MetalDetector22).application as GlobalVal).interstitialAd = result
            else -> ((host as VisualDetector).application as GlobalVal).interstitialAd = result
        }
    }
}
