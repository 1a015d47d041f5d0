/*
 * Runs a metal-detector screen that shows a reading on a ray gauge, a text field and a scrolling
 * line graph, with looping scan sounds, a side drawer and banner and interstitial ads. onCreate
 * builds the views, ads, volume target and click listeners, and creates GraphUpdateTask last.
 * onStart creates the SoundPool and loads two sounds, and onStop releases it again. onResume
 * applies the stored calibration, background and sound settings, restarts the loop sound if
 * needed, registers the sensor listener and posts the timer. onPause undoes the sensor, timer and
 * sound work. Many fields are public @JvmField so that the helper classes, which receive this
 * activity, can read and write them.
 */
package keum.daniel25.metaldetector

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout

import com.github.anastr.speedviewlib.RaySpeedometer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.jjoe64.graphview.GraphView
import com.jjoe64.graphview.series.DataPoint
import com.jjoe64.graphview.series.LineGraphSeries

import app.detector.DetectorItem
import app.detector.DetectorListAdapter
import keum.daniel25.metaldetector.databinding.ActivityMetalDetector22Binding
import util.AppUtils

import java.util.ArrayList

class MetalDetector22 : AppCompatActivity() {

    lateinit var binding: ActivityMetalDetector22Binding
    lateinit var adView: AdView

    lateinit var leftDrawer: LinearLayout
    lateinit var drawerLayout: DrawerLayout

    var progressBar: ProgressBar? = null

    /**
     * Built in onStart and released and nulled in onStop, so it is non-null only between those
     * calls; onResume and onPause dereference it inside that window.
     */
    @JvmField var soundPool : SoundPool? = null

    /**
     * Stream ids returned by SoundPool.play; onPause stops both. Only firstStreamId is assigned in
     * this class.
     */
    @JvmField var firstStreamId: Int = 0
    @JvmField var secondStreamId: Int = 0
    var audioManager : AudioManager? = null
    /**
     * Read in onResume to decide whether the loop sound restarts; it is not set in this class.
     */
    @JvmField var isPlaying = false
    var scanSound1Id = 0
    var scanSound2Id = 0

    /**
     * Counted in stream volume steps. onResume passes it as the SoundPool play volume and,
     * truncated to Int, to setStreamVolume.
     */
    var targetVolume: Float = 0f

    @JvmField var soundEnabled: Boolean = true

    @JvmField var isSoundActive: Boolean = false

    val maxGauge = 120.0f

    var gaugeView: RaySpeedometer? = null

    var magneticValueText: TextView? = null

    @JvmField var graphView: GraphView? = null
    /**
     * Bound to the main looper, so mTimer runs on the UI thread.
     */
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * lateinit, assigned at the end of onCreate; onResume posts it and onPause removes it.
     */
    lateinit var mTimer: GraphUpdateTask

    @JvmField var series: LineGraphSeries<DataPoint>? = null

    @JvmField var graphLastXValue: Double = 1.0
    @JvmField val viewportRange: Int = 120

    /**
     * Replaced in onResume from the stored calibration step, and stays 54 until then.
     */
    @JvmField var sensorOffset = 54

    @JvmField var lastValue = 0.0

    var sensorHelper: MetalSensorController? = null

    lateinit var pref: SharedPreferences
    lateinit var prefsEditor: SharedPreferences.Editor

