/*
 * Observer on SaveViewModel.exportDone. On true, it notifies the fragment's SaveListener, shows
 * the success toast and posts a DismissRunnable. False values, including the initial one, do
 * nothing.
 */
package app.save;

import android.os.Handler;
import android.widget.Toast;

import com.bramerel.cards.R;

import androidx.lifecycle.Observer;

import l.t.b.g_2;

public final class SaveCompleteListener<T> implements Observer<Object> {
    public final SaveFragment fragment;

    @Override
    public void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        g_2.a(bool, "isDone");
        if (bool.booleanValue()) {
            SaveFragment fragment = this.fragment;
            SaveFragment.SaveListener saveListener = fragment.listener;
            if (saveListener != null) {
                saveListener.onComplete();
                Toast.makeText(fragment.getActivity(), R.string.images_exported_success, Toast.LENGTH_LONG).show();
                // Zero delay still defers the dismissal to a later message on the current thread's
                // looper, so the dialog is not closed from inside this callback.
                new Handler().postDelayed( new DismissRunnable(this), 0);
                return;
            }
            // Reached when listener was never assigned, so no toast or dismissal happens.
            g_2.b("listener");
            throw null;
        }
    }

    public SaveCompleteListener(SaveFragment fragment) {
        this.fragment = fragment;
    }
}
