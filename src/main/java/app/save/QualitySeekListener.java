/*
 * Listener for the quality seek bar. Only onSeekStop has an effect: it copies the bar's progress
 * into SaveViewModel.quality, which the save job passes to Bitmap.compress.
 */
package app.save;

import com.warkiz.widget.IndicatorSeekBar;

import l.t.b.g_2;
import widget.indicator.SeekListener;
import widget.indicator.SeekParams;

public final class QualitySeekListener implements SeekListener {

    public final SaveFragment fragment;

    /**
     * onSeekChanged and onSeekStart only reject null arguments and change nothing.
     */
    @Override
    public void onSeekChanged(SeekParams seekParams) {
        if (seekParams != null) {
        } else {
            g_2.a("seekParams");
            throw null;
        }
    }

    @Override
    public void onSeekStop(IndicatorSeekBar seekBar) {
        if (seekBar != null) {
            // Quality is stored only when a drag ends, so intermediate positions are never
            // written.
            SaveFragment.viewModelOf(this.fragment).quality = seekBar.getProgress();
        } else {
            g_2.a("seekBar");
            throw null;
        }
    }

    @Override
    public void onSeekStart(IndicatorSeekBar seekBar) {
        if (seekBar != null) {
        } else {
            g_2.a("seekBar");
            throw null;
        }
    }

    public QualitySeekListener(SaveFragment fragment) {
        this.fragment = fragment;
    }
}
