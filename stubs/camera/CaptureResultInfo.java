/* Stand-in for CameraX's CameraCaptureResult (renamed): states, tags and timestamp of a capture. */
package camera;

public interface CaptureResultInfo {
    ResultType getType();

    ResultLevel getLevel();

    ResultMode getMode();

    long getUnsetValue();

    Tags getUnknownState();
}
