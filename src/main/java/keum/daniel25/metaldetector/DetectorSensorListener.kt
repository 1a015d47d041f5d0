/*
 * Turns each magnetometer reading into the detector screen's feedback. The listener smooths the
 * three axes with the controller's low-pass filter, takes their vector length as the field
 * strength and stores it in the activity's lastValue. That value then drives the readout text,
 * gauge, progress bar, the controller's signal panel, two SoundPool sounds, the music stream
 * volume and an optional vibration. The controller keeps filteredValues between events, while the
 * activity holds the playback flags that decide whether the idle loop starts or a beep is
 * retriggered. Two nearly parallel branches serve the two detector screens.
 */
package keum.daniel25.metaldetector

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.media.AudioManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The mode passed in must match the activity's concrete class, because onSensorChanged casts
 * activity by mode and a mismatch throws ClassCastException on the first event; any value other
 * than 0 takes the second branch.
 */
class DetectorSensorListener(
    val controller: MetalSensorController,
    val activity: AppCompatActivity,
    // 0: MetalDetector11, 1: MetalDetector22
    val mode: Int
)
    : SensorEventListener {

    // 센서 정확도가 변경될 때의 동작 정의
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    // 센서 값이 변경될 때의 동작 정의
    override fun onSensorChanged(event: SensorEvent) {
        when (mode) {
            // With alpha 0.5 each filtered axis moves halfway toward the new reading, and
            // filteredValues starts at zeros, so a steady x of 40 gives 20, 30, 35 on the first
            // three events; a filtered (30, 40, 0) gives a strength of 50. An event from any other
            // sensor type leaves lastValue unchanged, but the rest of the block still redraws and
            // switches sounds with it.
            0 -> {
                val activity = this.activity as MetalDetector11
                // Locks on this listener, so two events delivered to it run their filter update,
                // drawing and sound switching one after another instead of interleaved.
                synchronized(this) {

                    // 변경된 센서 값의 종류 확인
                    when (event.sensor.type) {

                        // 지자기 센서의 값이 변경된 경우
                        Sensor.TYPE_MAGNETIC_FIELD -> {
                            // 로우패스 필터 적용
                            controller.filteredValues = controller.lowPass(event.values, controller.filteredValues, controller.alpha)
                            // 지자기의 (x, y, z) 세 축의 방향성이 고려된 지자기의 세기를 계산
                            activity.lastValue =
                                sqrt((controller.filteredValues[0] * controller.filteredValues[0] + controller.filteredValues[1] * controller.filteredValues[1] + controller.filteredValues[2] * controller.filteredValues[2]).toDouble())
                        }
                    }
                    // 지자기 값을 gaugeView 게이지에 업데이트
                    activity.gaugeView.setGaugeVal(activity.lastValue)

                    // Formats with one decimal in the device locale, so 48.26 shows as 48.3, or as
                    // 48,3 where a comma is the decimal separator.
                    activity.magneticValueText!!.text =
                        String.format(Locale.getDefault(), "%.1f", activity.lastValue)

                    // 지자기 세기(마이크로테슬라)를 오디오 매니저의 볼륨 레벨로 변환
                    var cal = (activity.lastValue / 7.8f).toInt()

                    // 최대 볼륨 레벨을 초과하지 않도록 제한
                    if (cal > activity.maxVolume) {
                        // cal divides the strength by 7.8 and truncates, so 50 gives 6 and 120
                        // gives 15; a result above the activity's maxVolume is replaced by
                        // maxVolume.
                        cal = activity.maxVolume
                    }

                    when {
                        // Three bands follow from lastValue: below sensorOffset is idle, from
                        // sensorOffset up to but not including 100 is yellow, and 100 or more is
                        // red. With an offset of 60, a strength of 59.9 is idle, 60 is yellow and
                        // 100 is red.
                        activity.lastValue < activity.sensorOffset -> {
                            // The detection panel stays hidden in the idle band and is shown only
                            // at or above the offset.
                            controller.signalLayout.visibility = View.INVISIBLE

                            activity.magneticValueText!!.setTextColor(activity.getColor(R.color.waveColorWhite))
                            // isSoundActive lets the idle loop start only once per stay in the
                            // idle band; without it every event would restart the first sound. The
                            // warning bands clear the flag, so coming back to idle after a beep
                            // starts the loop again.
                            if (activity.scanPlaying && activity.soundOn && !activity.isSoundActive) {
                                // Stops a beep left over from the warning bands before the looping
                                // scan sound begins.
                                activity.soundPool!!.stop(activity.secondStreamId)
                                // A loop count of -1 makes SoundPool repeat scanSound1Id until it
                                // is stopped; the returned stream id is kept so the warning bands
                                // can stop it.
                                activity.firstStreamId = activity.soundPool!!.play(
                                    activity.scanSound1Id,
                                    activity.targetVolume,
                                    activity.targetVolume,
                                    1,
                                    -1,
                                    1.0f
                                )
                                // In idle the music stream volume follows targetVolume truncated
                                // to an integer, not the strength-based step cal.
                                activity.audioManager!!.setStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    activity.targetVolume.toInt(),
                                    0
                                )
                                activity.isSoundActive = true
                            }
                        }

                        // Reaching this branch already means the value is at or above the offset;
                        // the 100.0 bound separates yellow from red.
                        activity.lastValue >= activity.sensorOffset && activity.lastValue < 100.0 -> {

                            // 패널의 금속 검출 표시
                            controller.signalLayout.visibility = View.VISIBLE
                            // 금속 검출 표시 램프의 색상 변경
                            controller.signalLamp.setColorFilter(ContextCompat.getColor(
                                activity,
                                R.color.waveColorYellow
                            ), PorterDuff.Mode.SRC_IN)
                            // 금속 검출 표시 텍스트의 색상 변경
                            controller.signalText.setTextColor(activity.getColor(R.color.waveColorYellow))

                            activity.magneticValueText!!.setTextColor(activity.getColor(R.color.waveColorYellow))

                            // This stop runs whether or not sound is enabled, so a beep started
                            // earlier is cut off on every event in this band.
                            activity.soundPool!!.stop(activity.secondStreamId)

                            // Both scanPlaying and soundOn must be true for any sound change;
                            // otherwise this band only updates the visuals.
                            if (activity.scanPlaying && activity.soundOn) {
                                // Stopping the idle loop and clearing isSoundActive lets the loop
                                // restart once the value drops below the offset again.
                                activity.soundPool!!.stop(activity.firstStreamId)
                                activity.isSoundActive = false
                                activity.soundPool!!.stop(activity.secondStreamId)
                                // Loop 1 plays scanSound2Id twice per trigger at normal rate.
                                // Because this runs on every event in the band, the beep restarts
                                // with each reading, and the new stream id replaces the old one
                                // for the next stop.
                                activity.secondStreamId = activity.soundPool!!.play(
                                    activity.scanSound2Id,
                                    activity.targetVolume,
                                    activity.targetVolume,
                                    1,
                                    1,
                                    1.0f
                                )// nomal
                                // Here the stream volume rises with strength: a strength of 60
                                // gives step 7.
                                activity.audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, cal, 0)
                            }
                        }

                        else -> {

                            // The red band repeats the yellow steps with red colours; only the
                            // playback rate of scanSound2Id differs.
                            controller.signalLayout.visibility = View.VISIBLE

                            controller.signalLamp.setColorFilter(ContextCompat.getColor(
                                activity,
                                R.color.waveColorRed
                            ),PorterDuff.Mode.SRC_IN)
                            controller.signalText.setTextColor(activity.getColor(R.color.waveColorRed))

                            activity.magneticValueText!!.setTextColor(activity.getColor(R.color.waveColorRed))

                            activity.soundPool!!.stop(activity.secondStreamId)

                            if (activity.scanPlaying && activity.soundOn) {
                                activity.soundPool!!.stop(activity.firstStreamId)
                                activity.isSoundActive = false
                                activity.soundPool!!.stop(activity.secondStreamId)
                                // Rate 1.4 plays the same beep 40 percent faster than in the
                                // yellow band.
                                activity.secondStreamId = activity.soundPool!!.play(
                                    activity.scanSound2Id,
                                    activity.targetVolume,
                                    activity.targetVolume,
                                    1,
                                    1,
                                    1.4f
                                ) // 재생 속도 증가
                                // A strength of 150 gives step 19, already clamped to maxVolume
                                // above if that is lower.
                                activity.audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, cal, 0)
                            }
                        }
                    }

                    // 변경된 지자기의 세기를 프로그레스바에 반영
                    activity.verticalProgressBar!!.progress = activity.lastValue.toInt()

                    // The wave colour and progress tint reuse the same two thresholds as the when
                    // block above, so a change to the band edges has to be made in both places.
                    if (activity.lastValue < activity.sensorOffset) {
                        activity.waveView.mPaint.color = Color.parseColor("#FFFFFF")
                        activity.verticalProgressBar!!.progressTintList =
                            ColorStateList.valueOf(Color.parseColor("#B2FF59"))
                    } else if (activity.lastValue >= activity.sensorOffset && activity.lastValue < 100.0) {
                        activity.waveView.mPaint.color = Color.parseColor("#FFFF00")
                        activity.verticalProgressBar!!.progressTintList =
                            ColorStateList.valueOf(Color.YELLOW)
                    } else {
                        activity.waveView.mPaint.color = Color.parseColor("#FF0000")
                        activity.verticalProgressBar!!.progressTintList = ColorStateList.valueOf(Color.RED)
                    }

                    // 사용자의 '진동' 사용 설정 체크
                    val sp = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    // Vibration is on unless the settings file stores false under this screen's
                    // key; a missing key counts as true.
                    if (sp.getBoolean("vibrationMetalDetector11", true)) {

                        // 기기의 진동 장치 접근
                        val vibrator = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            // From API level 31 the default vibrator comes from VibratorManager,
                            // and older releases use the deprecated VIBRATOR_SERVICE lookup. Each
                            // event more than 15 above the offset fires a fresh 200 ms pulse, so
                            // with an offset of 60 every reading above 75 vibrates.
                            val vibratorManager =
                                activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                            vibratorManager.defaultVibrator
                        } else {
                            @Suppress("DEPRECATION")
                            activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        }

                        // 지자기 값이 오프셋 값보다 15 이상 큰 경우에만 진동
                        if (activity.lastValue > activity.sensorOffset + 15) {

                            // 진동 재생: 지속 시간 200ms, 기본 진동 강도
                            vibrator.vibrate(
                                VibrationEffect.createOneShot(
                                    200,
                                    VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                        }

                    }
                }
            }

            else -> {
                // Same filtering and bands as mode 0, but this screen moves a gauge with speedTo
                // and reads the volume ceiling from AudioManager. In the warning bands it also
                // sets the stream volume whether or not sound is enabled.
                val activity = this.activity as MetalDetector22
                synchronized(this) {

                    // 변경된 센서 값의 종류 확인
                    when (event.sensor.type) {

                        // 지자기 센서의 값이 변경된 경우
                        Sensor.TYPE_MAGNETIC_FIELD -> {
                            // 로우패스 필터 적용
                            controller.filteredValues = controller.lowPass(event.values, controller.filteredValues, controller.alpha)
                            // 지자기의 (x, y, z) 세 축의 방향성이 고려된 지자기의 세기를 계산
                            activity.lastValue =
                                sqrt((controller.filteredValues[0] * controller.filteredValues[0] + controller.filteredValues[1] * controller.filteredValues[1] + controller.filteredValues[2] * controller.filteredValues[2]).toDouble())
                        }
                    }

                    // 변경된 지자기의 세기를 프로그레스바에 반영
                    activity.progressBar!!.progress = activity.lastValue.toInt()

                    // 지자기 값을 속도계에 반영 (최대값 제한)
                    activity.gaugeView!!.speedTo(min(activity.lastValue, activity.maxGauge.toDouble()).toFloat())

                    // The gauge above receives min(lastValue, maxGauge): with a maxGauge of 200 a
                    // strength of 250 stops the gauge at 200, while this text still shows 250.0.
                    activity.magneticValueText!!.text =
                        String.format(Locale.getDefault(), "%.1f", activity.lastValue)

                    // 지자기 세기(마이크로테슬라)를 오디오 매니저의 볼륨 레벨로 변환
                    var cal = (activity.lastValue / 7.8f).toInt()

                    // 최대 볼륨 레벨을 초과하지 않도록 제한
                    val maxVolume = activity.audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // The ceiling is the STREAM_MUSIC maximum that AudioManager reports on this
                    // event, so cal never asks setStreamVolume for a step above the device's
                    // range.
                    if (cal > maxVolume) {
                        cal = maxVolume
                    }

                    when {
                        // The band edges are the same as in mode 0: sensorOffset and 100.0.
                        activity.lastValue < activity.sensorOffset -> {
                            controller.signalLayout.visibility = View.INVISIBLE

                            // The idle band sets the text and progress colours directly here,
                            // while mode 0 sets its progress tint in a separate chain after its
                            // when block.
                            activity.magneticValueText!!.setTextColor(Color.parseColor("#00FF00"))
                            activity.progressBar!!.progressTintList =
                                ColorStateList.valueOf(Color.parseColor("#00FF00"))
                            // This screen's guard uses isPlaying and soundEnabled, and
                            // isSoundActive again keeps the loop from restarting on every idle
                            // event.
                            if (activity.isPlaying && activity.soundEnabled && !activity.isSoundActive) {
                                activity.soundPool!!.stop(activity.secondStreamId)
                                activity.firstStreamId = activity.soundPool!!.play(
                                    activity.scanSound1Id,
                                    activity.targetVolume,
                                    activity.targetVolume,
                                    1,
                                    -1,
                                    1.0f
                                )
                                activity.audioManager!!.setStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    activity.targetVolume.toInt(),
                                    0
                                )
                                activity.isSoundActive = true
                            }
                        }

                        activity.lastValue >= activity.sensorOffset && activity.lastValue < 100.0 -> {

                            // 패널의 금속 검출 표시
                            controller.signalLayout.visibility = View.VISIBLE
                            // 금속 검출 표시 램프의 색상 변경
                            controller.signalLamp.setColorFilter(ContextCompat.getColor(
                                activity,
                                R.color.waveColorYellow
                            ), PorterDuff.Mode.SRC_IN)
                            // 금속 검출 표시 텍스트의 색상 변경
                            controller.signalText.setTextColor(activity.getColor(R.color.waveColorYellow))

                            activity.magneticValueText!!.setTextColor(activity.getColor(R.color.waveColorYellow))
                            activity.progressBar!!.progressTintList = ColorStateList.valueOf(Color.YELLOW)

                            // This volume change comes before the sound check, so the music stream
                            // volume follows the strength even while sound is off; it is set again
                            // after the beep starts.
                            activity.audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, cal, 0)
                            activity.soundPool!!.stop(activity.secondStreamId)

                            if (activity.isPlaying && activity.soundEnabled) {
                                activity.soundPool!!.stop(activity.firstStreamId)
                                activity.isSoundActive = false
                                activity.soundPool!!.stop(activity.secondStreamId)
                                // Loop 1 at normal rate, restarted on each event in the band, as
                                // in mode 0.
                                activity.secondStreamId = activity.soundPool!!.play(
                                    activity.scanSound2Id,
                                    activity.targetVolume,
                                    activity.targetVolume,
                                    1,
                                    1,
                                    1.0f
                                )
                                activity.audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, cal, 0)
                            }
                        }

                        else -> {

                            controller.signalLayout.visibility = View.VISIBLE

                            controller.signalLamp.setColorFilter(ContextCompat.getColor(
                                activity,
                                R.color.waveColorRed
                            ), PorterDuff.Mode.SRC_IN)
                            controller.signalText.setTextColor(activity.getColor(R.color.waveColorRed))

                            activity.magneticValueText!!.setTextColor(activity.getColor(R.color.waveColorRed))
                            // The red tint is read from resources with a null theme, which gives
                            // the colour resource's plain value.
                            activity.progressBar!!.progressTintList =
                                ColorStateList.valueOf(activity.resources.getColor(R.color.waveColorRed, null))

                            // As in the yellow band, the stream volume is set to cal before the
                            // sound check and again after the beep.
                            activity.audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, cal, 0)
                            activity.soundPool!!.stop(activity.secondStreamId)

                            if (activity.isPlaying && activity.soundEnabled) {
                                activity.soundPool!!.stop(activity.firstStreamId)
                                activity.isSoundActive = false
                                activity.soundPool!!.stop(activity.secondStreamId)
                                // Same retrigger as the yellow band, but at rate 1.4.
                                activity.secondStreamId = activity.soundPool!!.play(
                                    activity.scanSound2Id,
                                    activity.targetVolume,
                                    activity.targetVolume,
                                    1,
                                    1,
                                    1.4f
                                ) // 재생 속도 증가
                                activity.audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, cal, 0)
                            }
                        }
                    }

                    // 사용자의 '진동' 사용 설정 체크
                    val sp = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    // This key is separate from mode 0's, so each screen has its own vibration
                    // toggle; a missing key means vibration is on.
                    if (sp.getBoolean("vibrationMetalDetector22", true)) {

                        // 기기의 진동 장치 접근
                        val vibrator = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            // The vibrator is looked up again on every event, and the API level 31
                            // split matches mode 0.
                            val vibratorManager =
                                activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                            vibratorManager.defaultVibrator
                        } else {
                            @Suppress("DEPRECATION")
                            activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        }

                        // 지자기 값이 오프셋 값보다 15 이상 큰 경우에만 진동
                        if (activity.lastValue > activity.sensorOffset + 15) {

                            // 진동 재생: 지속 시간 200ms, 기본 진동 강도
                            vibrator.vibrate(
                                VibrationEffect.createOneShot(
                                    200,
                                    VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                        }

                    }
                }
            }
        }
    }
}
