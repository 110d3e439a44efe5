/*
 * Watches the picked bitmap and, when a non-null one arrives, tells the activity to switch its
 * visible views and then show the image. Null values change nothing.
 */
package app.photos.home;

import android.graphics.Bitmap;

import com.bramerel.cards.home.HomeActivity;

import androidx.lifecycle.Observer;

public final class BitmapObserver<T> implements Observer<Object> {

    public final HomeActivity activity;

    @Override
    public final void onChanged(Object obj) {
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
