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

import androidx.drawerlayout.widget.DrawerLayout

import com.github.anastr.speedviewlib.RaySpeedometer
import com.jjoe64.graphview.GraphView

import databinding.ActivityMetalDetector22Binding
import drawer.DrawerItem
import drawer.DrawerItemAdapter

import java.lang.ref.WeakReference
import java.util.ArrayList

class MetalDetector22 : f.n_2() {

    lateinit var binding: ActivityMetalDetector22Binding
    lateinit var adView: o3.i_2

    lateinit var leftDrawer: LinearLayout
    lateinit var drawerLayout: DrawerLayout

    var progressBar: ProgressBar? = null

    /**
     * The SoundPool itself; it is non-null only between onStart and onStop.
     */
    var playingStreamId : SoundPool? = null

    var secondStreamId: Int = 0
    var scanStream2Id: Int = 0
    var audioManager : AudioManager? = null
    var isPlaying = false
    var scanSoundId1 = 0
    var scanSoundId2 = 0

    var volume: Float = 0f

    var soundEnabled: Boolean = true

    var isScanning: Boolean = false

    val maxGauge = 120.0f

    var gaugeView: RaySpeedometer? = null

    var currentText: TextView? = null

    var graphView: GraphView? = null
    val handler: Handler = Handler(Looper.getMainLooper())
    lateinit var mTimer: GraphUpdateTask

    var series: h6.d_2? = null

    var scaleFactor: Double = 1.0
    val maxValue: Int = 120

    var sensorDelayValue = 54

    var lastReading = 0.0

    var sensorHelper: MetalSensorController? = null

    lateinit var pref: SharedPreferences
    lateinit var prefsEditor: SharedPreferences.Editor

