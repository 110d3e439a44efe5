/*
 * Drives splitting and swapping through the home screen and the view model under Robolectric,
 * checking the fields, the card grid, the analytics log and the interstitials. The static helpers
 * open the split sheet by clicking the columns field, set its two pickers and confirm, running
 * idle() after each click so that posted work has finished before anything is asserted. The last
 * three tests call the view model and the adapter's holder directly, with no activity.
 */
package com.bramerel.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.cards.home.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.photos.PhotoAdapter;
import app.photos.home.HomeViewModel;
import app.split.SplitFragment;

/** Jobs 4 and 5: splitting the image into cards and swapping lines and columns; their rules. */
public class SplitTest extends AppTest {

    static SplitFragment openSplitSheet(HomeActivity activity) {
        activity.findViewById(R.id.number_columns).performClick();
        idle();
        // The idle() above is needed because the sheet is shown by an asynchronous fragment
        // transaction. The lookup by tag gives null until that transaction has run.
        return (SplitFragment) activity.getSupportFragmentManager().findFragmentByTag("SPLIT_FRAGMENT");
    }

    static void split(HomeActivity activity, int lines, int columns) {
        SplitFragment sheet = openSplitSheet(activity);
        ((NumberPicker) sheet.getView().findViewById(R.id.line_picker)).setValue(lines);
        ((NumberPicker) sheet.getView().findViewById(R.id.column_picker)).setValue(columns);
        // The split results are posted, so the grid is read only after this idle().
        sheet.getView().findViewById(R.id.button_split).performClick();
        idle();
    }

    static String text(HomeActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splitFillsTheGridWithSquareCardsInRowOrder() throws Exception {
        storeImage(cells(2, 3, 40));
        HomeActivity activity = startHome().get();
        split(activity, 3, 2);

        assertEquals("2", text(activity, R.id.number_columns));
        assertEquals("3", text(activity, R.id.number_lines));
        // Each key is checked with its own contains because the analytics stub writes the Bundle's
        // keys in iteration order, and that order need not match the order the keys were put in.
        assertTrue(ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).stream()
                .anyMatch(log -> log.msg.contains("item_id=split_image") && log.msg.contains("lines=3")));
        RecyclerView grid = activity.findViewById(R.id.photos_rv);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The span count follows the columns, 2 here, so the six cards fill 3 rows.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<Bitmap> cards = ((PhotoAdapter) grid.getAdapter()).bitmaps;
        assertEquals(6, cards.size());
        for (int i = 0; i < 6; i++) {
            // Cards are in row order: with 2 columns, index 2 is the first card of the second
            // line. The point (320, 320) is the centre of a 640-pixel square card.
            assertEquals(CELL_COLOURS[i], cards.get(i).getPixel(320, 320));
        }
        View cell = grid.getChildAt(0);
        // Cells are square however the screen clamps them.
        assertEquals(cell.getWidth(), cell.getHeight());
        assertTrue(activity.findViewById(R.id.button_export).isEnabled());
        assertTrue(activity.findViewById(R.id.swipe_value_button).isEnabled());
    }

    @Test
    public void swapSwapsTheFieldsAndSplitsAgain() throws Exception {
        storeImage(cells(2, 3, 40));
        HomeActivity activity = startHome().get();
        split(activity, 3, 2);
        activity.findViewById(R.id.swipe_value_button).performClick();
        idle();

        // After the swap the fields hold the exchanged values and the grid is split again with 3
        // columns.
        assertEquals("3", text(activity, R.id.number_columns));
        assertEquals("2", text(activity, R.id.number_lines));
        RecyclerView grid = activity.findViewById(R.id.photos_rv);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<Bitmap> cards = ((PhotoAdapter) grid.getAdapter()).bitmaps;
        assertEquals(6, cards.size());
        // The first and last cards keep the first and last cell colours across the new grid.
        assertEquals(CELL_COLOURS[0], cards.get(0).getPixel(320, 320));
        assertEquals(CELL_COLOURS[5], cards.get(5).getPixel(320, 320));
    }

