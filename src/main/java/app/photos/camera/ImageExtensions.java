/*
 * Holds the file extensions used for images, and that is only the uppercase "JPG".
 */
package app.photos.camera;

public final class ImageExtensions {
    public static final String[] EXTENSIONS = new String[]{"JPG"};
}
