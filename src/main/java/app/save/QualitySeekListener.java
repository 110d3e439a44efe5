package app.save;

import com.warkiz.widget.IndicatorSeekBar;

import l.t.b.g_2;

public final class QualitySeekListener implements h.f.a.f_2 {

    public final SaveFragment fragment;

    @Override
    public void a(h.f.a.k_2 seekParams) {
        if (seekParams != null) {
        } else {
            g_2.a("seekParams");
            throw null;
        }
    }

    @Override
    public void b(IndicatorSeekBar seekBar) {
        if (seekBar != null) {
            SaveFragment.viewModelOf(this.fragment).quality = seekBar.getProgress();
        } else {
            g_2.a("seekBar");
            throw null;
        }
    }

    @Override
    public void a(IndicatorSeekBar seekBar) {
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
