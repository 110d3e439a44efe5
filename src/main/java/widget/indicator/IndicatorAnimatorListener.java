/*
 * Animation update listener that moves an IndicatorSeekBar's y field away from a fixed start
 * value, toward E[index], by the animated amount, then refreshes the bar.
 */
package widget.indicator;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

public class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final IndicatorSeekBar seekBar;
    public final float startValue;

    public IndicatorAnimatorListener(IndicatorSeekBar bar, float value, int position) {
        seekBar = bar;
        startValue = value;
        index = position;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        seekBar.k = seekBar.y;
        float deltaThumbValue = startValue - seekBar.E[index];
        float floatVal = (Float) animator.getAnimatedValue();
        // The direction depends on where E[index] lies: startValue 50 and E[index] 30 give a delta
        // of 20, so an animated value of 5 yields y = 45.
        if (deltaThumbValue > 0) {
            seekBar.y = startValue - floatVal;
        } else {
            seekBar.y = startValue + floatVal;
        }
        seekBar.b(seekBar.y);
        IndicatorSeekBar.a(seekBar, false);
        if (seekBar.S != null && seekBar.V) {
            seekBar.S.refresh();
            seekBar.j();
        }
        seekBar.invalidate();
    }
}
