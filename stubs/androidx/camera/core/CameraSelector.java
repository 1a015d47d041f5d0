package androidx.camera.core;

/** Stand-in for CameraX's CameraSelector: the back camera. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {}
}
