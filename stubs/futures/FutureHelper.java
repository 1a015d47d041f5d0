/* Stand-in for CameraX's Futures (renamed): completed gives a future already holding its value. */
package futures;

import readings.SensorReading;

public final class FutureHelper {
    private FutureHelper() {}

    public static SensorReading completed(Object value) {
        SensorReading future = new SensorReading();
        future.complete(value);
        return future;
    }
}
