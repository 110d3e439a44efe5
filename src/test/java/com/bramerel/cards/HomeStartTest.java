/*
 * Checks the first launch: with an empty photo folder the home screen shows the picker, with a
 * stored image it shows that image, and after destroy the folder holds one readable copy.
 */
package com.bramerel.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.bramerel.cards.home.HomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.photos.home.HomeViewModel;

/** Job 1: the start, as the launcher opens the app. Writes the screen to target/screen.png. */
public class HomeStartTest extends AppTest {

    @Test
    public void startShowsPickerThenStoredImageAndStoresPickedOnDestroy() throws Exception {
        // Only storage access is granted here; storeImage later also grants the camera.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity fresh = startHome().get();
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.picker_container).getVisibility());
        writeScreen(fresh.getWindow().getDecorView(), new File("target/screen.png"));

        // Two 20-pixel cells side by side make a 40 by 20 image, hence the width of 40 below.
        storeImage(cells(2, 1, 20));
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.picker_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.picked_image_holder).getVisibility());
        assertEquals(40, activity.getViewModel().pickedBitmap.getValue().getWidth());

        controller.pause().stop().destroy();
        File[] kept = new File(HomeViewModel.photoDirectory).listFiles();
        assertEquals(1, kept.length);
        Bitmap reread = BitmapFactory.decodeFile(kept[0].getPath());
        assertNotNull(reread);
        // Pixel (30, 10) lies in the second cell, so it must carry CELL_COLOURS[1].
        assertEquals(CELL_COLOURS[1], reread.getPixel(30, 10));
    }

    /**
     * The view must already be laid out, because a zero width or height makes createBitmap throw.
     */
    static void writeScreen(View root, File file) throws Exception {
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
