// Stand-in for the Google Mobile Ads SDK (not served): an interstitial that loads at once (the
// callback posted to the main thread) and, when shown, logs it under the tag "Ads" and reports
// opened and closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded || adListener == null) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial " + adUnitId + " shown");
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
