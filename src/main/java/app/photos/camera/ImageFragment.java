package app.photos.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bramerel.cards.R;

import h.b.a.i_2;
import h.b.a.j_2;
import l.t.b.g_2;

import java.io.File;

/**
 * Fragment whose whole view is one ImageView showing the file named by the "file_name" argument.
 */
public final class ImageFragment extends Fragment {

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // The view is built in code; the inflater only has to be non-null.
            return new ImageView(j());
        }
        g_2.a("inflater");
        throw null;
    }

    @Override
    public void x() {
        this.I = true;
    }

    /**
     * Without arguments nothing is loaded. With arguments but no "file_name", the ic_photo
     * drawable is shown instead.
     */
    @Override
    public void a(View view, Bundle bundle) {
        if (view != null) {
            Bundle bundle2 = this.j;
            if (bundle2 != null) {
                g_2.a(bundle2, "arguments ?: return");
                String string = bundle2.getString("file_name");

                // Either the stored file or a placeholder drawable
                Object model;

                if (string != null) {
                    model = new File(string);
                } else {
                    model = Integer.valueOf(R.drawable.ic_photo);
                }

                j_2 requestManager = h.b.a.b.a(view);

                i_2 loadRequestBuilder = requestManager.b();

                loadRequestBuilder.J = model;
                loadRequestBuilder.M = true;
                loadRequestBuilder.a((ImageView) view);
                return;
            }
            return;
        }
        g_2.a("view");
        throw null;
    }
}
