/*
 * Click handler for the split sheet's button: reads the line and column pickers from the owning
 * SplitFragment, reports both values to the fragment's listener, then dismisses the sheet.
 */
package app.split;

import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import app.Ids;
import l.t.b.g_2;

public final class SplitClickListener implements View.OnClickListener {
    public final SplitFragment fragment;

    public SplitClickListener(SplitFragment splitactivity) {
        this.fragment = splitactivity;
    }

    public final void onClick(View v) {
        NumberPicker line_picker = (NumberPicker)fragment.getCachedView(Ids.line_picker);
        g_2.a(line_picker, "line_picker");
        int lines = line_picker.getValue();
        NumberPicker column_picker = (NumberPicker)fragment.getCachedView(Ids.column_picker);
        g_2.a(column_picker, "column_picker");
        int column = column_picker.getValue();
        SplitFragment.SplitListener splitlist = fragment.listener;
        // With no listener set, the else branch ends in throw null, which raises a
        // NullPointerException before the sheet is dismissed.
        if (splitlist != null)
            splitlist.onSplit(lines, column);
        else {
            g_2.b("listener");
            throw null;
        }
        // Dismissal runs after the callback and is permitted even after the fragment's state was
        // saved.
        fragment.dismissAllowingStateLoss();
    }
}
