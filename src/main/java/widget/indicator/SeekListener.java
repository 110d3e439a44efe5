/*
 * Callbacks for the start of a seek, each change during it, and its end.
 */
package widget.indicator;

import com.warkiz.widget.IndicatorSeekBar;

public interface SeekListener {
    void onSeekStart(IndicatorSeekBar seekBar);

    void onSeekChanged(SeekParams seekParams);

    void onSeekStop(IndicatorSeekBar seekBar);
}
