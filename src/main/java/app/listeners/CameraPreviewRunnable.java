/*
 * Holds the provider future and the screen it serves; run can be called more than once, since each
 * call releases earlier bindings before binding a new preview.
 */
package app.listeners;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.CameraActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Runs once the camera provider is ready: binds a preview into the camera screen's preview view,
 * with the back camera, to the screen's lifecycle.
 */
public final class CameraPreviewRunnable implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> future;
    public final CameraActivity activity;

    public CameraPreviewRunnable(ListenableFuture<ProcessCameraProvider> future, CameraActivity activity) {
        this.future = future;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProcessCameraProvider cameraProvider;
        try {
            // Blocks until the provider is ready; a failed or interrupted wait is rethrown as an
            // unchecked IllegalStateException that propagates out of run.
            cameraProvider = future.get();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(activity.getBinding().previewView.getSurfaceProvider());
        // Releases every use case bound through this provider, so only this preview is bound
        // afterwards.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview);
    }
}
