/*
 * Handles taps on a detector launch button without any permission check: it clears the
 * application's firstLaunch flag, then index 0 opens MetalDetector11 and any other index opens
 * MetalDetector22.
 */
package keum.daniel25.metaldetector

import android.content.Intent
import android.view.View

class LaunchClickListener(private val activity: MainActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (activity.application as GlobalVal).firstLaunch = false
                val intent1 = Intent(activity, MetalDetector11::class.java)
                activity.startActivity(intent1)
            }
            else -> {
                (activity.application as GlobalVal).firstLaunch = false
                val intent2 = Intent(activity, MetalDetector22::class.java)
                activity.startActivity(intent2)
            }
        }
    }
}
