package app.save;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Keeps the fragment and the markDone value passed from showRewardedAd, and saves with it once the
 * reward is earned.
 */
public final class RewardedAdCallback extends com.google.android.gms.ads.rewarded.RewardedAdCallback {
    public final SaveFragment fragment;
    public final boolean shouldSave;

    public RewardedAdCallback(SaveFragment fragment, boolean shouldSave) {
        this.fragment = fragment;
        this.shouldSave = shouldSave;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        SaveFragment.savePhotosOf(fragment, shouldSave);
    }

    @Override
    public void onRewardedAdClosed() {
        SaveFragment.loadRewardedAdOf(fragment);
    }

    // Without the ad, saving goes on as when none was loaded.
    @Override
    public void onRewardedAdFailedToShow(int errorCode) {
        SaveFragment.updateControlsOf(fragment, true);
        SaveFragment.savePhotosOf(fragment, shouldSave);
    }
}
