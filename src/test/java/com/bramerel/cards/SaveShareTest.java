/*
 * Opens the save sheet over a two-card split and checks what saving and sharing produce: files in
 * DCIM with the chosen format's bytes, media scan broadcasts, a share chooser with content URIs,
 * the quality bar's snapping and its value in the view model, error display, and the format and
 * cleanup rules in RadioFormatListener and ErrorCleanupHandler.
 */
package com.bramerel.cards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bramerel.cards.home.HomeActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.photos.home.HomeViewModel;
import app.save.ErrorCleanupHandler;
import app.save.RadioFormatListener;
import app.save.SaveFragment;
import app.save.SaveViewModel;

/** Jobs 6 and 7: saving and sharing the cards from the save sheet; the rules they rest on. */
public class SaveShareTest extends AppTest {

    /**
     * Set by openSaveSheet; tests that never call it leave them null.
     */
    ActivityController<HomeActivity> home;
    HomeActivity activity;

    /**
     * Stores a 2 by 1 cell image, starts the home screen, splits it through SplitTest.split and
     * opens the sheet with the export button; the tests below expect two cards from this. The tag
     * lookup returns null if the sheet did not open.
     */
    SaveFragment openSaveSheet() throws Exception {
        storeImage(cells(2, 1, 10));
        home = startHome();
        activity = home.get();
        SplitTest.split(activity, 1, 2);
        activity.findViewById(R.id.button_export).performClick();
        idle();
        return (SaveFragment) activity.getSupportFragmentManager().findFragmentByTag("SAVE_FRAGMENT");
    }

