package camera;

/** Stand-in for one of CameraX's CameraCaptureMetaData state enums (renamed). */
public enum ResultMode {
    UNKNOWN
}
