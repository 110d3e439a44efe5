// Stand-in for CameraX (not served): taking a picture writes a plain JPEG of the stand-in camera's
// frame to the given file and reports it on the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    /** Set by the stand-in camera when bound; the picture's colour tells the two lenses apart. */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        // Writes a fixed single-colour 640 x 480 frame, dark grey for the back lens and grey
        // otherwise, where CameraX saves the sensor's picture.
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(lensFacing == CameraSelector.LENS_FACING_BACK ? Color.DKGRAY : Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(options.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Cannot write " + options.file, e)));
            return;
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(options.file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
