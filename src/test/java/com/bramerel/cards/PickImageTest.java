/*
 * Walks the gallery path of the picker dialog: the pick intent, the decoded result on screen and
 * in the analytics log, a cancelled pick, and the permission request when storage access is
 * missing.
 */
package com.bramerel.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.cards.home.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Job 2: picking an image from the gallery through the picker dialog. */
public class PickImageTest extends AppTest {

    /**
     * Opens the picker dialog from the picker container and clicks the given choice in the newest
     * dialog, letting the main looper settle after each click.
     */
    static void chooseInDialog(HomeActivity activity, int choice) {
        activity.findViewById(R.id.picker_container).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle();
    }

    @Test
    public void galleryPickShowsTheImageAndCancelShowsThePickerAgain() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity activity = startHome().get();
        chooseInDialog(activity, R.id.picker_gallery_choice);

        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Three by two cells of 10 pixels make a 30 by 20 PNG, served through the content resolver
        // for the returned URI; the logged width and height below must match it.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        cells(3, 2, 10).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();

        assertNotNull(((ImageView) activity.findViewById(R.id.picked_image_holder)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.picker_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.change_image).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.picked_image_holder).getVisibility());
        assertTrue(ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).stream()
                .anyMatch(log -> log.msg.contains("item_id=picked_image") && log.msg.contains("image_width=30")
                        && log.msg.contains("image_height=20")));

        // Cancelling a second pick shows a toast and brings the picker back; no idle is run, so
        // both happen as the result is delivered.
        activity.findViewById(R.id.change_image).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_gallery_choice).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("You haven't picked an Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.picker_container).getVisibility());
    }

    @Test
    public void withoutStoragePermissionTheGalleryChoiceAsksForIt() {
        // No permission is granted in this test, so the gallery choice must not start a pick.
        HomeActivity activity = startHome().get();
        chooseInDialog(activity, R.id.picker_gallery_choice);

        // Drains every started intent, so no ACTION_PICK can hide behind another activity start.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_PICK, started.getAction());
        }
        // The request must name exactly the storage permission.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
