package app.photos.home;

import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Logs load failures with their code and shows the interstitial given at construction once it
 * has loaded.
 */
public final class AdListener extends com.google.android.gms.ads.AdListener {

    public final InterstitialAd callback;

    public AdListener(InterstitialAd ad) {
        this.callback = ad;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("TAG", "failed to load ad: " + i);
    }

    @Override
    public void onAdLoaded() {
        this.callback.show();
    }
}
