/*
 * Stand-in for CameraX's ProcessCameraProvider, with no hardware: binding a preview gives a camera
 * whose control keeps the zoom it is given.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;

import futures.FutureHelper;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private ProcessCameraProvider() {}

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return FutureHelper.completed(new ProcessCameraProvider());
    }

    public void unbindAll() {
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Preview preview) {
        return new Camera();
    }
}