    /**
     * Registered with the back dispatcher in onCreate.
     */
    val backPressedCallback: androidx.fragment.app.d0_2 =
        androidx.fragment.app.d0_2(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMetalDetector22Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Request and size are kept on the application object, so they are built once per process
        // and reused by later activities.
        if ((application as GlobalVal).adRequest == null) {
            (application as GlobalVal).adRequest = o3.f_2(o3.e_2())
        }

        if ((application as GlobalVal).adSize == null) {
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val adWidthPixels: Int = displayMetrics.widthPixels
            val density: Float = displayMetrics.density
            // Ad width in density-independent pixels, e.g. 1080 px / 2.625 = 411.
            val adWidth: Int = (adWidthPixels / density).toInt()
            (application as GlobalVal).adSize = o3.g_2.a(this, adWidth)
        }

        // Any failure while building the banner is ignored so the rest of the screen still sets
        // up.
        try {
            adView = o3.i_2(this)
            binding.adViewContainer.addView(adView)
            adView.setAdUnitId((application as GlobalVal).bannerAdUnitId)
            adView.setAdSize((application as GlobalVal).adSize!!)
            adView.b((application as GlobalVal).adRequest!!)
        } catch (e: Exception) { }

        val sharedPrefs =
            getSharedPreferences(getString(R.string.my_preferences), Context.MODE_PRIVATE)
        val sharedPrefsEd: SharedPreferences.Editor = sharedPrefs.edit()
        var launchCount: Long = sharedPrefs.getLong("launch_count", 0)
        launchCount += 1
        sharedPrefsEd.putLong("launch_count", launchCount)
        sharedPrefsEd.apply()
        // The counter is saved before this check, so only even launches (2, 4, 6, ...) request an
        // interstitial; the first launch never does, and odd launches clear any stored one.
        if (launchCount.rem(2).compareTo(0L) == 0) {
            val adRequest0: o3.e_2 = o3.e_2()
            val adRequest: o3.f_2 = o3.f_2(adRequest0)
            try {
                z3.a_2.a(this, (application as GlobalVal).interstitialAdUnitID, adRequest,
                    InterstitialLoadCallback(this, 2)
                )
            } catch (e: Exception) {
                (application as GlobalVal).interstitialAd = null
            }
        } else {
            (application as GlobalVal).interstitialAd = null
        }

        onBackPressedDispatcher.a(this, backPressedCallback)

        // Keeps the display on while readings are shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        progressBar = findViewById<View>(R.id.simpleProgressBar) as ProgressBar
        sensorHelper = MetalSensorController(this, this)

        pref = getSharedPreferences("settings", Context.MODE_PRIVATE)
        prefsEditor = pref.edit()

        gaugeView =
            findViewById<View>(R.id.ray_gauge_view) as RaySpeedometer
        gaugeView!!.m(0.0f, maxGauge)
        gaugeView!!.setDegreeBetweenMark(4)
        gaugeView!!.setWithEffects(true)

        currentText =
            findViewById(R.id.textViewCurrent)

        graphView =
            findViewById<View>(R.id.graph) as GraphView
        graphView!!.gridLabelRenderer.a.h = false
        val gridLabelRenderer = graphView!!.gridLabelRenderer
        gridLabelRenderer.a.g = Color.parseColor("#212121")
        gridLabelRenderer.b()
        graphView!!.gridLabelRenderer.a.d = Color.parseColor("#212121")
        graphView!!.gridLabelRenderer.a.f = 0
        graphView!!.gridLabelRenderer.a.j = true
        graphView!!.gridLabelRenderer.r = 5

        series = h6.d_2()
        series!!.h.a = 3
        series!!.c = Color.WHITE
        series!!.h.b = true
        // Attach the series to the graph and refresh it
        val graph = graphView!!
        val attachedSeries: h6.b_2 = series!!
        // The series keeps only a weak reference back to the graph, while the graph holds the
        // series strongly.
        attachedSeries.f.add(WeakReference(graph))
        graph.M.add(attachedSeries)
        graph.b(false)
        graphView!!.viewport.o = true
        graphView!!.viewport.q = 3
        graphView!!.viewport.e.a = 0.0
        graphView!!.viewport.e.b = maxValue.toDouble()
        graphView!!.viewport.g = true
        graphView!!.viewport.p = true
        graphView!!.viewport.r = 3
        graphView!!.viewport.e.d = 0.0
        graphView!!.viewport.e.c = 200.0

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        val percent = currentVolume / maxVolume
        // Example: a stream maximum of 15 gives targetVolume 4.5, so volume becomes 4.5 when the
        // condition holds and stays 0 otherwise.
        val targetVolume = maxVolume * 0.3f
        if(percent > targetVolume || percent < 0.25f * targetVolume)
        {
            volume = targetVolume
        }

        setVolumeControlStream(AudioManager.STREAM_MUSIC)

        leftDrawer = findViewById(R.id.LeftDrawer)
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val listViewItems: ListView =
            findViewById<View>(R.id.ListView) as ListView
        val appInfoList = ArrayList<DrawerItem>()
        appInfoList.add(DrawerItem(R.drawable.app_icon_round, "Usage", getString(R.string.app_info)))
        listViewItems.adapter = DrawerItemAdapter(this, appInfoList)

        findViewById<ImageButton>(R.id.share_button_drawer).setOnClickListener(MenuClickListener22(this, 0))
        findViewById<ImageButton>(R.id.close_button_drawer).setOnClickListener(MenuClickListener22(this, 1))
        listViewItems.onItemClickListener = DrawerItemClickListener(appInfoList, this, 1)

        progressBar!!.progress = 0

        findViewById<ImageButton>(R.id.infoButton).setOnClickListener(MenuClickListener22(this, 2))
        binding.calibrationButton.setOnClickListener(MenuClickListener22(this, 3))
        val speakerOnOffButton = findViewById<ImageButton>(R.id.speakerOnOffButton)
        speakerOnOffButton.setOnClickListener(SpeakerToggleListener22(this, speakerOnOffButton, 0))
        binding.homeButton.setOnClickListener(MenuClickListener22(this, 4))
        findViewById<ImageButton>(R.id.setting_button).setOnClickListener(SpeakerToggleListener22(this, speakerOnOffButton, 1))

        // Must exist before onResume, which posts it on the handler.
        mTimer = GraphUpdateTask(this, 0)
    }

