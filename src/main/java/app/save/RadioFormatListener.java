/*
 * Maps the checked button of the format radio group to a Bitmap.CompressFormat and stores it in
 * SaveViewModel.format. The save job reads that field for each image it compresses.
 */
package app.save;

import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.bramerel.cards.R;

public final class RadioFormatListener implements RadioGroup.OnCheckedChangeListener {

    public final SaveFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Bitmap.CompressFormat format;
        switch(checkedId) {
            case R.id.jpeg:
                format = Bitmap.CompressFormat.JPEG;
                break;
            case R.id.png:
                format = Bitmap.CompressFormat.PNG;
                break;
            case R.id.webp:
                format = Bitmap.CompressFormat.WEBP;
                break;
            // Any other id, such as -1 when the group's check is cleared, returns early. The
            // earlier format stays in place, which is JPEG by default.
            default:
                return;
        }

        SaveFragment.viewModelOf(this.fragment).format = format;
    }

    public RadioFormatListener(SaveFragment fragment) {
        this.fragment = fragment;
    }
}
