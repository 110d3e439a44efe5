// Stand-in for com.warkiz.widget.IndicatorSeekBar (not served): a seek bar from 0 to 100 with 11
// ticks. A touch moves the thumb and the progress; on release the thumb snaps to the nearest tick
// (IndicatorAnimatorListener). A BubbleView over the thumb shows the indicator text format with
// ${PROGRESS} replaced; SeekListener hears start, changes and stop.
package com.warkiz.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import widget.indicator.BubbleView;
import widget.indicator.IndicatorAnimatorListener;
import widget.indicator.SeekListener;
import widget.indicator.SeekParams;

public class IndicatorSeekBar extends View {
    public static final int TICKS = 11;

    /** The thumb's centre x before the last move. */
    public float k;
    /** The thumb's centre x. */
    public float y;
    /** The ticks' centre x, from 0 to 100. */
    public final float[] E = new float[TICKS];
    /** The bubble over the thumb. */
    public Indicator S;
    /** The indicator stays shown. */
    public boolean V = true;

    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Starts at the top of the range, the quality a save starts with. */
    private int progress = 100;
    private int notifiedProgress = progress;
    private String indicatorTextFormat = "${PROGRESS}";
    private SeekListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = h.c.b.b.e.r.e.a(context, 8);
        S = new Indicator();
    }

    public int getProgress() {
        return progress;
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        S = new Indicator();
        requestLayout();
    }

    public void setOnSeekChangeListener(SeekListener listener) {
        this.listener = listener;
    }

    /** The progress where a thumb centred at x stands. */
    public void b(float x) {
        float start = E[0];
        float length = E[TICKS - 1] - start;
        progress = length <= 0 ? 0 : Math.round(Math.max(0, Math.min(1, (x - start) / length)) * 100);
    }

    /** Tells the listener of a progress it has not heard yet. */
    public static void a(IndicatorSeekBar bar, boolean fromUser) {
        if (bar.listener != null && bar.progress != bar.notifiedProgress) {
            bar.listener.onSeekChanged(new SeekParams(bar, bar.progress, fromUser));
        }
        bar.notifiedProgress = bar.progress;
    }

    /** Puts the indicator over the thumb. */
    public void j() {
        S.x = y - S.bubble.bubbleWidth / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (S.bubble.bubbleHeight + 3 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float start = getPaddingLeft() + Math.max(thumbRadius, S.bubble.bubbleWidth / 2);
        float end = w - getPaddingRight() - Math.max(thumbRadius, S.bubble.bubbleWidth / 2);
        for (int i = 0; i < TICKS; i++) {
            E[i] = start + (end - start) * i / (TICKS - 1);
        }
        y = start + (end - start) * progress / 100f;
        k = y;
        S.refresh();
        j();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onSeekStart(this);
                }
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(event.getX());
                snapToTick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        k = y;
        y = Math.max(E[0], Math.min(E[TICKS - 1], x));
        b(y);
        a(this, true);
        S.refresh();
        j();
        invalidate();
    }

    private void snapToTick() {
        int index = 0;
        for (int i = 1; i < TICKS; i++) {
            if (Math.abs(E[i] - y) < Math.abs(E[index] - y)) {
                index = i;
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.abs(y - E[index]));
        animator.setDuration(100);
        animator.addUpdateListener(new IndicatorAnimatorListener(this, y, index));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onSeekStop(IndicatorSeekBar.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float trackY = S.bubble.bubbleHeight + 1.5f * thumbRadius + getPaddingTop();
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(E[0], trackY, E[TICKS - 1], trackY, paint);
        paint.setColor(Color.rgb(0, 121, 107));
        canvas.drawLine(E[0], trackY, y, trackY, paint);
        for (float tick : E) {
            canvas.drawCircle(tick, trackY, thumbRadius / 3, paint);
        }
        canvas.drawCircle(y, trackY, thumbRadius, paint);
        if (V) {
            canvas.save();
            canvas.translate(S.x, getPaddingTop());
            S.bubble.draw(canvas);
            canvas.restore();
        }
    }

    /** The bubble indicator: a BubbleView sized for the widest text, showing the current one. */
    public final class Indicator {
        public final BubbleView bubble;
        public float x;

        Indicator() {
            float textSize = h.c.b.b.e.r.e.a(getContext(), 14);
            bubble = new BubbleView(getContext(), textSize, Color.WHITE, Color.rgb(0, 121, 107), text(100));
            bubble.measure(0, 0);
            bubble.layout(0, 0, bubble.getMeasuredWidth(), bubble.getMeasuredHeight());
            refresh();
        }

        public void refresh() {
            bubble.setProgress(text(progress));
        }
    }

    private String text(int value) {
        return indicatorTextFormat.replace("${PROGRESS}", String.valueOf(value));
    }
}
