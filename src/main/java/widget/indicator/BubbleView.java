/*
 * View that draws a teardrop-shaped bubble with text at its centre. The constructor sizes the
 * bubble once from the given text and builds its outline path. setProgress changes the drawn text
 * and requests a redraw, and onMeasure reports the fixed size.
 */
package widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class BubbleView extends View {

    public Paint paint;
    public Path path;
    public int backgroundColor;
    public int textColor;
    public Context context;
    public float textSize;
    public float bubbleWidth;
    public float bubbleHeight;
    public float textHeight;
    public String progressText;

    public BubbleView(Context pContext, float pTextSize, int pTextColor, int pBackgroundColor, String text) {
        super(pContext, null, 0);
        context = pContext;
        textSize = pTextSize;
        textColor = pTextColor;
        backgroundColor = pBackgroundColor;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Width is the sample text's bounds width plus a(context, 4), raised to at least
        // a(context, 36); longer text set later through setProgress never changes it.
        bubbleWidth = bounds.width() + h.c.b.b.e.r.e.a(context, 4);
        int width = h.c.b.b.e.r.e.a(context, 36);
        if (bubbleWidth < width) {
            bubbleWidth = width;
        }
        textHeight = bounds.height();
        bubbleHeight = bubbleWidth * 1.2f;
        path = new Path();
        RectF rectF = new RectF(0, 0, bubbleWidth, bubbleWidth);
        // The arc covers the top square from 135° round to 45°, leaving its lower quarter open,
        // and the line then runs down to the tip at bubbleHeight. For width 100 this gives height
        // 120 and a tip at (50, 120).
        path.arcTo(rectF, 135, 270);
        path.lineTo(bubbleWidth / 2, bubbleHeight);
        path.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);
        paint.setColor(textColor);
        canvas.drawText(progressText, bubbleWidth / 2, bubbleHeight / 2 + textHeight / 4, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) bubbleWidth, (int) bubbleHeight);
    }

    public void setProgress(String text) {
        progressText = text;
        invalidate();
    }
}
