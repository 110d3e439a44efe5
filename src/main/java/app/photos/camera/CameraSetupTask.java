/*
 * Runs once the camera provider future is ready and prepares the camera for a CameraFragment. It
 * stores the provider on the fragment and picks the lens, with the back camera preferred over the
 * front. Then it refreshes the camera UI and binds the use cases, in that order, so the binding
 * can read the provider and lens already set.
 */
package app.photos.camera;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.bramerel.cards.camera.CameraFragment;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraSetupTask implements Runnable {

    public final CameraFragment fragment;
    public final ListenableFuture cameraProviderFuture;

    @Override
    public final void run() {
        try {
            CameraFragment cameraFragment = this.fragment;
            // get() blocks until the future completes and wraps any failure of the future in an
            // ExecutionException.
            cameraFragment.cameraProvider = (ProcessCameraProvider) this.cameraProviderFuture.get();
            CameraFragment cameraFragment2 = this.fragment;
            int i;
            if (cameraFragment2.hasBackCamera()) {
                i = 1;
            } else if (this.fragment.hasFrontCamera()) {
                i = 0;
            } else {
                // If there is no camera at all, the lens, UI and binding steps are all skipped.
                throw new IllegalStateException("Back and front camera are unavailable");
            }
            cameraFragment2.lensFacing = i;
            this.fragment.updateCameraUi();
            CameraFragment.bindCameraUseCases(this.fragment);
        } catch (Throwable throwable) {
            // run() cannot declare checked exceptions, so everything caught here, including the
            // exceptions from get(), is thrown again unwrapped through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    public CameraSetupTask(CameraFragment cameraFragment, ListenableFuture cameraProviderFuture) {
        this.fragment = cameraFragment;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    // Rethrows any exception from the future unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast does no check at runtime and the original
        // throwable leaves as it is.
        throw (T) thrown;
    }
}