    override fun onDestroy() {
        adView.a()
        super.onDestroy()
    }

    override fun onPause() {
        adView.c()
        super.onPause()

        // Stop sensor updates while paused; onResume registers the listener again.
        if (sensorHelper != null) {
            when (sensorHelper!!.variant) {
                0 -> sensorHelper!!.sensorManager!!.unregisterListener(
                    sensorHelper!!.sensorListener
                )

                else -> sensorHelper!!.sensorManager!!.unregisterListener(sensorHelper!!.sensorListener)
            }
        }
        // Cancels the graph update posted in onResume so it does not run while paused.
        handler.removeCallbacks(mTimer)
        // onPause always falls between onStart and onStop, so the pool is non-null here.
        if (soundEnabled) {
            playingStreamId!!.stop(secondStreamId)
            playingStreamId!!.stop(scanStream2Id)
        }
        // On API 34 and later the transition goes through a different call; older versions use the
        // deprecated overridePendingTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            h2.b_2.u(this)
        else @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }

    override fun onResume() {
        super.onResume()
        adView.d()
        // Maps the setting -2..2 to 60..48 in steps of 3, with higher settings giving smaller
        // values; any other stored value keeps the previous one, initially 54.
        when (pref.getInt(
            "sensorValMetalDetector22",
            0
        )) {
            -2 -> {
                sensorDelayValue = 60
            }

            -1 -> {
                sensorDelayValue = 57
            }

            0 -> {
                sensorDelayValue = 54
            }

            1 -> {
                sensorDelayValue = 51
            }

            2 -> {
                sensorDelayValue = 48
            }
        }
        // An unrecognised value leaves the current background unchanged.
        when (pref.getString("backgroundMetalDetector22", "image_01")) {
            "image_01" -> drawerLayout.setBackgroundResource(R.drawable.metal_surface_background01)
            "image_02" -> drawerLayout.setBackgroundResource(R.drawable.gold_surface_background01)
            "image_03" -> drawerLayout.setBackgroundResource(R.drawable.blue_wave_background01)
        }

        val soundMeter = findViewById<ImageButton>(R.id.speakerOnOffButton)
        soundEnabled = pref.getBoolean("soundMetalDetector22", true)
        if (soundEnabled) {
            soundEnabled = true
            soundMeter.setImageResource(R.drawable.speaker_on_button_dark)
        } else {
            soundEnabled = false
            soundMeter.setImageResource(R.drawable.speaker_off_button_dark)
        }
        // Loop count -1 repeats the sound until stopped; the stream id is kept so onPause can stop
        // it.
        if (isPlaying && soundEnabled) {
            isScanning = true
            secondStreamId = playingStreamId!!.play(
                scanSoundId1,
                volume,
                volume,
                1,
                -1,
                1.0f
            )
            audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, volume.toInt(), 0)
        }
        sensorHelper?.registerListener()
        // The first graph update runs 890 ms after resuming.
        handler.postDelayed(mTimer, 890L)
        a0.q_2.b(this, false)
    }

    override fun onStart() {
        super.onStart()
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // A new pool is built on every start and released in onStop, so the sound ids below are
        // reloaded each time and never point into a released pool.
        playingStreamId = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(5)
            .build()
        playingStreamId!!.setOnLoadCompleteListener(SoundLoadListener(this, 2))
        scanSoundId1 = playingStreamId!!.load(this, R.raw.scan_sound_1, 1)
        scanSoundId2 = playingStreamId!!.load(this, R.raw.scan_sound_2, 1)
    }

    override fun onStop() {
        super.onStop()
        playingStreamId?.release()
        playingStreamId = null
    }

    /**
     * Every activity started from here gets the same fade transition.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            h2.b_2.A(this)
        else @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {
        const val initialState = 0
    }
}
