/* Stand-in for CameraX's SafeCloseImageReaderProxy (renamed): an image reader closed after use. */
package capture;

import android.media.ImageReader;

public final class ReaderWrapper {
    private final ImageReader reader;

    public ReaderWrapper(ImageReader reader) {
        this.reader = reader;
    }

    public void close() {
        reader.close();
    }
}
