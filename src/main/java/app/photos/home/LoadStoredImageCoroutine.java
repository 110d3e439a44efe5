/*
 * Does the work for loadStoredImage. It raises isLoading, and if photoDirectory exists as a
 * directory it picks one file from the listing through h.c.b.b.e.r.e.a. It decodes that file and
 * publishes the result as pickedBitmap. Any exception is only printed, and the finally block
 * lowers isLoading on every path. create and a each build a fresh copy bound to the given scope
 * and continuation, so every launch runs with its own state.
 */
package app.photos.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import l.n_2;
import l.t.a.p;
import l.t.b.g_2;

@DebugMetadata(c = "com.bramerel.cards.home.HomeViewModel$getStoredImage$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadStoredImageCoroutine extends SuspendLambda implements p {

    public CoroutineScope p$;
    public final HomeViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any state changes.
        ResultKt.throwOnFailure(obj);

        // The flag goes up before any file access, so observers show progress for the whole
        // listing and decoding.
        this.this$0.isLoading.b(Boolean.valueOf(true));

        File file = new File(HomeViewModel.photoDirectory);
        try {
            // A missing folder, or a plain file at that path, leaves pickedBitmap untouched; only
            // the loading flag changes.
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                File storedFile;
                String absolutePath;
                // An empty listing, or no file chosen, leaves absolutePath null.
                if (files != null && (storedFile = h.c.b.b.e.r.e.a(files)) != null) {
                    absolutePath = storedFile.getAbsolutePath();
                } else {
                    absolutePath = null;
                }
                // decodeFile returns null when it cannot decode, so pickedBitmap can receive null,
                // and BitmapObserver ignores that.
                Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
                this.this$0.pickedBitmap.b(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this is in finally, the loading bar is cleared even after an exception.
            this.this$0.isLoading.b(false);
        }
        return n_2.a;
    }

    public LoadStoredImageCoroutine(HomeViewModel homeViewModel, Continuation completion) {
        // Arity 2 matches the two inputs a(p1, p2) takes: the scope and the continuation.
        super(2, completion);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        if (completion == null) {
            g_2.a("completion");
            throw null;
        }
        LoadStoredImageCoroutine loadStoredImageCoroutine = new LoadStoredImageCoroutine(this.this$0, completion);
        // The scope is kept in p$, and invokeSuspend does not read it.
        loadStoredImageCoroutine.p$ = (CoroutineScope) obj;
        return loadStoredImageCoroutine;
    }

    @Override
    public final Object a(Object p1, Object p2) {
        // Each call runs on a new copy made by create, starting from the n_2.a result.
        return ((LoadStoredImageCoroutine) create(p1, (Continuation) p2)).invokeSuspend(n_2.a);
    }
}
