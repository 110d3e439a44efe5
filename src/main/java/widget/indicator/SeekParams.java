package widget.indicator;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * What a seek change reports: the bar, its progress and whether a touch made the change.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
