/* Stand-in for CameraX's SettableImageProxy (renamed): an image given new info and a crop rectangle. */
package capture;

import android.graphics.Rect;
import android.util.Size;

public final class CroppedImage implements CapturedImage {
    private final ImageDetails info;
    Rect cropRect;

    public CroppedImage(CapturedImage image, Size size, ImageDetails info) {
        this.info = info;
    }

    @Override
    public ImageDetails getInfo() {
        return info;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect == null ? null : new Rect(cropRect);
    }
}
