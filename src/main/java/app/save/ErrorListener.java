/*
 * Observer that SaveFragment registers on SaveViewModel.errorMessage. For each value it shows a
 * short Snackbar on the format radio group reading "Error: " plus the message, with an error-red
 * background.
 */
package app.save;

import android.widget.RadioGroup;

import com.google.android.material.snackbar.Snackbar;
import com.bramerel.cards.R;

import androidx.lifecycle.Observer;

public final class ErrorListener<T> implements Observer<Object> {
    public final SaveFragment fragment;

    @Override
    public void onChanged(Object value) {
        // The cast assumes String values, and a null would print as "Error: null".
        String str = (String) value;
        Snackbar snackbar = Snackbar.make((RadioGroup) this.fragment.findCachedViewById(R.id.format_radio_group), "Error: " + str, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(this.fragment.getResources().getColor(R.color.colorErrorRed));
        snackbar.setTextColor(this.fragment.getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    public ErrorListener(SaveFragment fragment) {
        this.fragment = fragment;
    }
}
