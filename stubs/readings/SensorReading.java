/* Stand-in for Guava's ListenableFuture as CameraX returns it (renamed): a future result. */
package readings;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class SensorReading extends CompletableFuture<Object> {
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
