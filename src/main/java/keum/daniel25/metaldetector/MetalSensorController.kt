package keum.daniel25.metaldetector

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class MetalSensorController {

    // 0: MetalDetector11, 1: MetalDetector22
    val mode: Int

    val activity: AppCompatActivity

    // 금속 검출 여부 표시 용 panel
    val signalLayout: LinearLayout // 금속 검출 표시
    val signalText: TextView // 금속 검출 여부 텍스트
    val signalLamp: ImageView

    val sensorListener: DetectorSensorListener
    var sensorManager: SensorManager? = null // 안드로이드 디바이스의 센서 정보를 받아오기 위해
    var magneticSensor: Sensor? = null // 지자기 센서 객체

    // 필터링을 위한 값
    var filteredValues = FloatArray(3)
    /**
     * Weight of the newest reading: each step moves halfway, e.g. previous 40 and new 60 give 50.
     */
    val alpha = 0.5f

    /**
     * The overload picked by activity type fixes mode and passes the same value to the listener,
     * which casts back on it. The three signal views must exist in that layout, or the casts
     * throw.
     */
    constructor(activity: MetalDetector22, context: Context) {
        mode = 1
        this.activity = activity

        // Defines the object for the Signal Display constants
        signalLayout = activity.findViewById<View>(R.id.metal_detection_signal_layout) as LinearLayout
        signalLamp = activity.findViewById<View>(R.id.metal_detection_signal_lamp) as ImageView
        signalText = activity.findViewById<View>(R.id.metal_detection_signal_text) as TextView

        sensorListener = DetectorSensorListener(this, activity, 1)

        // 지자기(지금기) 센서 작동 여부 확인 (작동한다면 sensor 객체 생성, 아니라면 생성 실패)
        // 센서에 등록하기
        try {
            // A device without a magnetometer gets null from getDefaultSensor; the !! turns that
            // into the exception that shows the toast, and registerListener then skips registration.
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            magneticSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)!!
        } catch (nf: Exception) {
            Toast.makeText(
                activity,
                R.string.no_magnetic_field_sensor_msg,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    constructor(activity: MetalDetector11, context: Context) {
        mode = 0
        this.activity = activity

        // Defines the object for the Signal Display constants
        signalLayout = activity.findViewById<View>(R.id.metal_detection_signal_layout) as LinearLayout
        signalLamp = activity.findViewById<View>(R.id.metal_detection_signal_lamp) as ImageView
        signalText = activity.findViewById<View>(R.id.metal_detection_signal_text) as TextView

        sensorListener = DetectorSensorListener(this, activity, 0)

        // 지자기(지금기) 센서 작동 여부 확인 (작동한다면 sensor 객체 생성, 아니라면 생성 실패)
        // 센서에 등록하기
        try {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            magneticSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)!!
        } catch (nf: Exception) {
            Toast.makeText(
                activity,
                R.string.no_magnetic_field_sensor_msg,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // 로우패스 필터링 전담함수
    fun lowPass(input: FloatArray, output: FloatArray?, alpha: Float): FloatArray {
        // A null output returns input itself, not a copy. filteredValues starts as zeros and is
        // never null, so the first reading is halved: a steady 50 reads 25, 37.5, 43.75 and so on.
        if (output == null) return input

        // Each call makes a new array, so the caller must store the result. output must be at
        // least as long as input.
        val result = FloatArray(input.size)
        for (i in input.indices) {
            result[i] = alpha * (input[i] - output[i]) + output[i]
        }
        return result
    }



    // 센서 리스너 등록
    fun registerListener() {
        if (magneticSensor != null) {
            // sensorManager is set whenever magneticSensor is, so the !! holds here.
            sensorManager!!.registerListener(sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_UI)
        }
    }
}
