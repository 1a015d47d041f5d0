/*
 * Runs a camera screen with three parts: a back-camera preview with pinch and seek-bar zoom, a
 * compass fed by the rotation-vector sensor, and a magnetic reading whose listener is registered
 * only between start and stop. Clicks reach the static handlers in the companion, which flip
 * isDetecting and post the magnetometer start, or the stop work, to the main-thread handler.
 * onResume reloads the saved sensitivity and speaker choice and registers the orientation
 * listener. onPause cancels everything posted to the handler and unregisters both sensors, and
 * onDestroy releases the sound pool.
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
import app.detector.OrientationListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.common.util.concurrent.ListenableFuture
import util.AppUtils
import keum.daniel25.metaldetector.databinding.LayoutBinding
import keum.daniel25.metaldetector.utils.CompassView

/**
 * The camera detector screen with a compass: the preview with zoom, the metal reading of the
 * magnetometer between start and stop, and the heading of the rotation-vector sensor.
 */
class CompassDetector : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun onStartClick(detector: CompassDetector, v: View) {
            // Set before posting because onPause removes pending posts; resumeReading then still
            // finds detection on.
            detector.isDetecting = true
            detector.handler.post(CompassMagneticFieldStarter(detector))
        }

        @JvmStatic
        fun onStopClick(detector: CompassDetector, v: View) {
            detector.isDetecting = false
            detector.mMagneticField?.stop()
            detector.handler.post(CompassTask(detector, 0))
        }

        @JvmStatic
        fun onSoundClick(detector: CompassDetector, v: View) {
            detector.setSpeaker(!detector.isSpeakerOn)
            // Saved under the same "sound" plus TAG key that onResume reads, so the choice
            // survives leaving the screen.
            detector.getSharedPreferences("settings", MODE_PRIVATE).edit()
                .putBoolean("sound${detector.TAG}", detector.isSpeakerOn).apply()
        }

        /** Shows the idle reading after a stop. */
        @JvmStatic
        fun updateReading(detector: CompassDetector) {
            with(detector) {
                // The stored value is reset to 0 so the gauge and bar match the idle text.
                magnitudeVal = 0.0
                emGauge.setGaugeVal(magnitudeVal)
                currentMagneticValText.setText(R.string.camera_initial_reading)
                simpleProgressBar.progress = 0
                binding.metalDetectionSignalLayout.visibility = View.INVISIBLE
            }
        }

        /** Brings the magnetometer back after onResume if detection was on. */
        @JvmStatic
        fun resumeReading(detector: CompassDetector) {
            if (detector.isDetecting) detector.mMagneticField?.start()
        }

        @JvmStatic
        fun onSoundLoaded(detector: CompassDetector, soundPool: SoundPool, sampleId: Int, status: Int) {
            detector.loadedSound = true
        }

        @JvmStatic
        fun applyReading(detector: CompassDetector, cameraProviderFuture: ListenableFuture<*>) {
            // get waits for the provider if the future has not completed yet.
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(detector.binding.previewView.surfaceProvider)
            // Unbinding first clears any use case bound earlier, so binding again does not
            // conflict with an old preview.
            cameraProvider.unbindAll()
            // The camera follows this activity's lifecycle; the stored handle is what the zoom
            // reset reaches through cameraControl.
            detector.camera = cameraProvider.bindToLifecycle(detector, CameraSelector.DEFAULT_BACK_CAMERA, preview)
        }

        @JvmStatic
        fun handleScaleTouch(scaleGestureDetector: ScaleGestureDetector, v: View, event: MotionEvent): Boolean {
            scaleGestureDetector.onTouchEvent(event)
            // Returning true claims the whole gesture, so the detector keeps getting the move
            // events a pinch needs.
            return true
        }

        @JvmStatic
        fun onPanelClick(drawer: DrawerLayout, panel: LinearLayout, v: View) {
            drawer.openDrawer(panel)
        }

        @JvmStatic
        fun onDrawerItemClick(detector: CompassDetector, drawer: DrawerLayout, v: View) {
            drawer.closeDrawers()
            val settingsDialogFragment = SettingsDialogFragment()
            // Kind 12 sends the dialog's changes to this screen through ClickAction; the sound
            // button goes along, although that path updates the icon through setSpeaker.
            settingsDialogFragment.settingsStore = ClickAction(detector, 12, detector.binding.soundButton)
            settingsDialogFragment.show(detector.supportFragmentManager, detector.TAG)
        }

        @JvmStatic
        fun onMenuClick(drawer: DrawerLayout, v: View) {
            drawer.closeDrawers()
        }
    }

    lateinit var binding: LayoutBinding
    @JvmField var mMagneticField: MagneticField? = null
    @JvmField var camera: Camera? = null
    /**
     * Main-looper handler; onPause clears all of its pending posts at once.
     */
    val handler = Handler(Looper.getMainLooper())
    val TAG = "CompassDetector"
    @JvmField var lastValues: FloatArray? = null
    lateinit var compassView: CompassView
    lateinit var sensorManager: SensorManager
    val orientationListener = OrientationListener(this)
    var isDetecting = false

    /**
     * Read through binding on each access, so these are usable only after onCreate has set it.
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
    var defaultVolume = 0f

    /** The magnetometer registration with CompassSensorListener, and the signal views it drives. */
    inner class MagneticField {
        var mGeomagnetic: FloatArray? = null
        val MAGNETIC_FILED_ALPHA = 0.5f
        val metalDetectionSignalLayout get() = binding.metalDetectionSignalLayout
        val metalDetectionSignalLamp get() = binding.metalDetectionSignalLamp
        val metalDetectionSignalText get() = binding.metalDetectionSignalText
        /**
         * The listener gets both this holder and the activity; start and stop use the activity's
         * sensorManager and soundPool.
         */
        private val sensorListener = CompassSensorListener(this, this@CompassDetector)

        fun start() {
            // On a device with no magnetometer, no listener is registered and no reading arrives,
            // without an error.
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
                sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_UI)
            }
        }

        fun stop() {
            sensorManager.unregisterListener(sensorListener)
            // Stopping the stream too means a stop never leaves the alert playing.
            soundPool.stop(soundStreamId2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        compassView = binding.compassView
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        try {
            // If loading throws, the stored interstitial is cleared, so the main screen has none
            // to show.
            InterstitialAd.load(this, (application as GlobalVal).interstitialAdUnitId, AdRequest.Builder().build(), GlobalValBinding(this, 0))
        } catch (e: Exception) {
            (application as GlobalVal).interstitialAd = null
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(DetectorCallbackTask(this, cameraProviderFuture, 0), mainExecutor)
        binding.zoomSeekBar.setOnSeekBarChangeListener(ZoomSeekBarListener(this, 0))
        val scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Until the pinch adds up to a whole step the span is not taken, so slow pinches add up.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Example: a scale factor of 1.034 gives a step of 3. A factor of 0.996 gives 0,
                // so the event is not taken and the factor keeps adding up.
                val step = ((detector.scaleFactor - 1f) * 100).toInt()
                if (step == 0) return false
                binding.zoomSeekBar.progress += step
                return true
            }
        })
        binding.previewView.setOnTouchListener(DetectorTouchListener(0, scaleGestureDetector))
        // A double tap on the zoom label resets the slider and the camera's zoom together.
        binding.zoomLabel.setOnTouchListener(DetectorTouchListener(2, DoubleTapDetector {
            binding.zoomSeekBar.progress = 0
            camera?.cameraControl?.setLinearZoom(0f)
        }))

        binding.emGauge.setMaxGaugeVal(200.0)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        maxVolumeIndex = audioManager.getStreamMaxVolume(streamType)
        // 30% of the stream's maximum, e.g. 4.5 when the maximum index is 15.
        defaultVolume = maxVolumeIndex * 0.3f
        // The volume keys on this screen then adjust the music stream.
        volumeControlStream = streamType
        soundPool = SoundPool.Builder().setMaxStreams(2).build()
        soundPool.setOnLoadCompleteListener(SoundLoadListener(this, 0))
        // Loading is asynchronous; loadedSound turns true only when the load listener reports
        // back.
        soundIdScanLevel2 = soundPool.load(this, R.raw.scan_sound_2, 1)
        // Created after sensorManager and soundPool are assigned, since its start and stop use
        // them.
        mMagneticField = MagneticField()

        binding.startButton.setOnClickListener(CompassClickListener(this, 0))
        binding.stopButton.setOnClickListener(CompassClickListener(this, 1))
        binding.soundButton.setOnClickListener(CompassClickListener(this, 2))
        binding.menuButton.setOnClickListener(DrawerClickListener(binding.drawerLayout, binding.leftDrawer, 0))
        binding.closeButtonDrawer.setOnClickListener(DrawerToggleListener(binding.drawerLayout, 0))
        binding.settingButton.setOnClickListener(DrawerTargetClickListener(this, binding.drawerLayout, 0))
        onBackPressedDispatcher.addCallback(this, DrawerBackCallback(this))
    }

    /** Sets the speaker and its icon; switching it off stops the alert sound. */
    fun setSpeaker(on: Boolean) {
        isSpeakerOn = on
        if (!on) soundPool.stop(soundStreamId2)
        binding.soundButton.setImageResource(if (on) R.drawable.speaker_on_button else R.drawable.speaker_off_button)
    }

    override fun onResume() {
        super.onResume()
        val pref = getSharedPreferences("settings", MODE_PRIVATE)
        // With no saved level the value is 0 and the threshold 54; a saved 1 gives 51.
        REFERENCE_VAL = 54 - 3 * pref.getInt("sensorVal$TAG", 0)
        setSpeaker(pref.getBoolean("sound$TAG", true))
        // If the screen pauses within the 300 ms, onPause removes this post before it runs.
        handler.postDelayed(CompassTask(this, 1), 300)
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
            sensorManager.registerListener(orientationListener, it, SensorManager.SENSOR_DELAY_UI)
        }
        AppUtils.setupSystemUi(this, false)
    }

    override fun onPause() {
        super.onPause()
        // Also drops a start still pending from onStartClick, so the magnetometer cannot register
        // after the pause.
        handler.removeCallbacksAndMessages(null)
        mMagneticField?.stop()
        sensorManager.unregisterListener(orientationListener)
    }

    override fun onDestroy() {
        // Released before super, so no sound stream of this screen outlives it.
        soundPool.release()
        super.onDestroy()
    }
}
