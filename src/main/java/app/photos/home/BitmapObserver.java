package app.photos.home;

import android.graphics.Bitmap;

import com.bramerel.cards.home.HomeActivity;

import g.r.s;

/**
 * Shows each picked bitmap after updating visibility; null values change nothing.
 */
public final class BitmapObserver<T> implements s {

    public final HomeActivity activity;

    @Override
    public final void a(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            this.activity.updateVisibility(true, false);
            this.activity.showPickedImage(bitmap);
        }
    }

    public BitmapObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
