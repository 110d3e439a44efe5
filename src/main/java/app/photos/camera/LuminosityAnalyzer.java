/*
 * Holds no state, so the single shared INSTANCE serves every caller. It takes one argument that
 * must be a Number, because anything else fails the cast with a ClassCastException. It writes the
 * value at debug level under the tag CameraXBasic and always returns n_2.a.
 */
package app.photos.camera;

import android.util.Log;

import l.n_2;
import l.t.a.l_2;
import l.t.b.h_2;

/**
 * Logs the average luminosity value it receives.
 */
public final class LuminosityAnalyzer extends h_2 implements l_2 {

    public static final LuminosityAnalyzer INSTANCE = new LuminosityAnalyzer();

    @Override
    public final Object b(Object luminosity) {
        // doubleValue() lets integer and floating point inputs both be logged as a double.
        double luma = ((Number) luminosity).doubleValue();

        String LOG_TAG = "CameraXBasic";
        StringBuilder sb = new StringBuilder();
        sb.append("Average luminosity: ");
        sb.append(luma);
        Log.d(LOG_TAG, sb.toString());

        return n_2.a;
    }

    public LuminosityAnalyzer() {
        super(1);
    }
}