    /**
     * Sends a single-pointer event at x, halfway down the view, with down time and event time both
     * now.
     */
    static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    static File dcim() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * Reads up to four bytes; a shorter file leaves the rest zero, as read may fill fewer.
     */
    static byte[] head(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[4];
            in.read(bytes);
            return bytes;
        }
    }

    @Test
    public void saveWritesEveryCardInTheChosenFormat() throws Exception {
        SaveFragment sheet = openSaveSheet();
        sheet.getView().findViewById(R.id.png).performClick();
        sheet.getView().findViewById(R.id.button_save).performClick();
        idle();

        List<File> saved = sheet.savedFiles;
        assertEquals(2, saved.size());
        for (File file : saved) {
            // The files are named .jpg whatever the chosen format, while their first bytes carry
            // the PNG signature.
            assertTrue(file.getName().matches("Photo_Cards_.*\\.jpg"));
            assertEquals(dcim(), file.getParentFile());
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head(file));
        }
        // One media scanner broadcast per saved file, two in all.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())).count());
        assertEquals("Images exported", ShadowToast.getTextOfLatestToast());
        // A finished save dismisses the sheet and removes the photo folder.
        assertFalse(sheet.isAdded());
        assertFalse(new File(HomeViewModel.photoDirectory).exists());
    }

    @Test
    public void withoutALoadedRewardedAdSavingStartsAtOnce() throws Exception {
        SaveFragment sheet = openSaveSheet();
        // The ad is created but never loaded, so pressing save must not wait for it: the button
        // stays enabled and both cards are saved.
        sheet.rewardedAd = new RewardedAd(sheet.requireContext(), "unit");
        sheet.getView().findViewById(R.id.button_save).performClick();
        assertTrue(sheet.getView().findViewById(R.id.button_save).isEnabled());
        idle();

        assertEquals(2, sheet.savedFiles.size());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void shareSendsTheSavedCardsThroughAChooser() throws Exception {
        // On a device DCIM is in external storage; Robolectric keeps the two apart unless told.
        ShadowEnvironment.setExternalStorageDirectory(dcim().getParentFile().toPath());
        SaveFragment sheet = openSaveSheet();
        sheet.getView().findViewById(R.id.button_share).performClick();
        idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("com.bramerel.cards.provider", uris.get(i).getAuthority());
            // The share list holds the saved files in reverse order, the first URI naming
            // savedFiles[1] and the second savedFiles[0], each through the app's file provider
            // authority.
            assertEquals(sheet.savedFiles.get(1 - i).getName(), uris.get(i).getLastPathSegment());
        }
        // Unlike saving, sharing leaves the sheet open.
        assertTrue(sheet.isAdded());
    }

    @Test
    public void qualityFollowsATouchAndSnapsToTheNearestTick() throws Exception {
        SaveFragment sheet = openSaveSheet();
        IndicatorSeekBar bar = sheet.getView().findViewById(R.id.quality_seeker);
        // at77 lies 77 % of the way from E[0] to E[10]; while the finger is down progress follows
        // it exactly, and on release it snaps to 80, the nearest tick value, with y at E[8].
        float at77 = bar.E[0] + (bar.E[10] - bar.E[0]) * 0.77f;
        touch(bar, MotionEvent.ACTION_DOWN, at77);
        touch(bar, MotionEvent.ACTION_MOVE, at77);
        assertEquals(77, bar.getProgress());
        assertEquals("77 %", bar.S.bubble.progressText);
        touch(bar, MotionEvent.ACTION_UP, at77);
        idle();

        assertEquals(80, bar.getProgress());
        assertEquals(bar.E[8], bar.y, 0.01f);
        assertEquals("80 %", bar.S.bubble.progressText);
        // The snapped value, not the dragged 77, reaches the view model.
        assertEquals(80, SaveFragment.viewModelOf(sheet).quality);
    }

    @Test
    public void aWriteErrorShowsInASnackbar() throws Exception {
        SaveFragment sheet = openSaveSheet();
        // What SavePhotosCoroutine posts when DCIM cannot be written (Robolectric's DCIM always can).
        SaveFragment.viewModelOf(sheet).errorMessage.b("Cannot find images directory.");
        idle();

        TextView message = sheet.getDialog().getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Error: Cannot find images directory.", message.getText().toString());
        // Showing the error saves nothing.
        assertTrue(sheet.savedFiles.isEmpty());
    }

    @Test
    public void closingTheAppWithTheSheetOpenStillKeepsThePicture() throws Exception {
        openSaveSheet();
        home.pause().stop().destroy();
        // Destroying the home screen while the sheet is open still keeps the picture in the photo
        // folder.
        assertEquals(1, new File(HomeViewModel.photoDirectory).listFiles().length);
    }

    @Test
    public void formatRadiosMapToCompressFormats() throws Exception {
        SaveFragment sheet = openSaveSheet();
        RadioFormatListener listener = new RadioFormatListener(sheet);
        SaveViewModel viewModel = SaveFragment.viewModelOf(sheet);
        assertEquals(Bitmap.CompressFormat.JPEG, viewModel.format);
        listener.onCheckedChanged(null, R.id.webp);
        assertEquals(Bitmap.CompressFormat.WEBP, viewModel.format);
        // An id that is not a format radio leaves the format as it was.
        listener.onCheckedChanged(null, R.id.button_save);
        assertEquals(Bitmap.CompressFormat.WEBP, viewModel.format);
        listener.onCheckedChanged(null, R.id.png);
        assertEquals(Bitmap.CompressFormat.PNG, viewModel.format);
        listener.onCheckedChanged(null, R.id.jpeg);
        assertEquals(Bitmap.CompressFormat.JPEG, viewModel.format);
    }

    @Test
    public void cleanupMarksSaveDoneOrSharePendingAndClearsThePhotoFolder() {
        new File(HomeViewModel.photoDirectory, "a").mkdirs();
        SaveViewModel viewModel = new SaveViewModel();
        // With true, cleanup marks the export done, not pending and not loading, and deletes the
        // photo folder; with false, done is false and pending is true.
        new ErrorCleanupHandler(viewModel, true).b(null);
        assertEquals(true, viewModel.exportDone.getValue());
        assertEquals(false, viewModel.exportPending.getValue());
        assertEquals(false, viewModel.loading.getValue());
        assertFalse(new File(HomeViewModel.photoDirectory).exists());

        new ErrorCleanupHandler(viewModel, false).b(null);
        assertEquals(false, viewModel.exportDone.getValue());
        assertEquals(true, viewModel.exportPending.getValue());
    }
}
