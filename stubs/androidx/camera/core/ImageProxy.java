// Stand-in for CameraX (not served): one camera frame, its planes of bytes.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    PlaneProxy[] getPlanes();

    int getWidth();

    int getHeight();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
