/*
 * Calls FlingScroller, PickerFormatter, TypeNameCache and BubbleView directly and checks the
 * numbers a caller depends on: fling duration and distance, clamping, formatted text, cache hits,
 * and bubble size and drawing.
 */
package com.bramerel.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.reflect.names.TypeNameCache;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import widget.indicator.BubbleView;
import widget.picker.FlingScroller;
import widget.picker.PickerFormatter;

/** Job 9: the library parts in the tree, called as their callers would. */
public class LibraryPartsTest extends AppTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flingGrowsWithVelocityAndStopsAtTheBounds() {
        FlingScroller scroller = new FlingScroller(context, null, false);
        scroller.fling(0, 0, 0, 2000, 0, 0, -100000, 100000);
        int duration = scroller.duration;
        int distance = scroller.finalY;
        scroller.fling(0, 0, 0, 4000, 0, 0, -100000, 100000);
        // Doubling velocity from 2000 to 4000 lengthens the fling about 1.67 times but carries it
        // about 3.33 times as far.
        assertEquals(1.67, (double) scroller.duration / duration, 0.05);
        assertEquals(3.33, (double) scroller.finalY / distance, 0.1);

        // With bounds of -50 to 50, an 8000 velocity fling ends clamped at 50; negative velocities
        // end at the minimums -30 and -50.
        scroller.fling(0, 0, 0, 8000, 0, 0, -50, 50);
        assertEquals(50, scroller.finalY);
        scroller.fling(0, 0, -8000, -8000, -30, 30, -50, 50);
        assertEquals(-30, scroller.finalX);
        assertEquals(-50, scroller.finalY);
    }

    @Test
    public void flingAtZeroVelocityStaysPutAndScrollEndsAtTheOffset() {
        FlingScroller scroller = new FlingScroller(context, null, false);
        // Zero velocity gives a zero-length fling that ends where it started, at (10, 20).
        scroller.fling(10, 20, 0, 0, 0, 100, 0, 100);
        assertEquals(0, scroller.duration);
        assertEquals(10, scroller.finalX);
        assertEquals(20, scroller.finalY);

        // startScroll ends at start plus delta, 5 + 10 = 15 and 6 - 3 = 3, over the given 250 ms.
        scroller.startScroll(5, 6, 10, -3, 250);
        assertEquals(15, scroller.finalX);
        assertEquals(3, scroller.finalY);
        assertEquals(250, scroller.duration);
        assertEquals(1, new FlingScroller.ViscousFluidInterpolator().getInterpolation(1f), 1e-4);
    }

    @Test
    public void pickerFormatterFormatsByItsPattern() {
        NumberPicker picker = new NumberPicker(context);
        // The pattern pads to two digits, so 5 becomes "05 cards" while 12 is unchanged.
        PickerFormatter formatter = new PickerFormatter(picker, "%02d cards");
        picker.setFormatter(formatter);
        assertEquals("05 cards", formatter.format(5));
        assertEquals("12 cards", formatter.format(12));
    }

    @Test
    public void typeNameCacheResolvesOnceAndServesFromTheCache() {
        KClass<?> type = JvmClassMappingKt.getKotlinClass(StringBuilder.class);
        String name = TypeNameCache.getFullName(type);
        // assertSame shows the first call stored the very string it returned; after the entry is
        // overwritten the next call returns "cached", so it reads the cache before resolving.
        assertEquals("java.lang.StringBuilder", name);
        assertSame(name, TypeNameCache.cache.get(type));
        TypeNameCache.cache.put(type, "cached");
        assertEquals("cached", TypeNameCache.getFullName(type));
    }

    @Test
    public void bubbleIsSizedFromItsTextAndDrawsTheProgress() {
        BubbleView small = new BubbleView(context, 20, Color.WHITE, Color.BLACK, "1");
        // At the xhdpi configuration density is 2, so a one-character bubble is 72 pixels wide,
        // its height 1.2 times that; longer text widens it past this minimum.
        float minimum = 36 * context.getResources().getDisplayMetrics().density;
        assertEquals(minimum, small.bubbleWidth, 1);
        assertEquals(small.bubbleWidth * 1.2f, small.bubbleHeight, 0.01f);
        BubbleView wide = new BubbleView(context, 20, Color.WHITE, Color.BLACK, "100000000 %");
        assertTrue(wide.bubbleWidth > minimum);

        small.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals((int) small.bubbleHeight, small.getMeasuredHeight());
        // Different text draws a different number of white pixels, showing that onDraw paints the
        // progress text.
        assertNotEquals(draw(small, "8"), draw(small, "1"));
        Bitmap drawn = Bitmap.createBitmap((int) small.bubbleWidth, (int) small.bubbleHeight, Bitmap.Config.ARGB_8888);
        small.setProgress("");
        small.draw(new Canvas(drawn));
        assertEquals(Color.BLACK, drawn.getPixel((int) small.bubbleWidth / 2, (int) small.bubbleWidth / 4));
    }

    /**
     * Calls onDraw directly, so only the bubble's own drawing lands in the bitmap, and counts the
     * pixels that are exactly white.
     */
    static int draw(BubbleView bubble, String text) {
        Bitmap drawn = Bitmap.createBitmap((int) bubble.bubbleWidth, (int) bubble.bubbleHeight, Bitmap.Config.ARGB_8888);
        bubble.setProgress(text);
        bubble.onDraw(new Canvas(drawn));
        int white = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                white += drawn.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        return white;
    }
}
