/*
 * Dispatches home screen clicks by kind: kinds 0 and 1 log an item and show the picker dialog,
 * kinds 2 and 3 show the split dialog, kind 4 logs and opens a save fragment with the adapter's
 * bitmaps, and kind 5 swaps the column and line fields and splits. Every action is a call on the
 * held HomeActivity, cast from the untyped field at click time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.bramerel.cards.home.HomeActivity;

import photos.grid.main.Ids;
import app.photos.PhotoAdapter;
import app.save.SaveFragment;

import java.io.Serializable;
import java.util.List;

import l.t.b.g_2;

// Handles the home screen's button clicks; some of them are logged before the matching action runs
public  final class HomeClickListener implements View.OnClickListener {
  public final  int kind;
  public final  Object activity;

  public HomeClickListener(int kind, Object activity) {
    this.kind = kind;
    this.activity = activity;
  }


  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        if (kind != 2) {
          if (kind != 3) {
            if (kind != 4) {
              if (kind != 5) {
                throw null;
              }

              NumberFormatException e;
              try {
                // Both fields are parsed before anything changes, so a non-numeric entry in either
                // one leaves the fields untouched and is only logged.
                int number = Integer.parseInt(
                    ((EditText) ((HomeActivity) activity).findCachedView(Ids.number_columns))
                        .getText().toString());
                int second = Integer.parseInt(
                    ((EditText) ((HomeActivity) activity).findCachedView(Ids.number_lines))
                        .getText().toString());
                ((EditText) ((HomeActivity) activity).findCachedView(Ids.number_columns))
                    .setText(String.valueOf(second));
                ((EditText)((HomeActivity) activity).findCachedView(Ids.number_lines))
                    .setText(String.valueOf(number));
                ((HomeActivity) activity).onSplit(number, second);
                return;
              } catch (NumberFormatException e2) {

                e=e2;
              }

              // Logged under the tag "TAG"; no message reaches the user.
              Log.e("TAG", "Exception: " + e.getMessage());
              return;
            }

            ((HomeActivity) activity).logSelectedItem("save_image");

            HomeActivity home = (HomeActivity) activity;

            PhotoAdapter photosAdapter = home.photoAdapter;
            if (photosAdapter == null) {
              g_2.b("photosAdapter");
              throw null;
            }
            // The list is passed as a Serializable argument, so the adapter's list object must
            // really be Serializable or the cast fails.
            List<Bitmap> photos = photosAdapter.bitmaps;

            SaveFragment newFragment = new SaveFragment();

            Bundle args = new Bundle();
            args.putSerializable("SAVE_FRAGMENT", (Serializable) photos);
            newFragment.setArguments(args);

            // The new fragment is stored on the activity first, and the listener and show steps
            // read it back from there.
            home.pickerDialog = newFragment;
            
            SaveFragment pickerDialog = ((HomeActivity) activity).pickerDialog;
            if (pickerDialog != null) {
              
              pickerDialog.listener = ((HomeActivity)activity);
            }
            
            SaveFragment pickerDialogTemp = ((HomeActivity)activity).pickerDialog;
            if (pickerDialogTemp != null) {
              pickerDialogTemp.show(((HomeActivity)activity).getSupportFragmentManager(), "SAVE_FRAGMENT");
            }
            
            return;
          }

          ((HomeActivity)activity).showSplitDialog();
          return;
        } else {

          ((HomeActivity)activity).showSplitDialog();
          return;
        }
      } else {

        ((HomeActivity) activity).logSelectedItem("change_image");
        ((HomeActivity)activity).showPickerDialog();
        return;
      }
    } else {
      ((HomeActivity) activity).logSelectedItem("select_image");
      ((HomeActivity)activity).showPickerDialog();
      return;
    }
  }
}
