/*
 * Handles a click on the save screen by kind: kind 0 hides the options and shows a rewarded ad
 * with true, while kind 1 shows the loading spinner, disables the controls and shows a rewarded ad
 * with false.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import photos.grid.main.Ids;
import app.save.SaveFragment;

import l.t.b.g_2;

public final  class EditModeClickListener implements View.OnClickListener {
  public final  int kind;
  public final  Object fragment;


  @Override
  public final void onClick(View v) {
    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        throw null;
      }

      // Only kind 1 shows the spinner; kind 0 leaves it as it is.
      ProgressBar loading = (ProgressBar) ((SaveFragment)fragment).findCachedViewById(Ids.loading);
      g_2.a(loading, "loading");
      loading.setVisibility(View.VISIBLE);

      ((SaveFragment)fragment).updateControls(false);
      SaveFragment.showRewardedAd((SaveFragment) fragment, false);
      return;
    } else {
      SaveFragment.setOptionsVisible((SaveFragment) fragment, false);
      SaveFragment.showRewardedAd((SaveFragment) fragment, true);
      return;
    }
  }

  public EditModeClickListener(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
