/* Stand-in for CameraX's CameraControl: it keeps the linear zoom (0..1) it is given. */
package androidx.camera.core;

public final class CameraControl {
    private float linearZoom;

    public void setLinearZoom(float linearZoom) {
        this.linearZoom = linearZoom;
    }

    public float getLinearZoom() {
        return linearZoom;
    }
}
