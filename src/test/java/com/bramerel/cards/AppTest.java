package com.bramerel.cards;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import com.bramerel.cards.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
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
import app.save.SaveViewModel;

/** What the app's tests share: the host's set-up, a started home screen, images with known cells. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    /** The colours of the cells of test images, row by row. */
    static final int[] CELL_COLOURS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF};

    /** The photo folder's path is fixed once per process, so a test starts by emptying it. */
    @Before
    public void clearPhotoFolder() {
        new SaveViewModel().deleteRecursively(new File(HomeViewModel.photoDirectory));
    }

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** An image of columns x lines cells, each cellSize square and coloured from CELL_COLOURS. */
    static Bitmap cells(int columns, int lines, int cellSize) {
        Bitmap bitmap = Bitmap.createBitmap(columns * cellSize, lines * cellSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int line = 0; line < lines; line++) {
            for (int column = 0; column < columns; column++) {
                paint.setColor(CELL_COLOURS[(line * columns + column) % CELL_COLOURS.length]);
                canvas.drawRect(column * cellSize, line * cellSize, (column + 1) * cellSize, (line + 1) * cellSize, paint);
            }
        }
        return bitmap;
    }

    /** Keeps image where the app keeps the last picked one, with storage and camera access granted. */
    static void storeImage(Bitmap image) throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File folder = new File(HomeViewModel.photoDirectory);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "stored.png"))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the app as the launcher does and lets it settle. */
    static ActivityController<HomeActivity> startHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller;
    }
}
