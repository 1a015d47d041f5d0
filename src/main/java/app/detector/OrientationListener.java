/*
 * Turns rotation-vector sensor events into a compass heading for the owning CompassDetector. Each
 * reading is smoothed against the owner's previous values and turned into a rotation matrix and
 * orientation angles. The azimuth, in degrees, is then pushed to the owner's compass view. The
 * owner's lastValues field is the shared state that carries the filter from one event to the next.
 */
package app.detector;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import keum.daniel25.metaldetector.CompassDetector;

import math.LowPassFilter;

public final class OrientationListener implements SensorEventListener {

    public final CompassDetector owner;

    public OrientationListener(CompassDetector owner) {
        this.owner = owner;
    }

    @Override
    public void onSensorChanged(@NonNull SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Locks on this listener, so overlapping events cannot interleave their reads and writes
        // of lastValues.
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                float[] values = event.values;
                Intrinsics.checkNotNullExpressionValue(values, "event.values");

                // Low-pass filter against the previous values
                float[] oldValues = this.owner.lastValues;
                // The same smoothing factor is passed to the filter for every component.
                float smoothingFactor = 0.4F;
                float[] output = new float[values.length];
                // The first event has no previous values, so its raw reading is used as is.
                // Filtering needs the stored array to be at least as long as the new one.
                if (oldValues != null) {
                    for (int i = 0; i < values.length; ++i) {
                        float oldValue = oldValues[i];
                        output[i] = LowPassFilter.filter(values[i], oldValue, smoothingFactor, oldValue);
                    }
                    values = output;
                }
                // The smoothed values are kept for the next event, and the rotation matrix below is
                // built from them.
                this.owner.lastValues = values;

                float[] rMatrix = new float[9];
                // Get the rotation matrix from the rotation vector
                SensorManager.getRotationMatrixFromVector(rMatrix, values);

                float[] angles = new float[3];
                // Get orientationAngles
                SensorManager.getOrientation(rMatrix, angles);
                // Normalize out-of-range angles to 0~360 degrees
                float degree = (float) Math.toDegrees(angles[0]);
                // The azimuth in radians spans −π to π, so degrees span −180 to 180; −90 becomes
                // 270, and 45 becomes 405 % 360 = 45.
                this.owner.compassView.setDegrees(((degree + 360) % 360));
            }
        }
    }

    @Override
    public void onAccuracyChanged(@NonNull Sensor sensor, int accuracy) {
        // After the null check, accuracy changes are ignored.
        Intrinsics.checkNotNullParameter(sensor, "sensor");
    }
}
