package math;

/** The smoothing step of the sensor listeners: base + alpha * (newValue - oldValue). */
public final class LowPassFilter {
    public static float filter(float newValue, float oldValue, float alpha, float base) {
        return base + alpha * (newValue - oldValue);
    }
}
