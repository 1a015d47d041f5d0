package keum.daniel25.metaldetector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import keum.daniel25.metaldetector.databinding.ActivityMainBinding

/**
 * Main screen: four detector choices (the camera ones ask for the camera first), the consent form,
 * a native ad, and the interstitial that a detector screen stored.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        /** Whether the stored TCF data says GDPR applies. */
        @JvmStatic
        fun isGdprApplies(context: Context): Boolean {
            val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            return prefs.getInt("IABTCF_gdprApplies", 0) == 1
        }

        /** Whether the 1-based position of a TCF bit string holds '1'. */
        @JvmStatic
        fun isDigitOneAt(input: String, index: Int): Boolean = input.length >= index && input[index - 1] == '1'
    }

    lateinit var binding: ActivityMainBinding
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionAdConsentListener(this))
    lateinit var startActivityIntent: Intent
    lateinit var consentInformation: ConsentInformation
    lateinit var consentForm: ConsentForm
    lateinit var adLoader: AdLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The camera detectors show this dialog while the camera is not allowed.
        val permissionDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.camera_permission_title))
            .setMessage(getString(R.string.camera_permission_message))
            .setPositiveButton(getString(R.string.camera_permission_button), PermissionDialogClickListener(0, this))
            .create()
        binding.metalDetector1.setOnClickListener(LaunchClickListener(this, 0))
        binding.metalDetector2.setOnClickListener(LaunchClickListener(this, 1))
        binding.visualDetector.setOnClickListener(CameraLaunchClickListener(this, permissionDialog, 0))
        binding.compassDetector.setOnClickListener(CameraLaunchClickListener(this, permissionDialog, 1))

        adLoader = AdLoader.Builder(this, (application as GlobalVal).nativeAdUnitId)
            .forNativeAd(PermissionAdConsentListener(this))
            .build()
        adLoader.loadAd((application as GlobalVal).adRequest)

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            if (consentInformation.isConsentFormAvailable) loadConsentForm()
        }, {})
    }

    fun loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, PermissionAdConsentListener(this)) {}
    }

    override fun onResume() {
        super.onResume()
        // An interstitial stored by a detector screen is shown on coming back; AdLoadCallback
        // drops it once dismissed.
        (application as GlobalVal).interstitialAd?.let {
            it.setFullScreenContentCallback(AdLoadCallback(this))
            it.show(this)
        }
    }
}
