/*
 * Shows a captured image as a round thumbnail on an ImageButton. It first pads the button on all
 * four sides by the stroke_small dimension, then loads the Uri through Glide as a drawable with a
 * circle crop. The fragment is used only to read that dimension from its resources.
 */
package app.photos.camera;

import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.bramerel.cards.R;
import com.bramerel.cards.camera.CameraFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import l.t.b.g_2;

public final class ThumbnailLoader implements Runnable {

    public final CameraFragment fragment;
    public final ImageButton thumbnail;
    public final Uri uri;

    @Override
    public final void run() {

        View view = this.thumbnail;
        g_2.a(view, "thumbnail");
        // getDimension returns pixels as a float, and the cast truncates it; for example 2.6
        // becomes 2.
        int smallStroke = (int) this.fragment.getResources().getDimension(R.dimen.stroke_small);
        view.setPadding(smallStroke, smallStroke, smallStroke, smallStroke);

        RequestManager requestManager = Glide.with(this.thumbnail);

        Uri uri2 = uri;
        RequestBuilder loadRequestBuilder = requestManager.asDrawable();
        loadRequestBuilder = loadRequestBuilder.load(uri2);

        // The circle-crop options are created once and cached by Glide
        RequestBuilder thumbRequest = loadRequestBuilder.apply(RequestOptions.circleCropTransform());
        // A new load into the same button replaces any earlier thumbnail request that is still
        // pending.
        thumbRequest.into(this.thumbnail);
    }

    public ThumbnailLoader(CameraFragment cameraFragment, ImageButton imageButton, Uri uri) {
        this.fragment = cameraFragment;
        this.thumbnail = imageButton;
        this.uri = uri;
    }
}
