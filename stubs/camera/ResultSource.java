/* Stand-in for CameraX's CameraControl (renamed): zoom and torch calls answered by futures. */
package camera;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultSource {
    ListenableFuture start(float level);

    ListenableFuture scheduleFuture(float level);

    ListenableFuture prepareFuture(boolean on);
}
