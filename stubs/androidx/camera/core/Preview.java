// Stand-in for CameraX (not served): the preview use case; the stand-in camera shows no picture.
package androidx.camera.core;

public final class Preview extends UseCase {
    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
