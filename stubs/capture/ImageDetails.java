/* Stand-in for CameraX's ImmutableImageInfo (renamed); rotation and transform are not kept, nothing reads them. */
package capture;

import android.graphics.Matrix;

import camera.Tags;

public final class ImageDetails {
    private final Tags tags;
    private final long timestamp;

    public ImageDetails(Tags tags, long timestamp, int rotationDegrees, Matrix transform) {
        this.tags = tags;
        this.timestamp = timestamp;
    }

    public Tags getTags() {
        return tags;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
