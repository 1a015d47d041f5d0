/*
 * Drives a metal-detector screen. onCreate builds the banner ad, counts launches to decide on an
 * interstitial, and sets up the gauge, wave view, live graph, volume level and drawer buttons. The
 * lifecycle methods then split the work: onStart builds a SoundPool and loads two scan sounds, and
 * onResume reads the "settings" preferences for sensitivity, background and sound, resumes a
 * looping sound and starts the sensor listener and the graph timer. onPause undoes the sensor,
 * timer and sounds, and onStop releases the pool. Click handlers and the timer each receive this
 * activity plus an integer index.
 */
package keum.daniel25.metaldetector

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
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.jjoe64.graphview.GraphView
import com.jjoe64.graphview.series.DataPoint
import com.jjoe64.graphview.series.LineGraphSeries
import util.AppUtils
import app.detector.DetectorItem
import app.detector.DetectorListAdapter
import keum.daniel25.metaldetector.databinding.ActivityMetalDetector11Binding
import keum.daniel25.metaldetector.utils.CircularWaveView
import keum.daniel25.metaldetector.utils.GaugeView

class MetalDetector11 : AppCompatActivity() {

    lateinit var binding: ActivityMetalDetector11Binding
    lateinit var adView: AdView
    lateinit var leftDrawer: LinearLayout
    lateinit var drawerLayout: DrawerLayout
    /**
     * Nullable because the pool exists only between onStart, which builds it, and onStop, which
     * releases it and sets it back to null; the !! uses elsewhere rely on that window.
     */
    @JvmField var soundPool: SoundPool? = null

    /**
     * Stream ids returned by SoundPool.play, which onPause uses to stop those streams; they only
     * refer to streams of the pool that issued them.
     */
    @JvmField var firstStreamId: Int = 0
    @JvmField var secondStreamId: Int = 0

    lateinit var audioManager: AudioManager
    @JvmField var scanPlaying: Boolean = false
    var scanSound1Id: Int = 0
    var scanSound2Id: Int = 0
    var maxVolume: Int = 0
    /**
     * Holds a volume in stream steps, not a 0..1 fraction; onResume truncates it with toInt when
     * setting the music stream volume, so 4.5 becomes step 4.
     */
    var targetVolume: Float = 0f
    @JvmField var isSoundActive: Boolean = false
    @JvmField var soundOn: Boolean = true
    lateinit var graphView: GraphView
    /**
     * Bound to the main looper, so mTimer runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    lateinit var mTimer: GraphUpdateTask
    lateinit var lineSeries: LineGraphSeries<DataPoint>
    @JvmField var graphLastXValue: Double = 1.0
    @JvmField val viewportRange = 120
    lateinit var verticalProgressBar: ProgressBar
    /**
     * Replaced in onResume from the stored sensitivity level; its starting value 54 equals the
     * level-0 mapping there.
     */
    @JvmField var sensorOffset: Int = 54
    @JvmField var lastValue: Double = 0.0
    lateinit var waveView: CircularWaveView
    lateinit var gaugeView: GaugeView
    var sensorHelper: MetalSensorController? = null
    lateinit var magneticValueText: TextView
    lateinit var pref: SharedPreferences
    lateinit var prefEditor: SharedPreferences.Editor

