// Stand-in for CameraX (not served): what a bound camera use case is.
package androidx.camera.core;

public abstract class UseCase {
}
