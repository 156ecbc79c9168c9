package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad service's manager (the ad SDK is not served here and is not rebuilt). Each
 * load answers at once with a placeholder ad whose view is a plain View; a splash or express ad's
 * view is a solid box of a fixed ad slot size. Nothing is fetched, and no click, skip or close is
 * fired by itself.
 */
public class TTAdManager {

    // A placeholder ad view: a 300x250dp box (a common ad slot size) in a solid colour.
    static View placeholder(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(0xFFFFB300);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (300 * density), (int) (250 * density)));
        return view;
    }

    public TTAdNative createAdNative(final Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
                final View view = placeholder(context);
                listener.onSplashAdLoad(new TTSplashAd() {
                    @Override
                    public View getSplashView() {
                        return view;
                    }

                    @Override
                    public void setSplashInteractionListener(AdInteractionListener l) {
                    }
                });
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd() {
                    private RewardAdInteractionListener interactionListener;

                    @Override
                    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
                        interactionListener = l;
                    }

                    @Override
                    public void showRewardVideoAd(Activity activity) {
                        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                        decor.addView(new View(activity), new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        if (interactionListener != null) {
                            interactionListener.onAdShow();
                        }
                    }
                });
                listener.onRewardVideoCached();
            }

            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                final View view = placeholder(context);
                List<TTNativeExpressAd> ads = Collections.<TTNativeExpressAd>singletonList(new TTNativeExpressAd() {
                    @Override
                    public View getExpressAdView() {
                        return view;
                    }
                });
                listener.onNativeExpressAdLoad(ads);
            }
        };
    }
}
