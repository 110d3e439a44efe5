/*
 * Turns each emitted string resource id into a short Snackbar that reads "Error: " plus the
 * resolved text. It is anchored at the picked image view and uses the error red background with
 * dark text. The value must be a valid string id, because an unknown id makes getString throw
 * Resources.NotFoundException.
 */
package app.photos.home;

import android.widget.ImageView;

import com.google.android.material.snackbar.Snackbar;
import com.bramerel.cards.R;
import com.bramerel.cards.home.HomeActivity;

import androidx.lifecycle.Observer;
import l.t.b.g_2;

public final class ErrorObserver<T> implements Observer<Object> {

    public final HomeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        ImageView imageView = (ImageView) this.activity.findCachedView(R.id.picked_image_holder);

        StringBuilder sb = new StringBuilder("Error: ");

        HomeActivity homeActivity = this.activity;
        g_2.a(num, "error");

        sb.append(homeActivity.getString(num.intValue()));
        // Snackbar.make climbs up from the anchor view to find a parent it can show itself in, so
        // the view must be attached.
        Snackbar snackbar = Snackbar.make(imageView, sb.toString(), Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(this.activity.getResources().getColor(R.color.colorErrorRed));
        snackbar.setTextColor(this.activity.getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    public ErrorObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
