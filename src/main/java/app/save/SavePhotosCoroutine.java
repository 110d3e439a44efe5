/*
 * Coroutine body for the save job that SaveFragment.savePhotos launches. create copies the view
 * model and bitmap list into a new instance bound to the given completion, and a runs that
 * instance. invokeSuspend compresses each bitmap with the view model's format and quality into a
 * timestamp-named file in DCIM. Each written file is handed to savedFile and each I/O failure to
 * errorMessage. There are no suspension points, so the whole loop runs in a single pass on the
 * scope's dispatcher.
 */
package app.save;

import android.graphics.Bitmap;
import android.os.Environment;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import l.n_2;
import l.t.a.p;
import l.t.b.g_2;

@DebugMetadata(c = "com.bramerel.cards.save.SaveViewModel$savePhotos$1", f = "SaveViewModel.kt", l = {}, m = "invokeSuspend")
public final class SavePhotosCoroutine extends SuspendLambda implements p {

    // The same list is shared by every copy that create makes, and it is iterated through a
    // reversed view without copying.
    public final List bitmaps;
    // Only create sets this, and invokeSuspend does not read it.
    public CoroutineScope scope;

    public final SaveViewModel viewModel;

    public SavePhotosCoroutine(SaveViewModel viewModel, List bitmaps, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.bitmaps = bitmaps;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        if (completion != null) {
            SavePhotosCoroutine savePhotosCoroutine = new SavePhotosCoroutine(this.viewModel, this.bitmaps, completion);
            savePhotosCoroutine.scope = (CoroutineScope) value;
            return savePhotosCoroutine;
        }
        g_2.a("completion");
        throw null;
    }

    @Override
    public final Object a(Object p1, Object p2) {
        // Creates that instance and runs invokeSuspend on it with the unit value.
        return ((SavePhotosCoroutine) create(p1, (Continuation) p2)).invokeSuspend(n_2.a);
    }

    // Writes every bitmap, newest first, into the DCIM folder
    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows before any state is touched.
        ResultKt.throwOnFailure(result);
        // loading gets true before the first file, and ErrorCleanupHandler later gives it false,
        // so together they bracket the whole job.
        this.viewModel.loading.b(Boolean.valueOf(true));
        List bitmaps = this.bitmaps;

        if (bitmaps == null) {
            g_2.a("$this$asReversed");
            throw null;
        }

        // asReversed is a view, so the last element of the list is handled first.
        for (Bitmap bitmap : (List<Bitmap>) CollectionsKt.asReversed(bitmaps)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Calendar calendar = Calendar.getInstance();
            g_2.a(calendar, "Calendar.getInstance()");
            // The millisecond pattern is read at each iteration, so each file's name reflects when
            // its own write began.
            String timestamp = dateFormat.format(calendar.getTime());
            g_2.a(timestamp, "simpleDateFormat.format(\u2026endar.getInstance().time)");
            String name = "Photo_Cards_" + timestamp + ".jpg";
            SaveViewModel saveViewModel = this.viewModel;
            String dcimPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).toString();
            g_2.a(dcimPath, "Environment.getExternalS\u2026IRECTORY_DCIM).toString()");
            File dir = new File(dcimPath);
            // If the folder still does not exist afterwards, opening the stream throws
            // FileNotFoundException, which is caught below.
            dir.mkdirs();
            File file = new File(dir, name);
            // A file already present under this name is deleted before writing.
            if (file.exists()) {
                file.delete();
            }

            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Format and quality are read from the view model for each bitmap.
                bitmap.compress(saveViewModel.format, saveViewModel.quality, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Only a finished write reaches savedFile, and after a failure the loop continues
                // with the next bitmap.
                saveViewModel.savedFile.b(file);
            } catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
                saveViewModel.errorMessage.b("Cannot find images directory.");
            } catch (IOException iOException) {
                iOException.printStackTrace();
                saveViewModel.errorMessage.b("Issue while saving images.");
            }
        }

        // I/O failures are reported rather than thrown, so the job ends normally after them.
        return n_2.a;
    }
}
