/*
 * Once a consent form closes, marks ads as initialized on the application and has the activity
 * load the consent form again; both type values do the same, and formError is not examined.
 */
package keum.daniel25.metaldetector

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentCallback(private val activity: MainActivity, private val type: Int) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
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
