package app.photos.camera;

import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.bramerel.cards.R;
import com.bramerel.cards.camera.CameraFragment;

import h.b.a.i_2;
import h.b.a.j_2;
import h.b.a.n.p.c.k_2;
import h.b.a.n.p.c.m_2;
import l.t.b.g_2;

/**
 * Pads the thumbnail button by the small stroke dimension, then loads the image at uri into it
 * with the shared options.
 */
public final class ThumbnailLoader implements Runnable {

    public final CameraFragment fragment;
    public final ImageButton thumbnail;
    public final Uri uri;

    @Override
    public final void run() {

        View view = this.thumbnail;
        g_2.a(view, "thumbnail");
        // The dimension is truncated to whole pixels and used as padding on all four sides.
        int smallStroke = (int) this.fragment.o().getDimension(R.dimen.stroke_small);
        view.setPadding(smallStroke, smallStroke, smallStroke, smallStroke);

        j_2 requestManager = h.b.a.b.a(this.thumbnail);

        Uri uri2 = uri;
        i_2 loadRequestBuilder = requestManager.b();
        loadRequestBuilder.J = uri2;
        loadRequestBuilder.M = true;

        // The circle-crop options are created once and cached in a static field
        if (h.b.a.r.e.E == null) {
            h.b.a.r.e requestOptions = new h.b.a.r.e().b(m_2.b, new k_2());
            requestOptions.b();
            h.b.a.r.e.E = requestOptions;
        }
        i_2 thumbRequest = loadRequestBuilder.a(h.b.a.r.e.E);
        thumbRequest.a(this.thumbnail);
    }

    public ThumbnailLoader(CameraFragment cameraFragment, ImageButton imageButton, Uri uri) {
        this.fragment = cameraFragment;
        this.thumbnail = imageButton;
        this.uri = uri;
    }
}