    /**
     * Registered in onCreate with the activity as lifecycle owner, so it only receives presses
     * while the activity is at least started.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressNavigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMetalDetector11Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Show a banner Ad
            // Create an ad request.
            if ((application as GlobalVal).bannerAdRequest == null) {
                (application as GlobalVal).bannerAdRequest = AdRequest.Builder().build()
            }

            // This block runs only while the cached size on the application object is null;
            // otherwise the stored size is reused.
            if ((application as GlobalVal).adSize == null) {
                // Calculate the adaptive banner width
                val displayMetrics = resources.displayMetrics
                // Converts pixels to density-independent units, e.g. 1080 px at density 3.0 gives
                // 360.
                val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                (application as GlobalVal).adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    adWidth
                )
            }

            // Begin loading the banner ad.
            try {
                // adView is assigned first inside the try, so if the AdView constructor throws,
                // the property stays uninitialized; that is why onPause, onResume and onDestroy
                // check isInitialized.
                adView = AdView(this)
                binding.adViewContainer.addView(adView)
                adView.adUnitId = (application as GlobalVal).bannerAdUnitId
                adView.setAdSize((application as GlobalVal).adSize!!)
                adView.loadAd((application as GlobalVal).bannerAdRequest!!)
            } catch (e: Exception) {
                // Ad loading failures are ignored
            }

        //load an interstitial ad on every second launch
        val sharedPrefs = getSharedPreferences(getString(R.string.my_preferences), MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        val launchCountKey = "launch_count"
        // The counter lives in the my_preferences file, separate from the "settings" file read in
        // onResume. The first launch stores 1 (odd, no interstitial), the second stores 2 and
        // loads one, the third stores 3 and skips, and so on.
        val launchCount = sharedPrefs.getLong(launchCountKey, 0) + 1
        editor.putLong(launchCountKey, launchCount)
        editor.apply()
        val adRequestForInterstitial: AdRequest
        if (launchCount % 2 == 0L) {
            //load an interstitial ad
            adRequestForInterstitial = AdRequest.Builder().build()
            try {
                // GlobalValBinding receives the load result with this activity and index 1. When
                // no load is started, or starting it throws, the application's cached
                // interstitialAd is cleared instead.
                InterstitialAd.load(
                    this,
                    (application as GlobalVal).interstitialAdUnitId,
                    adRequestForInterstitial, GlobalValBinding(this, 1)
                )
            } catch (e: Exception) {
                (application as GlobalVal).interstitialAd = null
            }
        } else {
            (application as GlobalVal).interstitialAd = null
        }



        onBackPressedDispatcher.addCallback(this, backPressCallback)


        /***************** Metal Sensor Helper
        *****************/
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Receives this activity for both parameters; onResume calls registerListener on it and
        // onPause unregisters its sensorListener.
        sensorHelper = MetalSensorController(this, this)
        // Initialize preferences
        val pref = getSharedPreferences("settings", MODE_PRIVATE)
        this.pref = pref
        this.prefEditor = pref.edit()

        // Initialize CircularWaveView
        waveView = findViewById(R.id.detection_wave_view)
        waveView.setAdjustedPositionVal(50f)

        // Initialize TextView
        magneticValueText = findViewById(R.id.textViewMagneticVal)

        // Initialize GaugeView
        gaugeView = findViewById(R.id.magnetic_gauge_view)
        gaugeView.setScaleVal(0.65f)
        gaugeView.bringToFront()
        // The gauge maximum of 200 matches the graph's y-axis maximum set below, so both views
        // share one scale.
        gaugeView.setMaxGaugeVal(200.0)



        /*************************************
        ***** Graph variable set-up
        ************************************/
        graphView = findViewById(R.id.graph)
        graphView.gridLabelRenderer.isHorizontalLabelsVisible = false
        graphView.gridLabelRenderer.gridColor = Color.parseColor("#848484")
        graphView.gridLabelRenderer.verticalAxisTitleColor = Color.WHITE
        graphView.gridLabelRenderer.horizontalLabelsColor = Color.TRANSPARENT
        graphView.gridLabelRenderer.isHighlightZeroLines = true
        graphView.gridLabelRenderer.numHorizontalLabels = 5

        lineSeries = LineGraphSeries()
        lineSeries.thickness = 3
        lineSeries.color = Color.WHITE // Set the color to white using setColor

        // Fill the area below the line
        lineSeries.isDrawBackground = true

        // Add the LineSeries to the GraphView
        graphView.addSeries(lineSeries)

        // Customize the viewport to accommodate the new value range and set styling
        val viewport = graphView.viewport
        // Manual x bounds fix the visible window at 120 units starting at 0, and scrolling lets
        // the user pan over points outside it.
        viewport.setXAxisBoundsManual(true) // Fix the X-axis bounds
        viewport.setMinX(0.0)
        viewport.setMaxX(viewportRange.toDouble())
        viewport.setScrollable(true) // Enable scrolling
        viewport.setYAxisBoundsManual(true) // Fix the Y-axis bounds
        viewport.setMinY(0.0) // Set the minimum value for the Y-axis
        viewport.setMaxY(200.0) // Set the maximum value for the Y-axis
        verticalProgressBar = findViewById(R.id.progress_bar_vertical)
        verticalProgressBar.progress = 0

