/*
 * Reacts to a new list of split parts. It enables the swipe and export buttons and updates
 * visibility. It then builds a new PhotoAdapter from the column and line counts currently typed in
 * the two EditTexts, sets a grid layout with as many spans as columns, and copies the parts into
 * the adapter. An empty list changes nothing.
 */
package app.photos.home;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photos.PhotoAdapter;

import com.bramerel.cards.R;
import com.bramerel.cards.home.HomeActivity;

import androidx.lifecycle.Observer;
import l.t.b.g_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PartsObserver<T> implements Observer<Object> {

    public final HomeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        g_2.a(list, "parts");
        // An empty list, which SplitImageCoroutine sends when no image was picked, leaves the
        // buttons and grid as they were.
        if (!list.isEmpty()) {
            AppCompatButton appCompatButton = (AppCompatButton) this.activity.findCachedView(R.id.swipe_value_button);
            g_2.a(appCompatButton, "swipe_value_button");
            appCompatButton.setEnabled(true);

            this.activity.updateVisibility(true, true);

            AppCompatButton appCompatButton2 = (AppCompatButton) this.activity.findCachedView(R.id.button_export);
            g_2.a(appCompatButton2, "button_export");
            appCompatButton2.setEnabled(true);

            HomeActivity homeActivity = this.activity;
            EditText editText = (EditText) homeActivity.findCachedView(R.id.number_columns);
            g_2.a(editText, "number_columns");
            // The counts are read from the text fields now, not when the split was started, so
            // edits made in between change the grid. Text that is empty or not a number makes
            // parseInt throw NumberFormatException.
            int parseInt = Integer.parseInt(editText.getText().toString());
            EditText editText2 = (EditText) this.activity.findCachedView(R.id.number_lines);
            g_2.a(editText2, "number_lines");
            // Every non-empty list gets a new adapter, so each holder works out its cell size
            // again from the current counts.
            homeActivity.photoAdapter = new PhotoAdapter(parseInt, Integer.parseInt(editText2.getText().toString()));

            RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(R.id.photos_rv);
            Context applicationContext = this.activity.getApplicationContext();
            EditText editText3 = (EditText) this.activity.findCachedView(R.id.number_columns);
            g_2.a(editText3, "number_columns");
            recyclerView.setLayoutManager(new GridLayoutManager(applicationContext, Integer.parseInt(editText3.getText().toString())));

            PhotoAdapter photoAdapter = this.activity.photoAdapter;
            if (photoAdapter != null) {
                recyclerView.setAdapter(photoAdapter);
                PhotoAdapter photoAdapter2 = this.activity.photoAdapter;
                if (photoAdapter2 != null) {
                    // toList copies the parts, so later changes to the emitted list do not reach
                    // the adapter.
                    List list2 = CollectionsKt.toList((Iterable) list);
                    if (list2 != null) {
                        // The contents are replaced, not appended, before notifyDataSetChanged().
                        photoAdapter2.bitmaps.clear();
                        photoAdapter2.bitmaps.addAll(list2);
                        // A full rebind redraws every cell from the new list.
                        photoAdapter2.notifyDataSetChanged();
                        return;
                    }
                    g_2.a("list");
                    throw null;
                }
                g_2.b("photosAdapter");
                throw null;
            }
            g_2.b("photosAdapter");
            throw null;
        }
    }

    public PartsObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
