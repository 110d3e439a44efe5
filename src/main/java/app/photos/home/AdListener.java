package app.photos.home;

import android.util.Log;

/**
 * Logs load failures with their code and passes d() on to the callback given at construction.
 */
public final class AdListener extends h.c.b.b.a.b {

    public final h.c.b.b.a.j_2 callback;

    public AdListener(h.c.b.b.a.j_2 ad) {
        this.callback = ad;
    }

    @Override
    public void a(int i) {
        Log.e("TAG", "failed to load ad: " + i);
    }

    @Override
    public void d() {
        this.callback.a();
    }
}
