package com.bramerel.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.bramerel.cards.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.photos.home.HomeViewModel;

/** Job 1: the start, as the launcher opens the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeStartTest {

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void startShowsPickerThenStoredImageAndStoresPickedOnDestroy() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(HomeViewModel.photoDirectory);

        HomeActivity fresh = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.picker_container).getVisibility());
        writeScreen(fresh.getWindow().getDecorView(), new File("target/screen.png"));

        Bitmap stored = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        stored.eraseColor(Color.BLUE);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "stored.png"))) {
            stored.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.picker_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.picked_image_holder).getVisibility());
        assertEquals(40, activity.getViewModel().pickedBitmap.getValue().getWidth());

        controller.pause().stop().destroy();
        File[] kept = folder.listFiles();
        assertEquals(1, kept.length);
        Bitmap reread = BitmapFactory.decodeFile(kept[0].getPath());
        assertNotNull(reread);
        assertEquals(Color.BLUE, reread.getPixel(20, 15));
    }

    static void writeScreen(View root, File file) throws Exception {
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