        // Volume-related setup
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val currentVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // volumePercentage is a 0..1 fraction, while defaultVolume and targetVolume are in volume
        // steps. With maxVolume 15, a current volume of 3 (0.2) stays 3, while 0 or 6 (0.4)
        // becomes 4.5.
        val volumePercentage: Float = currentVolume / maxVolume.toFloat()
        val defaultVolume: Float = maxVolume * 0.3f
        targetVolume = currentVolume.toFloat()
        //  assign volume to 30% of maxVolume if currentVolume is off
        if (volumePercentage>0.3f || volumePercentage<(.25f*0.3f)) {
            // With maxVolume 15, a current volume of 1 (about 0.067) is below the 0.075 lower
            // bound, so it is also raised to 4.5.
            targetVolume = defaultVolume
        }

        // Makes the hardware volume keys adjust the music stream while this activity is in front,
        // the same stream that targetVolume is applied to.
        volumeControlStream = AudioManager.STREAM_MUSIC


        /*****************
         ***** Drawer layout set up
        *****************/
        leftDrawer = findViewById(R.id.LeftDrawer)
        drawerLayout = findViewById(R.id.drawer_layout)
        // Initialize the left drawer ListView
        val drawerListView = findViewById<ListView>(R.id.ListView)
        val drawerItemList: ArrayList<DetectorItem> = ArrayList()
        // This list holds a single drawer entry; DrawerItemClickListener receives the same list
        // with index 0.
        drawerItemList.add(DetectorItem(R.drawable.app_icon_round, "Usage", getString(R.string.app_info)))
        val drawerAdapter = DetectorListAdapter(this, drawerItemList)
        drawerListView.adapter = drawerAdapter

        /*****************
         ***** Drawer layout listeners
        *****************/
        binding.shareButtonDrawer.setOnClickListener(MenuClickListener11(this, 0))
        val closeButtonDrawer = findViewById<ImageButton>(R.id.close_button_drawer)
        closeButtonDrawer.setOnClickListener(MenuClickListener11(this, 1))
        drawerListView.onItemClickListener = DrawerItemClickListener(drawerItemList, this, 0)

        // info button
        binding.infoButton.setOnClickListener(MenuClickListener11(this, 2))

        // home button
        binding.homeButton.setOnClickListener(MenuClickListener11(this, 3))
        // speakerOnOff button
        val speakerOnOffButton = binding.speakerOnOffButton
        speakerOnOffButton.setOnClickListener(SpeakerToggleListener11(this,speakerOnOffButton,0))
        binding.calibrationButton.setOnClickListener(MenuClickListener11(this, 4))

        // setting button
        binding.settingButton.setOnClickListener(SpeakerToggleListener11(this, speakerOnOffButton, 1))


