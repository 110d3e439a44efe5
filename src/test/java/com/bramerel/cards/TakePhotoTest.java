/*
 * Follows a photo from the camera screen back to the home screen, and follows the camera screen's
 * thumbnail to the photo it opens, under Robolectric with the CameraX stubs. The first test grants
 * the permissions, picks the camera in the home dialog, starts the recorded intent as
 * CameraActivity and presses volume down. It then hands the camera's result intent back to home.
 * The second test fills the photo folder with files that have set modification times and checks
 * which one the thumbnail opens.
 */
package com.bramerel.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bramerel.cards.camera.CameraActivity;
import com.bramerel.cards.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;

import app.photos.camera.ImageFragment;
import app.photos.home.HomeViewModel;

/** Job 3: taking a photo with the camera screen and getting it back on the home screen. */
public class TakePhotoTest extends AppTest {

    @Test
    public void volumeDownTakesAPhotoThatTheHomeScreenShows() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = startHome().get();
        PickImageTest.chooseInDialog(home, R.id.picker_camera_choice);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());

        // setup() runs the activity to resumed. The stub provider's listener then runs on the
        // given executor, and binding hands the analysis its one frame.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        idle();
        // The stub frame is 64 x 48 bytes, all 128, so the average is exactly 128.0. A count of 1
        // shows that the frame was analysed once.
        assertEquals(1, ShadowLog.getLogsForTag("CameraXBasic").stream()
                .filter(log -> log.msg.equals("Average luminosity: 128.0")).count());
        camera.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(false, camera.findViewById(R.id.camera_capture_button).isPressed());
        Intent result = shadowOf(camera).getResultIntent();
        String path = result.getStringExtra("intent_captured_photo");
        // The capture stub always writes a 640 x 480 JPEG, so the width proves the file at this
        // path is the captured picture.
        assertEquals(640, BitmapFactory.decodeFile(path).getWidth());
        // The saved photo must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        // Feeds the camera's result to home as if CameraActivity had finished, with the same
        // intent home started it with.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, result);
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.picked_image_holder).getVisibility());
        assertNotNull(((ImageView) home.findViewById(R.id.picked_image_holder)).getDrawable());
    }

    @Test
    public void thumbnailOpensTheNewestJpgOfThePhotoFolder() throws Exception {
        storeImage(cells(1, 1, 10));
        File folder = new File(HomeViewModel.photoDirectory);
        File older = new File(folder, "older.jpg");
        File newest = new File(folder, "newest.JPG");
        for (File file : new File[]{older, newest}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                cells(1, 1, 10).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        older.setLastModified(1000);
        newest.setLastModified(2000);
        // The .png gets the latest time but must be skipped as not a JPEG. Choosing newest.JPG
        // over older.jpg shows that the extension check ignores case.
        new File(folder, "stored.png").setLastModified(3000);

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        camera.findViewById(R.id.photo_view_button).performClick();
        idle();
        Fragment shown = camera.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof ImageFragment);
        // The fragment's "file_name" argument carries the chosen file's absolute path.
        assertEquals(newest.getAbsolutePath(), shown.getArguments().getString("file_name"));
        assertNotNull(((ImageView) shown.getView()).getDrawable());
    }
}
