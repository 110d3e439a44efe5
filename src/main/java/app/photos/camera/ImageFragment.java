/*
 * Shows a single image full size. The fragment's view is a bare ImageView built in code, not
 * inflated from a layout. When the view is ready, the "file_name" argument picks what Glide loads:
 * the file at that path, or the ic_photo drawable when the argument is absent. Without any
 * arguments nothing is loaded and the view stays blank.
 */
package app.photos.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bramerel.cards.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import l.t.b.g_2;

import java.io.File;

public final class ImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // The inflater is only checked for null and never used, because the view comes from
            // the constructor.
            return new ImageView(getContext());
        }
        g_2.a("inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            Bundle bundle2 = getArguments();
            // With no arguments bundle, the method returns before any load, so the ImageView keeps
            // no content.
            if (bundle2 != null) {
                g_2.a(bundle2, "arguments ?: return");
                String string = bundle2.getString("file_name");

                // Either the stored file or a placeholder drawable
                Object model;

                if (string != null) {
                    // The argument is taken as a full path to a file and is not checked before
                    // Glide receives it.
                    model = new File(string);
                } else {
                    model = Integer.valueOf(R.drawable.ic_photo);
                }

                RequestManager requestManager = Glide.with(view);

                RequestBuilder loadRequestBuilder = requestManager.asDrawable();

                loadRequestBuilder = loadRequestBuilder.load(model);
                // The cast depends on onCreateView always returning an ImageView.
                loadRequestBuilder.into((ImageView) view);
                return;
            }
            return;
        }
        g_2.a("view");
        throw null;
    }
}
