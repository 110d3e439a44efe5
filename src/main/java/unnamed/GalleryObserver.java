package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bramerel.cards.R;

import photos.grid.main.Ids;
import app.save.SaveFragment;

import g.o.d.n_2;
import g.r.s;

import java.io.File;
import java.util.ArrayList;

import l.p.i_2;
import l.t.b.g_2;

// Observes the save fragment's loading state (kind 0) and ready-to-share state (kind 1)
public  final class GalleryObserver<T> implements s {
  /**
   * 0 shows or hides the progress bar, 1 shares saved files; any other kind throws on the first
   * callback.
   */
  public final  int kind;
  public final  Object fragment;


  @Override
  public final void a(Object it) {
    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        throw null;
      }

      Boolean isReady = (Boolean) it;
      g_2.a(isReady, "isReady");

      // A false value leaves everything unchanged.
      if (isReady) {

        ArrayList<Uri> uris = new ArrayList();

        // Saved files are shared in reverse order
        for (File file : (Iterable<File>) new i_2(((SaveFragment)fragment).savedFiles)) {
          // The authority is the package name plus ".provider" and has to match the declared
          // FileProvider authority.
          uris.add(FileProvider.a(((SaveFragment)fragment).C(),
              ((SaveFragment)fragment).C().getApplicationContext().getPackageName()
                  + ".provider").a(file));
        }

        
        Intent share = new Intent();
        share.setAction("android.intent.action.SEND_MULTIPLE");
        share.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        share.setType("image/*");
        Fragment saveFragment = (SaveFragment) fragment;
        Intent chooser = Intent.createChooser(share,
            saveFragment.a(R.string.share_images_picker_message));
        n_2 host = saveFragment.w;
        // A detached fragment throws here, before the chooser starts.
        if (host == null) {
          throw new IllegalStateException("Fragment " + saveFragment + " not attached to Activity");
        }
        g.o.d.e hostActivity = ((g.o.d.e.a) host).this$0;
        // The flag is set only around the start call and is cleared in finally even if starting
        // throws.
        hostActivity.o = true;
        try {
          g.k.d.a.a(hostActivity, chooser, -1, null);
        } finally {
          hostActivity.o = false;
        }
        
      }
      return;
    } else {
      Boolean isLoading = (Boolean) it;
      ProgressBar loading = (ProgressBar) ((SaveFragment)fragment).findCachedViewById(Ids.loading);
      g_2.a(loading, "loading");
      // GONE also frees the bar's layout space, not just hides it.
      loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      return;
    }
  }

  public GalleryObserver(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
