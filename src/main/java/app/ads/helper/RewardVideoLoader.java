/*
 * Reward video load callback that shows each loaded ad at once on the given activity; errors and
 * cache notifications are ignored.
 */
package app.ads.helper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Loads a reward video ad and shows it as soon as it is loaded.
 */
class RewardVideoLoader implements TTAdNative.RewardVideoAdListener {
    final Activity activity;

    RewardVideoLoader(Activity activity) {
        this.activity = activity;
    }
    public void onError(int code, String message) {
    }
    public void onRewardVideoCached() {
    }
    public void onRewardVideoCached(TTRewardVideoAd ad) {}
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Attached before showing, so the RewardAdListener receives the ad's events from the start
        // of playback.
        RewardAdListener listener = new RewardAdListener(this);
        ad.setRewardAdInteractionListener(listener);
        ad.showRewardVideoAd(activity);
    }
}
