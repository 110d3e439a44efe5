/*
 * Handles one dialog click: kind 0 opens the gallery and kind 1 opens the camera on the held
 * HomeActivity, and both then dismiss the held AlertDialog.
 */
package unnamed;

import android.view.View;

import com.bramerel.cards.home.HomeActivity;

import androidx.appcompat.app.AlertDialog;

public final  class DialogDismissClickListener implements View.OnClickListener {
  public final  int kind;
  /**
   * Stored untyped; onClick casts it to HomeActivity, so any other object fails there.
   */
  public final  Object activity;
  public final  Object dialog;


  @Override
  public final void onClick(View it) {
    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        throw null;
      }

      ((HomeActivity) activity).openCamera();
      ((AlertDialog) dialog).dismiss();
      return;
    } else {

      ((HomeActivity) activity).openGallery();
      ((AlertDialog) dialog).dismiss();
      return;
    }
  }

  public DialogDismissClickListener(int kind, Object activity, Object dialog) {
    this.kind = kind;
    this.activity = activity;
    this.dialog = dialog;
  }
}
