/*
 * One listener serves three MainActivity callbacks: the permission request result, native ad
 * loading and consent form loading. A granted permission starts the intent saved earlier on the
 * activity, and a refusal shows a toast. A loaded native ad goes into the template view unless the
 * activity is ending. A loaded consent form is stored, then shown when consent is required, or,
 * where GDPR applies, when the stored consent strings lack the needed flags and ads are not yet
 * initialized.
 */
package keum.daniel25.metaldetector

import android.content.Context
import android.os.RemoteException
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.su
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class PermissionAdConsentListener(private val activity: MainActivity) :
    NativeAd.OnNativeAdLoadedListener, ActivityResultCallback<Boolean>, UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    /**
     * startActivityIntent is the one CameraLaunchClickListener set before showing its permission
     * dialog; a refusal leaves it unstarted.
     */
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted)
            activity.startActivity(activity.startActivityIntent)
        else
            Toast.makeText(
                activity, activity.getString(R.string.permissions_not_granted),
                Toast.LENGTH_SHORT
            ).show()
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // All three lifecycle states are checked so the ad is never attached to a view of an
        // activity that is being torn down or recreated.
        if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
            val style = NativeTemplateStyle.Builder().build()
            activity.binding.templateView.setStyles(style)
            activity.binding.templateView.setNativeAd(nativeAd)
        } else try {
            // The activity is going away, so the loaded ad is released instead of shown
            nativeAd.destroy()
        } catch (e1: RemoteException) {
            su.e("", e1)
        }
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        // This is stored first because both show calls below go through activity.consentForm.
        activity.consentForm = consentForm
        val consentInformation = activity.consentInformation
        val isConsentFormAvailable = consentInformation.isConsentFormAvailable
        // A form is available and consent is required: show the form
        if (isConsentFormAvailable && consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED)
            activity.consentForm.show(activity, ConsentCallback(activity, 0))
        else {
            // Otherwise, only where GDPR applies, the consent strings in the app's default
            // preferences file decide whether the form is shown again.
            if (MainActivity.isGdprApplies(activity)) {
                val prefs = activity.getSharedPreferences(
                    activity.packageName + "_preferences",
                    Context.MODE_PRIVATE
                )
                val purposeConsent = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
                val vendorConsent = prefs.getString("IABTCF_VendorConsents", "") ?: ""
                val vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
                val purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
                val googleId = 755
                // Each flag is read by position through isDigitOneAt: googleId indexes the vendor
                // strings, and the purpose numbers below index the purpose strings.
                val hasGoogleVendorConsent = MainActivity.isDigitOneAt(vendorConsent, googleId)
                val hasGoogleVendorLI = MainActivity.isDigitOneAt(vendorLI, googleId)
                // Purpose 1 needs plain consent; legitimate interest does not count for it.
                val hasConsentOrLegitimateInterestConsents = listOf(1).all {
                    MainActivity.isDigitOneAt(
                        purposeConsent,
                        it
                    )
                }

                // Each of these purposes needs either legitimate interest or consent,
                // together with the matching Google vendor flag.
                val hasConsentForAllPurposes =
                    listOf(2, 7, 9, 10).all {
                        (MainActivity.isDigitOneAt(
                            purposeLI,
                            it
                        ) && hasGoogleVendorLI) || (MainActivity.isDigitOneAt(
                            purposeConsent,
                            it
                        ) && hasGoogleVendorConsent)
                    }

                // Nothing happens when every check passes. When any check fails, the form is shown
                // only if ads are not yet initialized, and ConsentCallback sets that flag after a
                // dismissal.
                if (hasConsentForAllPurposes && hasConsentOrLegitimateInterestConsents && hasGoogleVendorConsent) {
                } else
                    if (!(activity.application as GlobalVal).adsInitialized) {
                        activity.consentForm.show(activity, ConsentCallback(activity,1))
                    }
            }
        }
    }
}
