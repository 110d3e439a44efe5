// Stand-in for CameraX (not served).
package androidx.camera.core;

public final class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