    /**
     * Disables itself before calling onBackPressed, so the dispatcher skips this callback and the
     * default back handling runs. It then opens MainActivity with NEW_TASK and TASK_ON_HOME.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onBackPressed()
            startActivity(Intent(this@MetalDetector22, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMetalDetector22Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The request is built once and cached on the application object, so later screens reuse
        // it.
        if ((application as GlobalVal).adRequest == null) {
            (application as GlobalVal).adRequest = AdRequest.Builder().build()
        }

        if ((application as GlobalVal).adSize == null) {
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val adWidthPixels: Int = displayMetrics.widthPixels
            val density: Float = displayMetrics.density
            // Adaptive banner width in dp, for example 1080 px at density 2.625 gives 411.
            val adWidth: Int = (adWidthPixels / density).toInt()
            (application as GlobalVal).adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

        // Any failure is swallowed. If the AdView constructor throws, adView stays uninitialized,
        // which is why the lifecycle methods check isInitialized.
        try {
            adView = AdView(this)
            binding.adViewContainer.addView(adView)
            adView.setAdUnitId((application as GlobalVal).bannerAdUnitId)
            adView.setAdSize((application as GlobalVal).adSize!!)
            adView.loadAd((application as GlobalVal).adRequest!!)
        } catch (e: Exception) { }

        val sharedPrefs =
            getSharedPreferences(getString(R.string.my_preferences), Context.MODE_PRIVATE)
        val sharedPrefsEd: SharedPreferences.Editor = sharedPrefs.edit()
        // Counts onCreate calls across launches. The interstitial loads only on even counts: the
        // first creation stores 1 and skips, the second stores 2 and loads.
        var launchCount: Long = sharedPrefs.getLong("launch_count", 0)
        launchCount += 1
        sharedPrefsEd.putLong("launch_count", launchCount)
        sharedPrefsEd.apply()
        if (launchCount % 2 == 0L) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            try {
                InterstitialAd.load(this, (application as GlobalVal).interstitialAdUnitId, adRequest,
                    GlobalValBinding(this, 2)
                )
            } catch (e: Exception) {
                (application as GlobalVal).interstitialAd = null
            }
        } else {
            (application as GlobalVal).interstitialAd = null
        }

        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        progressBar = findViewById<View>(R.id.simpleProgressBar) as ProgressBar
        // Created here, but its listener is not registered until onResume.
        sensorHelper = MetalSensorController(this, this)

        pref = getSharedPreferences("settings", Context.MODE_PRIVATE)
        prefsEditor = pref.edit()

        gaugeView =
            findViewById<View>(R.id.ray_gauge_view) as RaySpeedometer
        // The gauge scale runs from 0 to maxGauge, which is 120.
        gaugeView!!.setMinMaxSpeed(0.0f, maxGauge)
        gaugeView!!.setDegreeBetweenMark(4)
        gaugeView!!.setWithEffects(true)

        magneticValueText =
            findViewById(R.id.textViewCurrent)

        graphView =
            findViewById<View>(R.id.graph) as GraphView
        // Horizontal labels are hidden and also drawn transparent, so only the vertical axis is
        // labelled.
        graphView!!.gridLabelRenderer.isHorizontalLabelsVisible = false
        graphView!!.gridLabelRenderer.gridColor = Color.parseColor("#212121")
        graphView!!.gridLabelRenderer.verticalAxisTitleColor = Color.parseColor("#212121")
        graphView!!.gridLabelRenderer.horizontalLabelsColor = Color.TRANSPARENT
        graphView!!.gridLabelRenderer.isHighlightZeroLines = true
        graphView!!.gridLabelRenderer.numHorizontalLabels = 5

        series = LineGraphSeries()
        series!!.thickness = 3
        series!!.color = Color.WHITE
        series!!.isDrawBackground = true
        // Attach the series to the graph and refresh it
        // The series keeps only a weak reference back to the graph, while the graph holds the
        // series strongly.
        graphView!!.addSeries(series)
        // Fixed window: x runs from 0 to viewportRange (120) and y from 0 to 200, so larger values
        // leave the visible area.
        graphView!!.viewport.setXAxisBoundsManual(true)
        graphView!!.viewport.setMinX(0.0)
        graphView!!.viewport.setMaxX(viewportRange.toDouble())
        graphView!!.viewport.setScrollable(true)
        graphView!!.viewport.setYAxisBoundsManual(true)
        graphView!!.viewport.setMinY(0.0)
        graphView!!.viewport.setMaxY(200.0)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        val percent = currentVolume / maxVolume
        // Example: a stream maximum of 15 gives targetVolume 4.5 steps, taken when the current
        // volume is above 30% or below 7.5% of the maximum; otherwise the current volume stays.
        val targetVolume = maxVolume * 0.3f
        this.targetVolume = currentVolume.toFloat()
        // The lower bound is 0.25 × 0.3 = 0.075 of the maximum.
        if(percent > 0.3f || percent < 0.25f * 0.3f)
        {
            this.targetVolume = targetVolume
        }

        // Hardware volume keys now adjust the music stream, the same stream onResume sets.
        setVolumeControlStream(AudioManager.STREAM_MUSIC)

        leftDrawer = findViewById(R.id.LeftDrawer)
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val listViewItems: ListView =
            findViewById<View>(R.id.ListView) as ListView
        // The drawer list holds a single entry.
        val appInfoList = ArrayList<DetectorItem>()
        appInfoList.add(DetectorItem(R.drawable.app_icon_round, "Usage", getString(R.string.app_info)))
        listViewItems.adapter = DetectorListAdapter(this, appInfoList)

        // The integer argument picks the action inside each listener class. MenuClickListener22
        // uses codes 0 to 4 and SpeakerToggleListener22 uses codes 0 and 1, both sharing the
        // speaker button.
        findViewById<ImageButton>(R.id.share_button_drawer).setOnClickListener(MenuClickListener22(this, 0))
        findViewById<ImageButton>(R.id.close_button_drawer).setOnClickListener(MenuClickListener22(this, 1))
        listViewItems.onItemClickListener = DrawerItemClickListener(appInfoList, this, 1)

        progressBar!!.progress = 0

        findViewById<ImageButton>(R.id.infoButton).setOnClickListener(MenuClickListener22(this, 2))
        binding.calibrationButton.setOnClickListener(MenuClickListener22(this, 4))
        val speakerOnOffButton = findViewById<ImageButton>(R.id.speakerOnOffButton)
        speakerOnOffButton.setOnClickListener(SpeakerToggleListener22(this, speakerOnOffButton, 0))
        binding.homeButton.setOnClickListener(MenuClickListener22(this, 3))
        findViewById<ImageButton>(R.id.setting_button).setOnClickListener(SpeakerToggleListener22(this, speakerOnOffButton, 1))

        // Created last, so every view it may use already exists; the first post happens in
        // onResume.
        mTimer = GraphUpdateTask(this, 0)
    }

    override fun onDestroy() {
        // Guarded because AdView construction inside the try block can fail before the field is
        // assigned.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        if (::adView.isInitialized) adView.pause()
        super.onPause()

        if (sensorHelper != null) {
            // Both branches make the same call, so the listener is unregistered whatever the mode.
            when (sensorHelper!!.mode) {
                0 -> sensorHelper!!.sensorManager!!.unregisterListener(
                    sensorHelper!!.sensorListener
                )

                else -> sensorHelper!!.sensorManager!!.unregisterListener(sensorHelper!!.sensorListener)
            }
        }
        // Removes the pending tick so the graph stops while paused; onResume posts it again.
        handler.removeCallbacks(mTimer)
        // The streams are stopped only when sound is enabled. SoundPool still exists here because
        // onStop runs after onPause.
        if (soundEnabled) {
            soundPool!!.stop(firstStreamId)
            soundPool!!.stop(secondStreamId)
        }
        // API 34 and above use overrideActivityTransition; older versions fall back to the
        // deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out)
        else @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }

    override fun onResume() {
        super.onResume()
        if (::adView.isInitialized) adView.resume()
        // Calibration step from settings, mapped 3 units per step: -2→60, -1→57, 0→54, 1→51, 2→48.
        // Any other value keeps the previous offset.
        when (pref.getInt(
            "sensorValMetalDetector22",
            0
        )) {
            -2 -> {
                sensorOffset = 60
            }

            -1 -> {
                sensorOffset = 57
            }

            0 -> {
                sensorOffset = 54
            }

            1 -> {
                sensorOffset = 51
            }

            2 -> {
                sensorOffset = 48
            }
        }
        // An unknown key leaves the current background unchanged.
        when (pref.getString("backgroundMetalDetector22", "image_01")) {
            "image_01" -> drawerLayout.setBackgroundResource(R.drawable.metal_surface_background01)
            "image_02" -> drawerLayout.setBackgroundResource(R.drawable.gold_surface_background01)
            "image_03" -> drawerLayout.setBackgroundResource(R.drawable.blue_wave_background01)
        }

        val speakerIcon = findViewById<ImageButton>(R.id.speakerOnOffButton)
        // Re-read on each resume so a change made in settings takes effect. The branches below
        // keep the value and only swap the speaker icon.
        soundEnabled = pref.getBoolean("soundMetalDetector22", true)
        if (soundEnabled) {
            soundEnabled = true
            speakerIcon.setImageResource(R.drawable.speaker_on_button_dark)
        } else {
            soundEnabled = false
            speakerIcon.setImageResource(R.drawable.speaker_off_button_dark)
        }
        if (isPlaying && soundEnabled) {
            isSoundActive = true
            // Loop count -1 repeats without end, at priority 1 and normal rate. The id is kept so
            // onPause can stop it.
            firstStreamId = soundPool!!.play(
                scanSound1Id,
                targetVolume,
                targetVolume,
                1,
                -1,
                1.0f
            )
            // Truncates the target, for example 4.5 becomes step 4.
            audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume.toInt(), 0)
        }
        sensorHelper?.registerListener()
        // The first graph update runs 890 ms after resuming.
        handler.postDelayed(mTimer, 890L)
        AppUtils.setupSystemUi(this, false)
    }

    override fun onStart() {
        super.onStart()
        // SoundPool is rebuilt on every start because onStop releases it. Up to 5 streams can play
        // at once.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(5)
            .build()
        // Loading is asynchronous. Completion is reported to SoundLoadListener, which gets this
        // activity and code 2.
        soundPool!!.setOnLoadCompleteListener(SoundLoadListener(this, 2))
        scanSound1Id = soundPool!!.load(this, R.raw.scan_sound_1, 1)
        scanSound2Id = soundPool!!.load(this, R.raw.scan_sound_2, 1)
    }

    override fun onStop() {
        super.onStop()
        // The null assignment makes later safe calls on soundPool do nothing until onStart builds
        // a new pool.
        soundPool?.release()
        soundPool = null
    }

    /**
     * Every activity started from here, including MainActivity from the back callback, opens with
     * the fade transition.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out)
        else @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
