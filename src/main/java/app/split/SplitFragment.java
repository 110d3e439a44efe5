/*
 * Bottom sheet dialog for choosing a number of lines and columns. Its pickers start at the values
 * passed in the arguments bundle. Views are found through an id-keyed cache that is emptied when
 * the view is destroyed. The split button reports the chosen pair to the listener through
 * SplitClickListener.
 */
package app.split;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.bramerel.cards.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.HashMap;

import app.Ids;
import l.t.b.g_2;

public final class SplitFragment extends BottomSheetDialogFragment {
    public HashMap viewCache;
    /**
     * Receives onSplit when the split button is pressed, so it must be assigned before then.
     */
    public SplitListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            g_2.a("inflater");
            throw null;
        } else {
            // The view is not attached to the container here, because the fragment attaches the
            // returned view itself.
            return inflater.inflate(R.layout.fragment_split, container, false);
        }
    }

    /**
     * Views are cached by id in a map created on first use. When getView() is null, nothing is cached and
     * null is returned. A null lookup result is stored, but it reads back as null, so that id is
     * searched again next time.
     */
    public View getCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            View v = getView();
            if (v == null)
                return null;
            view = v.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy just destroyed, and a recreated view would
        // otherwise be served those stale entries.
        HashMap map = viewCache;
        if (map != null)
            map.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            g_2.a("view");
            throw null;
        } else {
            Bundle arguments = getArguments();
            Integer lines = null;
            Integer columns;
            if (arguments != null) {
                // Bundle.getInt yields 0 when the key is absent, so a bundle without this key sets
                // the picker to 0; only a missing bundle leaves the picker untouched.
                columns = Integer.valueOf(arguments.getInt("arg_columns"));
            } else {
                columns = null;
            }
            arguments = getArguments();
            if (arguments != null) {
                lines = Integer.valueOf(arguments.getInt("arg_lines"));
            }
            // Any exception while setting the pickers is only logged, so the button below is still
            // wired up.
            try {
                NumberPicker linePicker;
                NumberPicker columnPicker;
                if (columns != null) {
                    int n = columns.intValue();
                    columnPicker = (NumberPicker)getCachedView(Ids.column_picker);
                    g_2.a(columnPicker, "column_picker");
                    columnPicker.setValue(n);
                }
                if (lines != null) {
                    int n = lines.intValue();
                    linePicker = (NumberPicker)getCachedView(Ids.line_picker);
                    g_2.a(linePicker, "line_picker");
                    linePicker.setValue(n);
                }
            } catch (Exception e) {
                Log.e("TAG", "exception: " + e.getMessage());
            }
            AppCompatButton appCompatButton = (AppCompatButton)getCachedView(Ids.button_split);
            appCompatButton.setOnClickListener(new SplitClickListener(this));
        }
    }
    public static interface SplitListener {
        /**
         * Called with the line count first, then the column count.
         */
        public void onSplit(int i, int i2);
    }
}
