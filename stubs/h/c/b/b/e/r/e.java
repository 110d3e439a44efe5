// Stand-in: a merged helper class of shrunk calls (keyboard, Kotlin array helper,
// dp sizes, error log), each doing the plain work or handing on to the real one.
package h.c.b.b.e.r;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

import kotlin.collections.ArraysKt;

public final class e {

    /** Hides the soft keyboard from the activity's focused view, or its window. */
    public static void a(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The first file, or null for none. */
    public static File a(File[] files) {
        return ArraysKt.firstOrNull(files);
    }

    /** dp to whole pixels. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
