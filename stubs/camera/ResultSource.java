/* Stand-in for CameraX's CameraControl (renamed): zoom and torch calls answered by futures. */
package camera;

import readings.SensorReading;

public interface ResultSource {
    SensorReading start(float level);

    SensorReading scheduleFuture(float level);

    SensorReading prepareFuture(boolean on);
}
