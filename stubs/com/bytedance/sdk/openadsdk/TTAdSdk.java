package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad service's entry point (the ad SDK is not served here and is not rebuilt):
 * its manager makes loaders that answer every request with a blank placeholder ad.
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
