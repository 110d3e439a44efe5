// Stand-in for CameraX (not served): hands the camera's frames to an analyzer on its executor.
package androidx.camera.core;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Called by the stand-in camera: a frame of width x height luma bytes, each of the given value. */
    public void deliverFrame(int width, int height, int luma) {
        if (analyzer == null) {
            return;
        }
        byte[] bytes = new byte[width * height];
        java.util.Arrays.fill(bytes, (byte) luma);
        ImageProxy.PlaneProxy plane = () -> ByteBuffer.wrap(bytes);
        ImageProxy frame = new ImageProxy() {
            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[]{plane};
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public void close() {
            }
        };
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(frame));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
