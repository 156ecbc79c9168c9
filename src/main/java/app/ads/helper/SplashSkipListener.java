/*
 * Splash ad interaction listener: skipping the ad or letting its countdown end both call jump() on
 * the wrapping listener's host. Clicks and shows do nothing.
 */
package app.ads.helper;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashSkipListener implements TTSplashAd.AdInteractionListener {
    final SplashAdListener listener;

    SplashSkipListener(SplashAdListener splashAdListener) {
        this.listener = splashAdListener;
    }

    public void onAdClicked(View view, int i) {
    }

    public void onAdShow(View view, int i) {
    }

    public void onAdSkip() {
        listener.host.jump();
    }

    public void onAdTimeOver() {
        listener.host.jump();
    }
}
