/*
 * Handles taps on a detector launch button. Index 0 targets VisualDetector and any other index
 * targets CompassDetector. The target intent is started right away only if camera permission is
 * already granted; otherwise a permission dialog is shown at the bottom of the screen.
 */
package keum.daniel25.metaldetector

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

class CameraLaunchClickListener(private val activity: MainActivity, private val permissionDialog: AlertDialog, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (activity.application as GlobalVal).firstLaunch = false
                // This is kept on the activity rather than locally because
                // PermissionAdConsentListener.onActivityResult starts activity.startActivityIntent
                // once permission is granted.
                activity.startActivityIntent = Intent(activity, VisualDetector::class.java)
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    activity.startActivity(activity.startActivityIntent)
                else {
                    permissionDialog.show()
                    permissionDialog.window?.setGravity(Gravity.BOTTOM)
                }
            }
            else -> {
                (activity.application as GlobalVal).firstLaunch = false
                activity.startActivityIntent = Intent(activity, CompassDetector::class.java)
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    activity.startActivity(activity.startActivityIntent)
                else {
                    permissionDialog.show()
                    permissionDialog.window?.setGravity(Gravity.BOTTOM)
                }
            }
        }
    }
}
