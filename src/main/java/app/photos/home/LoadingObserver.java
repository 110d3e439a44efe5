package app.photos.home;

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
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.loading_bar);
        g_2.a(progressBar, "loading_bar");

        g_2.a(bool, "isLoading");
        // 0 and 8 are View.VISIBLE and View.GONE, so an idle bar takes no layout space.
        progressBar.setVisibility(bool.booleanValue() ? 0 : 8);
    }

    public LoadingObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
