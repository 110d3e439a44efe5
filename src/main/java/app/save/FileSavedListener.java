package app.save;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import java.io.File;
import java.util.List;

import l.t.b.g_2;

public final class FileSavedListener<T> implements Observer<Object> {
    public final SaveFragment fragment;

    /**
     * Runs for each file posted to savedFile. The file is recorded first and then queued for a
     * media scan. If getActivity() returns null, the file is still recorded but no scan is sent.
     */
    @Override
    public void onChanged(Object value) {
        File file = (File) value;
        List<File> savedFiles = this.fragment.savedFiles;
        g_2.a(file, "file");
        savedFiles.add(file);
        Fragment owner = this.fragment;
        String absolutePath = file.getAbsolutePath();
        g_2.a(absolutePath, "file.absolutePath");
        // Let the media scanner pick up the saved image
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri uri = Uri.fromFile(new File(absolutePath));
        g_2.a(uri, "Uri.fromFile(f)");
        intent.setData(uri);
        Activity activity = owner.getActivity();
        if (activity != null) {
            activity.sendBroadcast(intent);
        }
    }

    public FileSavedListener(SaveFragment fragment) {
        this.fragment = fragment;
    }
}
