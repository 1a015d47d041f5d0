package keum.daniel25.metaldetector

import android.media.SoundPool
import androidx.appcompat.app.AppCompatActivity

// SKELETON: placeholder so that the shared files compile; its issue replaces it with the screen.
class CompassDetector : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onSoundLoaded(detector: CompassDetector, soundPool: SoundPool, sampleId: Int, status: Int) {
        }
    }
}
