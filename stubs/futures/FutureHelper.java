/* Stand-in for CameraX's Futures (renamed): completed gives a future already holding its value. */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class FutureHelper {
    private FutureHelper() {}

    public static <V> ListenableFuture<V> completed(V value) {
        CompletedFuture<V> future = new CompletedFuture<>();
        future.complete(value);
        return future;
    }

    private static final class CompletedFuture<V> extends CompletableFuture<V> implements ListenableFuture<V> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }
}
