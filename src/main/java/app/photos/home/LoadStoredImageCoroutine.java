package app.photos.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import f.a.u;

import java.io.File;

import l.n_2;
import l.t.a.p;
import l.t.b.g_2;

/**
 * Loads a bitmap from one file in photoDirectory and publishes it as pickedBitmap, with isLoading
 * raised while it runs.
 */
@l.r.j.a.e(c = "com.bramerel.cards.home.HomeViewModel$getStoredImage$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadStoredImageCoroutine extends l.r.j.a.h_2 implements p {

    public u p$;
    public final HomeViewModel this$0;

    @Override
    public final Object c(Object obj) {
        l.r.i.a suspended = l.r.i.a.COROUTINE_SUSPENDED;
        h.c.b.b.e.r.e.d(obj);

        // isLoading is set before any file access and cleared in finally, so it is reset even when
        // reading or decoding throws.
        this.this$0.isLoading.b(Boolean.valueOf(true));

        File file = new File(HomeViewModel.photoDirectory);
        try {
            // When the directory is missing or is a plain file, nothing is published and
            // pickedBitmap keeps its earlier value.
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                File storedFile;
                String absolutePath;
                if (files != null && (storedFile = h.c.b.b.e.r.e.a(files)) != null) {
                    absolutePath = storedFile.getAbsolutePath();
                } else {
                    absolutePath = null;
                }
                // decodeFile returns null for a file it cannot decode, and that null is published
                // as is.
                Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
                this.this$0.pickedBitmap.b(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.this$0.isLoading.b(false);
        }
        return n_2.a;
    }

    public LoadStoredImageCoroutine(HomeViewModel homeViewModel, l.r.d completion) {
        super(2, completion);
        this.this$0 = homeViewModel;
    }

    @Override
    public final l.r.d<n_2> a(Object obj, l.r.d<?> completion) {
        if (completion == null) {
            g_2.a("completion");
            throw null;
        }
        LoadStoredImageCoroutine loadStoredImageCoroutine = new LoadStoredImageCoroutine(this.this$0, completion);
        loadStoredImageCoroutine.p$ = (u) obj;
        return (l.r.d<n_2>) (l.r.d) loadStoredImageCoroutine;
    }

    @Override
    public final Object a(Object p1, Object p2) {
        return ((LoadStoredImageCoroutine) (Object) a(p1, (l.r.d) p2)).c(n_2.a);
    }
}
