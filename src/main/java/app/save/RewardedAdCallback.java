package app.save;

/**
 * Keeps the fragment and the markDone value passed from showRewardedAd.
 */
public final class RewardedAdCallback extends h.c.b.b.a.z.b {
    public final SaveFragment fragment;
    public final boolean shouldSave;

    public RewardedAdCallback(SaveFragment fragment, boolean shouldSave) {
        this.fragment = fragment;
        this.shouldSave = shouldSave;
    }
}
