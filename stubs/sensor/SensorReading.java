package sensor;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ListenableFuture<ProcessCameraProvider> that ProcessCameraProvider.getInstance
 * gives (Guava's interface, under the name the camera screens' files use): it is already complete.
 */
public final class SensorReading {
    private final ProcessCameraProvider provider;

    public SensorReading(ProcessCameraProvider provider) {
        this.provider = provider;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public ProcessCameraProvider get() {
        return provider;
    }
}
