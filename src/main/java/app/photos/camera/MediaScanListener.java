/*
 * A stateless shared listener for MediaScannerConnection scans that logs, at debug level, the
 * content Uri given to the scanned file. The scanned path in str is not used.
 */
package app.photos.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        String LOG_TAG = "CameraXBasic";
        StringBuilder sb = new StringBuilder();
        sb.append("Image capture scanned into media store: ");
        // The Uri is null when the scan fails, and StringBuilder then writes "null".
        sb.append(uri);
        Log.d(LOG_TAG, sb.toString());
    }
}
