/* Stand-in for CameraX's Preview use case; with no camera it sends no frames to its surface. */
package androidx.camera.core;

public final class Preview {
    private Preview() {}

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    /** Stand-in for Preview.SurfaceProvider. */
    public interface SurfaceProvider {
    }

    /** Stand-in for Preview.Builder. */
    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