    @Test
    public void everyFifthSplitShowsAnInterstitial() throws Exception {
        storeImage(cells(1, 1, 10));
        HomeActivity activity = startHome().get();
        for (int i = 1; i <= 5; i++) {
            split(activity, 1, 1);
            // The ads stub logs under "Ads" only when an interstitial it has loaded is shown. So
            // this asserts no log for splits 1 to 4 and exactly one after the fifth.
            assertEquals(i == 5 ? 1 : 0, ShadowLog.getLogsForTag("Ads").size());
        }
    }

    @Test
    public void partsAreSquareAndCutAtEachLinesOffset() {
        HomeViewModel viewModel = new HomeViewModel();
        viewModel.splitImage(cells(2, 1, 10), 1, 2);
        idle();

        List<Bitmap> parts = viewModel.splitParts.getValue();
        assertEquals(2, parts.size());
        for (Bitmap part : parts) {
            assertEquals(640, part.getWidth());
            assertEquals(640, part.getHeight());
            // Both colours are found in every part, on the left at x 100 and on the right at x
            // 540.
            assertEquals(CELL_COLOURS[0], part.getPixel(100, 320));
            assertEquals(CELL_COLOURS[1], part.getPixel(540, 320));
        }
    }

    @Test
    public void splitWithoutAnImageAsksForOneAndStopsLoading() {
        HomeViewModel viewModel = new HomeViewModel();
        viewModel.splitImage(null, 2, 3);
        idle();

        // With a null image the view model posts the pick-an-image error and ends loading with an
        // empty list, not a null one.
        assertEquals(Integer.valueOf(R.string.error_must_pick_image), viewModel.errorRes.getValue());
        assertEquals(false, viewModel.isLoading.getValue());
        assertTrue(viewModel.splitParts.getValue().isEmpty());
    }

    @Test
    public void cellSizeIsClampedToTheScreen() {
        // The view is not attached to any parent, so the size comes from the screen and the counts
        // alone. 95% of 720 is 684 and 684 / 3 = 228; 70% of 1280 is 896 and 896 / 4 = 224. For 5
        // x 1, 684 / 5 = 136.8, which is kept as 136.
        View item = new View(org.robolectric.RuntimeEnvironment.getApplication());
        // 720 x 1280 pixels: 3 x 4 cards take 95% of the width (228), then shrink to fit 70% of the height.
        assertEquals(224, new PhotoAdapter.PhotoViewHolder(item, 3, 4).itemSize);
        // 5 x 1 cards would take 70% of the height (896), then shrink to fit 95% of the width.
        assertEquals(136, new PhotoAdapter.PhotoViewHolder(item, 5, 1).itemSize);
    }

    @Test
    public void splitSheetFallsBackToOneForBadFieldText() throws Exception {
        storeImage(cells(1, 1, 10));
        HomeActivity activity = startHome().get();
        ((EditText) activity.findViewById(R.id.number_columns)).setText("3");
        ((EditText) activity.findViewById(R.id.number_lines)).setText("");
        SplitFragment sheet = openSplitSheet(activity);
        assertEquals(3, sheet.getArguments().getInt("arg_columns"));
        // An empty lines field gives 1 for lines, while the valid columns value 3 is still passed
        // on.
        assertEquals(1, sheet.getArguments().getInt("arg_lines"));
        // Dismissing and idling removes the tagged sheet, so that the next lookup finds the new
        // sheet and not this one.
        sheet.dismiss();
        idle();

        ((EditText) activity.findViewById(R.id.number_columns)).setText("x");
        ((EditText) activity.findViewById(R.id.number_lines)).setText("4");
        sheet = openSplitSheet(activity);
        assertEquals(1, sheet.getArguments().getInt("arg_columns"));
        // Unparsable columns text gives 1 for both arguments, even though the lines field holds a
        // valid 4.
        assertEquals(1, sheet.getArguments().getInt("arg_lines"));
    }
}
