/*
 * Pads a view by a display cutout's safe insets on all four sides; it can be called directly
 * through applyCutout or generically through b, which casts its argument and forwards it.
 */
package app.cutout;

import android.view.DisplayCutout;
import android.view.View;

import l.n_2;
import l.t.a.l_2;
import l.t.b.g_2;
import l.t.b.h_2;

public final class CutoutPadder extends h_2 implements l_2 {
    public final View view;

    public final void applyCutout(DisplayCutout cutout) {
        if (cutout == null) {
            g_2.a("cutout");
            throw null;
        }
        // Replaces any padding the view had before, side by side.
        view.setPadding(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
    }

    public CutoutPadder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object b(Object o) {
        applyCutout((DisplayCutout) o);
        return n_2.a;
    }
}
