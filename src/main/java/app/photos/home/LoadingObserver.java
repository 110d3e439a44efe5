/*
 * Maps the boolean loading flag onto the loading_bar's visibility: true shows the bar, false hides
 * it.
 */
package app.photos.home;

import android.view.View;
import android.widget.ProgressBar;

import com.bramerel.cards.R;
import com.bramerel.cards.home.HomeActivity;

import androidx.lifecycle.Observer;
import l.t.b.g_2;

public final class LoadingObserver<T> implements Observer<Object> {

    public final HomeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // findCachedView looks the bar up again on each change rather than keeping a reference to
        // it.
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.loading_bar);
        g_2.a(progressBar, "loading_bar");

        g_2.a(bool, "isLoading");
        // GONE, not INVISIBLE, so an idle bar takes no layout space.
        progressBar.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }

    public LoadingObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
