// Stand-in for CameraX (not served): a device with a back and a front camera. Binding sets the
// capture's lens and hands each analysis one plain mid-grey frame.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ProcessCameraProvider provider = new ProcessCameraProvider();
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return provider;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return provider;
            }
        };
    }

    /**
     * Reports both lenses as present without looking at any hardware, unlike CameraX.
     */
    public boolean hasCamera(CameraSelector selector) {
        int lens = selector.getLensFacing();
        return lens == CameraSelector.LENS_FACING_BACK || lens == CameraSelector.LENS_FACING_FRONT;
    }

    public void unbindAll() {
        bound.clear();
    }

    /**
     * The owner is ignored, and each analysis gets exactly one 64 x 48 frame at bind time; CameraX
     * streams frames instead.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            if (useCase instanceof ImageCapture) {
                ((ImageCapture) useCase).lensFacing = selector.getLensFacing();
            } else if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).deliverFrame(64, 48, 128);
            }
        }
    }
}