        // Create the interval task.
        mTimer = GraphUpdateTask(this, 1)
    }

    override fun onDestroy() {
        // Destroys the banner only if the AdView was created in onCreate.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    //go back to previous activity
    private fun handleBackPressNavigation() {
        try {
            // Perform your own onBackPressed logic
            backPressCallback.isEnabled = false // else the press comes straight back here
            // Runs the framework's default back handling while this callback is disabled, so the
            // press is not routed to this handler again.
            super@MetalDetector11.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Because this sits in finally, MainActivity is started even if the back handling
            // throws. The call goes through the overridden startActivity below, so it also gets
            // the fade. TASK_ON_HOME places the new task above the home screen, so backing out of
            // it returns home.
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            startActivity(intent)
        }

    }
    override fun onPause() {
        if (::adView.isInitialized) adView.pause()
        super.onPause()
        // Ensure there's a sensorHelper instance
        sensorHelper?.let { helper ->
            when (helper.mode) {
                // Stops sensor callbacks while paused. This pairs with registerListener() in onResume.
                0 -> helper.sensorManager!!.unregisterListener(helper.sensorListener)
                else -> helper.sensorManager!!.unregisterListener(helper.sensorListener)
            }
        }

        // Remove any pending callbacks
        handler.removeCallbacks(mTimer)

        // Stop sounds if sound is on.
        if (soundOn) {
            // Runs before onStop releases the pool, so soundPool is still built at this point.
            soundPool!!.stop(firstStreamId)
            soundPool!!.stop(secondStreamId)
        }

        // Apply appropriate transition based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // API 34 and later use the per-activity transition call with
            // OVERRIDE_TRANSITION_CLOSE; older versions use the deprecated
            // overridePendingTransition with the same fade pair.
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun onResume() {
        super.onResume()
        if (::adView.isInitialized) adView.resume()
        val inflater = this.layoutInflater
        // The settings dialog layout is inflated only to take the background drawable from one of
        // its image views; it is not shown here.
        val dialogView = inflater.inflate(R.layout.settings_dialog_fragment, null)

        //set up sensitivity
        sensorOffset = when (pref.getInt("sensorValMetalDetector11", 0)) {
            -2 -> 60
            -1 -> 57
            0 -> 54
            1 -> 51
            2 -> 48
            else -> sensorOffset
        }

        //set up background image
        val imageView =
            when (pref.getString("backgroundMetalDetector11", "image_01")) {
                "image_01" -> dialogView.findViewById<View>(R.id.background_image_01) as ImageView
                "image_02" -> dialogView.findViewById<View>(R.id.background_image_02) as ImageView
                "image_03" -> dialogView.findViewById<View>(R.id.background_image_03) as ImageView
                else -> dialogView.findViewById<View>(R.id.background_image_01) as ImageView
            }

        // An unknown stored name falls back to image_01 through the else branch, so the drawer
        // always gets one of the three backgrounds.
        drawerLayout.background = imageView.background

        //set up sound
        val speakerIcon = findViewById<ImageButton>(R.id.speakerOnOffButton)
        soundOn = pref.getBoolean("soundMetalDetector11", true)
        if (soundOn) {
            speakerIcon.setImageResource(R.drawable.speaker_on_button)
        } else {
            speakerIcon.setImageResource(R.drawable.speaker_off_button)
        }
        // onStart runs before onResume, so the pool has already been rebuilt here; the sound
        // restarts only if scanPlaying was already true. A loop value of -1 repeats until stopped,
        // at priority 1 and normal rate 1f.
        if (scanPlaying && soundOn) {
            // the actual sound is set up in the onStart: soundPool
            isSoundActive = true
            firstStreamId =
                soundPool!!.play(scanSound1Id, targetVolume, targetVolume, 1, -1, 1f)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume.toInt(), 0)
        }

        // Start the magnetic sensor
        sensorHelper?.registerListener()
        // start the handler
        handler.postDelayed(mTimer, 890)
        AppUtils.setupSystemUi(
            this,
            false
        )
    }

    public override fun onStart() {
        super.onStart()
        // Game usage with a sonification content type; at most five streams can play at once from
        // this pool.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        val builder = SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(5)
        soundPool = builder.build()
        // load returns a sound id at once while decoding continues in the background;
        // SoundLoadListener, with this activity and index 1, receives the completion callback.
        soundPool!!.setOnLoadCompleteListener(SoundLoadListener(this, 1))
        // Load sounds
        scanSound1Id = soundPool!!.load(this, R.raw.scan_sound_1, 1)
        scanSound2Id = soundPool!!.load(this, R.raw.scan_sound_2, 1)
    }

    override fun onStop() {
        super.onStop()
        if (soundPool != null) {
            // Releasing here and rebuilding in onStart gives the activity a fresh pool after each
            // stop. The ids held in firstStreamId and secondStreamId came from the old pool and no
            // longer refer to its streams.
            soundPool!!.release()
            soundPool = null
        }
    }

    /**
     * Every startActivity call from this activity, including the one in the back handler, gets the
     * fade-in/fade-out open transition.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
