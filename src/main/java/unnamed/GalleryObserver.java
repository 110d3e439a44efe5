/*
 * Reacts to observed values for a save fragment: kind 0 treats the value as a loading flag and
 * shows or hides the spinner, while kind 1 treats it as a ready flag and, when true, shares all
 * saved files through a multiple-send chooser. The URIs come from a FileProvider whose authority
 * is the package name plus ".provider".
 */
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

import androidx.lifecycle.Observer;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import l.t.b.g_2;

// Observes the save fragment's loading state (kind 0) and ready-to-share state (kind 1)
public  final class GalleryObserver<T> implements Observer<Object> {
  public final  int kind;
  public final  Object fragment;


  @Override
  public final void onChanged(Object it) {
    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        throw null;
      }

      Boolean isReady = (Boolean) it;
      g_2.a(isReady, "isReady");

      // Each true value starts a new share; false does nothing.
      if (isReady) {

        // asReversed gives a reversed view, so the last saved file becomes the first URI; with
        // three files A, B, C the list is C, B, A.
        ArrayList<Uri> uris = new ArrayList();

        // Saved files are shared in reverse order
        for (File file : CollectionsKt.asReversed(((SaveFragment)fragment).savedFiles)) {
          uris.add(FileProvider.getUriForFile(((SaveFragment)fragment).requireContext(),
              ((SaveFragment)fragment).requireContext().getApplicationContext().getPackageName()
                  + ".provider", file));
        }

        
        Intent share = new Intent();
        share.setAction("android.intent.action.SEND_MULTIPLE");
        share.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        share.setType("image/*");
        Fragment saveFragment = (SaveFragment) fragment;
        Intent chooser = Intent.createChooser(share,
            saveFragment.getString(R.string.share_images_picker_message));
        saveFragment.startActivity(chooser);
        
      }
      return;
    } else {
      Boolean isLoading = (Boolean) it;
      ProgressBar loading = (ProgressBar) ((SaveFragment)fragment).findCachedViewById(Ids.loading);
      g_2.a(loading, "loading");
      // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
      loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      return;
    }
  }

  public GalleryObserver(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
