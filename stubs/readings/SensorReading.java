package readings;

import java.util.concurrent.CompletableFuture;

/** Stand-in for Guava's ListenableFuture as CameraX returns it (renamed): a future result. */
public class SensorReading extends CompletableFuture<Object> {
}
