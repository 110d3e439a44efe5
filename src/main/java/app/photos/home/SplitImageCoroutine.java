/*
 * Does the work for splitImage. It raises isLoading and scales the source so that each part is 640
 * pixels square. It cuts the scaled image into parts one line at a time, with the columns in order
 * inside each line, and makes any part that is not square into a square. It then lowers isLoading
 * and publishes the parts to splitParts. A null source sends error_must_pick_image to errorRes and
 * publishes an empty list, so both observers are always notified.
 */
package app.photos.home;

import android.graphics.Bitmap;

import com.bramerel.cards.R;

import kotlinx.coroutines.CoroutineScope;

import g.r.r;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import l.n_2;
import l.t.a.p;
import l.t.b.g_2;

@DebugMetadata(c = "com.bramerel.cards.home.HomeViewModel$splitImage$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplitImageCoroutine extends SuspendLambda implements p {

    public CoroutineScope p$;
    public final Bitmap bitmap;
    public final int columns;
    public final int lines;
    public final HomeViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        this.this$0.isLoading.b(Boolean.valueOf(true));

        // Each part is 640 pixels wide and high before splitting
        Bitmap bitmap = this.bitmap == null ? null : Bitmap.createScaledBitmap(this.bitmap, this.columns * 640, this.lines * 640, false);

        HomeViewModel homeViewModel = this.this$0;
        r<List<Bitmap>> parts = homeViewModel.splitParts;
        // This fallback only takes effect when the scaling gives nothing, and then the original
        // source is used unscaled.
        if (bitmap == null) {
            bitmap = this.bitmap;
        }

        int columnCount = this.columns;
        int lineCount = this.lines;

        List<Bitmap> arrayList = new ArrayList<>();
        if (bitmap == null) {
            // R.string ids are boxed to Integer for errorRes; the empty list is still published
            // after this.
            homeViewModel.errorRes.b(R.string.error_must_pick_image);
        } else {
            for (int line = 0; line < lineCount; line++) {
                for (int column = 0; column < columnCount; column++) {
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap, (int) ((((double) column) / ((double) columnCount)) * ((double) bitmap.getWidth())), (int) ((((double) line) / ((double) lineCount)) * ((double) bitmap.getHeight())), bitmap.getWidth() / columnCount, bitmap.getHeight() / lineCount);
                    g_2.a(createBitmap, "part");
                    // Non-square parts are stretched to a square
                    if (createBitmap.getHeight() != createBitmap.getWidth()) {
                        // Both sides become the longer side; for example, a 300x200 part becomes
                        // 300x300.
                        createBitmap = Bitmap.createScaledBitmap(createBitmap, Math.max(createBitmap.getWidth(), createBitmap.getHeight()), Math.max(createBitmap.getWidth(), createBitmap.getHeight()), false);
                        g_2.a(createBitmap, "Bitmap.createScaledBitma…          false\n        )");
                    }
                    arrayList.add(createBitmap);
                }
            }
        }

        // The loading flag goes down before the parts are published, so observers of splitParts
        // see loading already finished.
        homeViewModel.isLoading.b(false);
        parts.b(arrayList);
        return n_2.a;
    }

    public SplitImageCoroutine(HomeViewModel homeViewModel, Bitmap bitmap2, int columns, int lines, Continuation completion) {
        super(2, completion);
        this.this$0 = homeViewModel;
        this.bitmap = bitmap2;
        this.columns = columns;
        this.lines = lines;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        if (completion == null) {
            g_2.a("completion");
            throw null;
        }
        // The copy carries the same source, counts and ViewModel, so each launch splits with the
        // arguments given to splitImage.
        SplitImageCoroutine splitImageCoroutine = new SplitImageCoroutine(this.this$0, this.bitmap, this.columns, this.lines, completion);
        splitImageCoroutine.p$ = (CoroutineScope) obj;
        return splitImageCoroutine;
    }

    @Override
    public final Object a(Object p1, Object p2) {
        // Each call runs on a new copy made by create, starting from the n_2.a result.
        return ((SplitImageCoroutine) create(p1, (Continuation) p2)).invokeSuspend(n_2.a);
    }
}
