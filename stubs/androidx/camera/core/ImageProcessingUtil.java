/* Stand-in for CameraX's ImageProcessingUtil. */
package androidx.camera.core;

import capture.CapturedImage;
import capture.ReaderWrapper;

public final class ImageProcessingUtil {
    private ImageProcessingUtil() {}

    /** This host has no camera image pipeline, so no image is made from the JPEG bytes: null. */
    public static CapturedImage convertJpegBytesToImage(ReaderWrapper reader, byte[] jpegBytes) {
        return null;
    }
}
