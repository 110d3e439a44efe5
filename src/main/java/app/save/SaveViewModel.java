/*
 * State shared by SaveFragment and the save job: five r fields that the fragment observes, plus
 * format and quality. Listeners set those two, the job reads them, and they default to JPEG and
 * 100.
 */
package app.save;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import g.r.r;

import java.io.File;

import l.t.b.g_2;

public final class SaveViewModel extends ViewModel {
    public final r<File> savedFile = new r<>();

    public final r<Boolean> loading = new r<>(true);

    public final r<String> errorMessage = new r<>();

    public final r<Boolean> exportPending = new r<>(false);

    public final r<Boolean> exportDone = new r<>(false);

    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public int quality = 100;

    /**
     * Works depth-first, deleting children before their directory, because a directory can only be
     * deleted once it is empty.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                g_2.a(child, "child");
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
