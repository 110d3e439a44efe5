/*
 * Insets listener that passes the window's display cutout, when there is one, to a CutoutPadder so
 * that a view's padding follows the cutout's safe area.
 */
package app.cutout;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import l.t.b.g_2;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final CutoutPadder applier;

    public CutoutInsetsListener(CutoutPadder applier) {
    	this.applier = applier;
    }

    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        g_2.a(insets, "insets");
        DisplayCutout displayCutout = insets.getDisplayCutout();
        if (displayCutout != null) {
            CutoutPadder applier = this.applier;
            g_2.a(displayCutout, "it");
            applier.applyCutout(displayCutout);
        }
        // The insets are returned unchanged, so any other handling of them is not affected.
        return insets;
    }
}
