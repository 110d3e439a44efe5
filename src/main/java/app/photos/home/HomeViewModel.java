/*
 * Holds the home screen's state in five r holders: split parts, loading flag, picked bitmap, error
 * resource id and selected path. loadStoredImage and splitImage each start a coroutine on
 * viewModelScope that fills them, and those coroutines are cancelled when the ViewModel is
 * cleared. photoDirectory is the DCIM/photo_cards folder, resolved once when the class loads.
 * deleteRecursively removes a file or a whole folder tree.
 */
package app.photos.home;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import g.r.r;

import java.io.File;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import l.t.b.g_2;

public final class HomeViewModel extends ViewModel {

    public static final HomeViewModel Companion = null;
    public static final String photoDirectory;

    public final r<List<Bitmap>> splitParts = new r<>();
    /**
     * The loading flag starts false, so observers see an idle state before any work starts.
     */
    public final r<Boolean> isLoading = new r<>(Boolean.valueOf(false));
    public final r<Bitmap> pickedBitmap = new r<>();
    public final r<Integer> errorRes = new r<>();
    public final r<String> selectedPath = new r<>();

    public final void deleteRecursively(File fileOrDirectory) {

        // The double negation means "is a directory". Children are deleted first because
        // File.delete does not remove a directory that still has files in it.
        if (!(!fileOrDirectory.isDirectory())) {
            File[] listFiles = fileOrDirectory.listFiles();

            int length = listFiles.length;

            int i = 0;
            while (i < length) {
                File child = listFiles[i];

                g_2.a(child, "child");
                i++;
                deleteRecursively(child);
            }
        }
        // The boolean from delete() is not checked, so a file that cannot be removed is passed
        // over without any signal.
        fileOrDirectory.delete();
    }

    /**
     * Publishes the image kept in photoDirectory as pickedBitmap, on the view model's scope.
     */
    public final void loadStoredImage() {
        // An empty context keeps the scope's own dispatcher, so the work runs wherever
        // viewModelScope dispatches.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStoredImageCoroutine(this, null));
    }

    /**
     * Publishes lines times columns square parts of bitmap as splitParts, on the view model's scope.
     */
    public final void splitImage(Bitmap bitmap, int columns, int lines) {
        // bitmap may be null; the coroutine then reports error_must_pick_image instead of
        // splitting.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplitImageCoroutine(this, bitmap, columns, lines, null));
    }

    static {
        g_2.a(HomeViewModel.class.getSimpleName(), "HomeViewModel::class.java.simpleName");

        // The path is fixed here, and every later read of photoDirectory sees the same value.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file2 = new File(file, "photo_cards");
        String absolutePath = file2.getAbsolutePath();
        g_2.a(absolutePath, "File(\n            Enviro\u2026s\"\n        ).absolutePath");
        photoDirectory = absolutePath;
    }
}
