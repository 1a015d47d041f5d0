/*
 * Runs the camera detector screen. onCreate inflates the binding and starts loading an
 * interstitial ad. It asks CameraX for a camera provider, and applyReading takes that provider to
 * bind the back camera's preview. onCreate also wires the zoom gestures, the sound pool and the
 * click handlers. The companion functions take the activity as an argument and read and write its
 * public fields, so isDetecting, mMagneticField, camera and soundStreamId2 are shared between
 * those functions and the lifecycle methods. onResume reloads the settings and posts a delayed
 * task, onPause cancels every pending post and unregisters the sensor, and onDestroy releases the
 * sound pool.
 */
package keum.daniel25.metaldetector

import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.drawerlayout.widget.DrawerLayout
import app.detector.SettingsDialogFragment
import callback.ClickAction
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.common.util.concurrent.ListenableFuture
import util.AppUtils
import keum.daniel25.metaldetector.databinding.ActivityBinding

/**
 * Camera detector screen: the camera preview with zoom, and the metal reading of the magnetometer
 * (gauge, text, bar, signal, sound, vibration) between the start and stop buttons.
 */
class VisualDetector : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun onStartClick(detector: VisualDetector, v: View) {
            // The flag is set before the post so that resumeReading can restart the sensor after a
            // pause, even when onPause has dropped the queued task.
            detector.isDetecting = true
            detector.handler.post(MagneticFieldStarter(detector))
        }

        @JvmStatic
        fun onStopClick(detector: VisualDetector, v: View) {
            detector.isDetecting = false
            // Unregisters the sensor and stops the alert stream right away. The null-safe call
            // does nothing before onCreate has created the wrapper.
            detector.mMagneticField?.stop()
            detector.handler.post(VisualTask(detector, 0))
        }

        @JvmStatic
        fun onSoundClick(detector: VisualDetector, v: View) {
            // setSpeaker updates the icon and stops a playing alert when sound is switched off.
            // The value is saved under "soundVisualDetector", the key onResume reads back with a
            // default of true.
            detector.setSpeaker(!detector.isSpeakerOn)
            detector.getSharedPreferences("settings", MODE_PRIVATE).edit()
                .putBoolean("sound${detector.TAG}", detector.isSpeakerOn).apply()
        }

        /** Shows the idle reading after a stop. */
        @JvmStatic
        fun updateReading(detector: VisualDetector) {
            with(detector) {
                // Zeroing magnitudeVal first makes the gauge, the text and the bar show the idle
                // state together.
                magnitudeVal = 0.0
                emGauge.setGaugeVal(magnitudeVal)
                currentMagneticValText.setText(R.string.camera_initial_reading)
                simpleProgressBar.progress = 0
                // INVISIBLE rather than GONE keeps the row's space, so the nearby views do not
                // shift when it hides.
                binding.metalDetectionSignalLayout.visibility = View.INVISIBLE
            }
        }

        /** Brings the magnetometer back after onResume if detection was on. */
        @JvmStatic
        fun resumeReading(detector: VisualDetector) {
            // Only the sensor is restarted. With detection off nothing is registered, and a null
            // wrapper is skipped.
            if (detector.isDetecting) detector.mMagneticField?.start()
        }

        @JvmStatic
        fun onSoundLoaded(detector: VisualDetector, soundPool: SoundPool, sampleId: Int, status: Int) {
            // loadedSound stays false from onCreate until this runs.
            detector.loadedSound = true
        }

        @JvmStatic
        fun applyReading(detector: VisualDetector, cameraProviderFuture: ListenableFuture<*>) {
            // get() returns at once if the future has already completed, and otherwise blocks the
            // calling thread.
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(detector.binding.previewView.surfaceProvider)
            // Unbinding everything first leaves the new preview as the only bound use case.
            cameraProvider.unbindAll()
            // The camera is tied to this activity's lifecycle. The returned Camera is kept so the
            // double-tap zoom reset can reach its cameraControl.
            detector.camera = cameraProvider.bindToLifecycle(detector, CameraSelector.DEFAULT_BACK_CAMERA, preview)
        }

        @JvmStatic
        fun handleScaleTouch(scaleGestureDetector: ScaleGestureDetector, v: View, event: MotionEvent): Boolean {
            // Returning true consumes every event, ACTION_DOWN included, so the view keeps
            // receiving the move events a pinch needs.
            scaleGestureDetector.onTouchEvent(event)
            return true
        }

        @JvmStatic
        fun onPanelClick(drawer: DrawerLayout, panel: LinearLayout, v: View) {
            drawer.openDrawer(panel)
        }

        @JvmStatic
        fun onDrawerItemClick(detector: VisualDetector, drawer: DrawerLayout, v: View) {
            // Closing the drawer first keeps it from staying open behind the dialog.
            drawer.closeDrawers()
            val settingsDialogFragment = SettingsDialogFragment()
            settingsDialogFragment.settingsStore = ClickAction(detector, 11, detector.binding.soundButton)
            settingsDialogFragment.show(detector.supportFragmentManager, detector.TAG)
        }

        @JvmStatic
        fun onMenuClick(drawer: DrawerLayout, v: View) {
            drawer.closeDrawers()
        }
    }

    lateinit var binding: ActivityBinding
    @JvmField var mMagneticField: MagneticField? = null
    @JvmField var camera: Camera? = null
    /**
     * Tied to the main looper, so every posted task runs on the UI thread, and onPause can cancel
     * them all in one call.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Used as the suffix of the keys "soundVisualDetector" and "sensorValVisualDetector", and as
     * the settings dialog's fragment tag.
     */
    val TAG = "VisualDetector"
    var isDetecting = false

    /**
     * These getters read binding on each call, so they throw if called before onCreate assigns it.
     */
    val emGauge get() = binding.emGauge
    val currentMagneticValText get() = binding.currentMagneticValText
    val simpleProgressBar get() = binding.simpleProgressBar
    var magnitudeVal = 0.0
    /** Threshold of the middle band, from the sensitivity level: -2..2 gives 60, 57, 54, 51, 48. */
    @JvmField var REFERENCE_VAL = 54

    lateinit var soundPool: SoundPool
    var soundIdScanLevel2 = 0
    var soundStreamId2 = 0
    var loadedSound = false
    var isSpeakerOn = true
    var isDefaultSoundOn = false
    lateinit var audioManager: AudioManager
    val streamType = AudioManager.STREAM_MUSIC
    var maxVolumeIndex = 0
    /**
     * Holds 30% of the stream's highest volume index as a float: with a maximum of 15 it is 4.5.
     */
    var defaultVolume = 0f

    /** The magnetometer registration with VisualSensorListener, and the signal views it drives. */
    inner class MagneticField {
        var mGeomagnetic: FloatArray? = null
        val MAGNETIC_FILED_ALPHA = 0.5f
        val metalDetectionSignalLayout get() = binding.metalDetectionSignalLayout
        val metalDetectionSignalLamp get() = binding.metalDetectionSignalLamp
        val metalDetectionSignalText get() = binding.metalDetectionSignalText
        /**
         * Fetched when the wrapper is constructed, so it can only be built once the activity has a
         * context, as onCreate does.
         */
        private val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        /**
         * There is a single listener instance, so stop() unregisters exactly what start()
         * registered.
         */
        private val sensorListener = VisualSensorListener(this, this@VisualDetector)

        fun start() {
            // On a device with no magnetometer, getDefaultSensor returns null and start does
            // nothing.
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
                sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_UI)
            }
        }

        fun stop() {
            sensorManager.unregisterListener(sensorListener)
            // Also silences the alert stream, so soundPool must still be unreleased whenever this
            // runs.
            soundPool.stop(soundStreamId2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        try {
            // If loading the ad throws, the ad on the application object is cleared and onCreate
            // carries on.
            InterstitialAd.load(this, (application as GlobalVal).interstitialAdUnitId, AdRequest.Builder().build(), GlobalValBinding(this, 3))
        } catch (e: Exception) {
            (application as GlobalVal).interstitialAd = null
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(DetectorCallbackTask(this, cameraProviderFuture, 1), mainExecutor)
        binding.zoomSeekBar.setOnSeekBarChangeListener(ZoomSeekBarListener(this, 1))
        val scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Until the pinch adds up to a whole step the span is not taken, so slow pinches add up.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Worked example: a factor of 1.07 gives a step of 7 and 0.96 gives -4. toInt
                // truncates toward zero, so 1.008 gives 0. The SeekBar keeps the sum between 0 and
                // its max.
                val step = ((detector.scaleFactor - 1f) * 100).toInt()
                if (step == 0) return false
                binding.zoomSeekBar.progress += step
                return true
            }
        })
        binding.previewView.setOnTouchListener(DetectorTouchListener(1, scaleGestureDetector))
        // Before the camera is bound, a double tap only resets the bar.
        binding.zoomLabel.setOnTouchListener(DetectorTouchListener(2, DoubleTapDetector {
            binding.zoomSeekBar.progress = 0
            camera?.cameraControl?.setLinearZoom(0f)
        }))

        binding.emGauge.setMaxGaugeVal(200.0)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        maxVolumeIndex = audioManager.getStreamMaxVolume(streamType)
        defaultVolume = maxVolumeIndex * 0.3f
        // The hardware volume keys adjust STREAM_MUSIC while this screen is in front.
        volumeControlStream = streamType
        soundPool = SoundPool.Builder().setMaxStreams(2).build()
        // The listener is set before load() so that the completion callback cannot be missed.
        soundPool.setOnLoadCompleteListener(SoundLoadListener(this, 3))
        soundIdScanLevel2 = soundPool.load(this, R.raw.scan_sound_2, 1)
        mMagneticField = MagneticField()

        binding.startButton.setOnClickListener(VisualClickListener(this, 0))
        binding.stopButton.setOnClickListener(VisualClickListener(this, 1))
        binding.soundButton.setOnClickListener(VisualClickListener(this, 2))
        binding.menuButton.setOnClickListener(DrawerClickListener(binding.drawerLayout, binding.leftDrawer, 1))
        binding.closeButtonDrawer.setOnClickListener(DrawerToggleListener(binding.drawerLayout, 1))
        binding.settingButton.setOnClickListener(DrawerTargetClickListener(this, binding.drawerLayout, 1))
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))
    }

    /** Sets the speaker and its icon; switching it off stops the alert sound. */
    fun setSpeaker(on: Boolean) {
        isSpeakerOn = on
        // Switching the sound on does not start a sound by itself.
        if (!on) soundPool.stop(soundStreamId2)
        binding.soundButton.setImageResource(if (on) R.drawable.speaker_on_button else R.drawable.speaker_off_button)
    }

    override fun onResume() {
        super.onResume()
        val pref = getSharedPreferences("settings", MODE_PRIVATE)
        // Re-read on every resume, so a level stored while the screen was away takes effect. For
        // example, level -1 gives 57.
        REFERENCE_VAL = 54 - 3 * pref.getInt("sensorVal$TAG", 0)
        setSpeaker(pref.getBoolean("sound$TAG", true))
        // onPause removes this post again if the screen leaves before the 300 ms are up.
        handler.postDelayed(VisualTask(this, 1), 300)
        // Shows the calibration guide unless "dont_show_again" is set in the same preferences.
        AppUtils.setupSystemUi(this, false)
    }

    override fun onPause() {
        super.onPause()
        // Null matches every pending callback and message, including the delayed resume task.
        handler.removeCallbacksAndMessages(null)
        // isDetecting is left as it is, so resumeReading can restart the sensor.
        mMagneticField?.stop()
    }

    override fun onDestroy() {
        // Released before super.onDestroy. After this the pool must not be used.
        soundPool.release()
        super.onDestroy()
    }
}
