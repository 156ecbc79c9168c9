package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the ad service's express ad (the ad SDK is not served here and is not rebuilt).
 */
public interface TTNativeExpressAd {

    View getExpressAdView();
}
