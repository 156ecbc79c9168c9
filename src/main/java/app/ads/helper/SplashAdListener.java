package app.ads.helper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Shows the loaded splash ad in its container; a failed or late load leaves the splash at once.
 */
class SplashAdListener implements TTAdNative.SplashAdListener {
    final SplashAdView host;

    SplashAdListener(SplashAdView host) {
        this.host = host;
    }

    /**
     * Marks the splash as left so the host's own time-out does not leave it a second time.
     */
    public void onError(int code, String message) {
        host.jumped = true;
        host.jump();
    }

    /**
     * Same as an error: marks the splash as left, then leaves it.
     */
    public void onTimeout() {
        host.jumped = true;
        host.jump();
    }

    public void onSplashAdLoad(TTSplashAd ad) {
        // Clears what the container held, so only the ad view shows.
        host.container.removeAllViews();
        host.container.addView(ad.getSplashView());
        ad.setSplashInteractionListener(new SplashSkipListener(this));
    }
}
