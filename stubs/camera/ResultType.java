/* Stand-in for one of CameraX's CameraCaptureMetaData state enums (renamed). */
package camera;

public enum ResultType {
    UNKNOWN
}
