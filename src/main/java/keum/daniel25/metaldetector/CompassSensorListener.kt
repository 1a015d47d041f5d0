/*
 * Turns each magnetic-field sensor event into detector feedback on the CompassDetector screen.
 * Each reading is smoothed per axis against the previous smoothed reading kept in mGeomagnetic and
 * reduced to its vector length in magnitudeVal. That magnitude then drives the gauge, the numeric
 * text, the progress bar colour, an alert sound with its stream volume, and an optional vibration.
 * The display and feedback steps run on every event, so an event from another sensor type repaints
 * with the last stored magnitude. All state is shared with the detector and its MagneticField
 * through their receivers, and isDefaultSoundOn records whether the stream volume has already been
 * restored after an alert.
 */
package keum.daniel25.metaldetector

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.core.content.ContextCompat
import math.LowPassFilter
import java.util.Locale
import kotlin.math.sqrt

/**
 * Holds no state of its own; every field it reads or writes belongs to magneticField or detector,
 * which both act as implicit receivers inside onSensorChanged.
 */
class CompassSensorListener(private val magneticField: CompassDetector.MagneticField, private val detector: CompassDetector): SensorEventListener {

    /**
     * Locks this listener instance so two deliveries cannot interleave their read-modify-write of
     * mGeomagnetic, soundStreamId2 and isDefaultSoundOn.
     */
    @Synchronized
    override fun onSensorChanged(event: SensorEvent) {

        magneticField.run {

            with(detector) {

                when(event.sensor.type){
                    Sensor.TYPE_MAGNETIC_FIELD -> {

                        val event1 = event.values

                        // Null only before the first reading has been stored.
                        val previous = mGeomagnetic

                        val alpha = MAGNETIC_FILED_ALPHA

                        val outputs = FloatArray(event1.size)

                        // Blend the new reading with the previous one; the first reading is taken as is
                        if (previous != null) {

                            for (i in event1.indices) {
                                // Each axis is passed to LowPassFilter.filter with the new value,
                                // the previous smoothed value and alpha, and the result becomes
                                // that axis of the stored vector.
                                outputs[i] = LowPassFilter.filter(event1[i], previous[i], alpha, previous[i])
                            }
                        }

                        // On the first event the raw values array is kept directly, so later
                        // events filter against it.
                        mGeomagnetic = if (previous != null) outputs else event1


                        // Euclidean length of the three smoothed axes, e.g. (30, 40, 0) gives
                        // 50.0.
                        magnitudeVal = sqrt((mGeomagnetic!![0] * mGeomagnetic!![0] + mGeomagnetic!![1] * mGeomagnetic!![1] + mGeomagnetic!![2] * mGeomagnetic!![2]).toDouble())

                    } // End event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD
                }


                with(detector){

                    emGauge.setGaugeVal(magnitudeVal)

                    with(currentMagneticValText){
                        text = null

                        // "%.1f" with the default locale rounds to one decimal and uses that
                        // locale's separator, e.g. 48.27 shows as 48.3 or 48,3.
                        val showVal = String.format(Locale.getDefault(), "%.1f", magnitudeVal)

                        text = showVal.toString()
                    }


                    // Stream volume index is the magnitude divided by 7.8 and truncated, then
                    // capped at maxVolumeIndex; e.g. 50.0 / 7.8 = 6.41 gives index 6.
                    var scale = magnitudeVal/7.8f
                    var volumeIndex = scale.toInt()
                    if(volumeIndex>maxVolumeIndex) volumeIndex = maxVolumeIndex

                    // Three bands: below REFERENCE_VAL is quiet, from REFERENCE_VAL up to but not
                    // including 100 is the yellow alert, and everything else is the red alert.
                    if(magnitudeVal<REFERENCE_VAL){

                        with(magneticField){

                            metalDetectionSignalLayout.visibility = View.INVISIBLE

                            currentMagneticValText.setTextColor(getColor(R.color.waveColorWhite))

                            simpleProgressBar.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.waveColorGreen, null))

                            if(loadedSound){
                                if(isSpeakerOn){
                                    // Restores the stream to defaultVolume only on the first quiet
                                    // event after an alert; isDefaultSoundOn stays true until an
                                    // alert band clears it, so later quiet events skip this.
                                    if(!isDefaultSoundOn){
                                        soundPool.stop(soundStreamId2)
                                        audioManager.setStreamVolume(streamType, (defaultVolume).toInt(), 0)
                                        isDefaultSoundOn = true
                                    }
                                }
                            }


                        } //end with(magneticField){


                    }else if(magnitudeVal >= REFERENCE_VAL && magnitudeVal < 100){

                        with(magneticField){

                            metalDetectionSignalLayout.visibility = View.VISIBLE

                            metalDetectionSignalLamp.setColorFilter(ContextCompat.getColor(detector, R.color.waveColorYellow), PorterDuff.Mode.SRC_IN)

                            metalDetectionSignalText.setTextColor(
                                getColor(
                                R.color.waveColorYellow))

                            currentMagneticValText.setTextColor(getColor(R.color.waveColorYellow))



                            simpleProgressBar.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.waveColorYellow, null))

                            // Stopped before the flags are checked, so a sound started earlier is
                            // halted even when the speaker is now off.
                            soundPool.stop(soundStreamId2)

                            if(loadedSound){
                                if(isSpeakerOn){
                                    isDefaultSoundOn = false
                                    soundPool.stop(soundStreamId2)

                                    // The returned stream id is kept so the next event can stop
                                    // this sound; loop count 1 plays the clip twice, at normal
                                    // rate 1f.
                                    soundStreamId2 = soundPool.play(
                                        soundIdScanLevel2,
                                        defaultVolume,
                                        defaultVolume,
                                        1,
                                        1,
                                        1f
                                    )

                                    // Flag 0 changes the volume without showing the system volume
                                    // UI.
                                    audioManager.setStreamVolume(streamType, volumeIndex, 0)
                                }
                            }
                        }

                    }else{

                        // Red band, reached when magnitudeVal is 100 or more; it follows the
                        // yellow sequence with red colours and faster playback.
                        simpleProgressBar.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.waveColorRed, null))

                        with(magneticField){

                            metalDetectionSignalLayout.visibility = View.VISIBLE
                            metalDetectionSignalLamp.setColorFilter(ContextCompat.getColor(detector, R.color.waveColorRed), PorterDuff.Mode.SRC_IN)
                            metalDetectionSignalText.setTextColor(getColor(R.color.waveColorRed))


                            currentMagneticValText.setTextColor(getColor(R.color.waveColorRed))
                            soundPool.stop(soundStreamId2)

                            if(loadedSound){
                                if(isSpeakerOn){
                                    isDefaultSoundOn = false
                                    soundPool.stop(soundStreamId2)
                                    // Rate 1.4 plays the clip faster than the yellow band's 1.0;
                                    // the stream volume still comes from the same capped
                                    // volumeIndex.
                                    soundStreamId2 = soundPool.play(
                                        soundIdScanLevel2, // soundID
                                        defaultVolume, // leftVolume
                                        defaultVolume, // rightVolume
                                        1, // priority
                                        1, // loop
                                        1.4f
                                    )
                                    audioManager.setStreamVolume(streamType, volumeIndex, 0)
                                }
                            }
                        }

                    } // End if ... else


                    // Progress takes the magnitude truncated toward zero, e.g. 48.9 becomes 48.
                    simpleProgressBar.progress = magnitudeVal.toInt()

                    val pref = getSharedPreferences("settings", Context.MODE_PRIVATE)


                    // Vibration is on unless the preference has been set to false; the key is
                    // "vibration" followed by TAG.
                    if(pref.getBoolean("vibration$TAG", true)){

                        val vibrator: Vibrator

                        // VibratorManager exists from API 31; older versions use the deprecated
                        // VIBRATOR_SERVICE lookup.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                            vibrator = vibratorManager.defaultVibrator
                        } else {
                            @Suppress("DEPRECATION")
                            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        }

                        // A 200 ms one-shot is requested on each event above REFERENCE_VAL + 15,
                        // so it repeats for as long as the field stays that high.
                        if(magnitudeVal > REFERENCE_VAL + 15){
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                        }
                    }
                } // end with(detector){
            } // End with(detector) {
        } // End magneticField.run
    }


    /**
     * Accuracy changes are ignored; readings are used whatever their reported accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

}
