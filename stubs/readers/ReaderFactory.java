/* Stand-in for CameraX's ImageReaderProxys (renamed): a new isolated image reader. */
package readers;

import android.media.ImageReader;

public final class ReaderFactory {
    private ReaderFactory() {}

    public static ImageReader newReader(int width, int height, int format, int maxImages) {
        return ImageReader.newInstance(width, height, format, maxImages);
    }
}
