/*
 * Shows each emitted string as it is in a short Snackbar, anchored at the picked image view, with
 * the accent background and dark text. Unlike ErrorObserver, it adds no prefix and resolves no
 * resource.
 */
package app.photos.home;

import android.widget.ImageView;

import com.google.android.material.snackbar.Snackbar;
import com.bramerel.cards.R;
import com.bramerel.cards.home.HomeActivity;

import androidx.lifecycle.Observer;

public final class MessageObserver<T> implements Observer<Object> {

    public final HomeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;

        ImageView imageView = (ImageView) this.activity.findCachedView(R.id.picked_image_holder);

        // The anchor must be attached, because Snackbar.make climbs up from it to find a parent to
        // show in.
        Snackbar snackbar = Snackbar.make(imageView, str, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(this.activity.getResources().getColor(R.color.colorAccent));
        snackbar.setTextColor(this.activity.getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    public MessageObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
