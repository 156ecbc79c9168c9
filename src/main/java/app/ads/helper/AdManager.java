package app.ads.helper;

import app.browser.AppConfig;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Random;

/**
 * The one ad manager: makes the ad loaders and shows the random ads, a reward video or an express
 * ad in an AdDialog, over the activity that asks.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private static final Random random = new Random();

    /**
     * The last random ad shown, which showRepeatAd shows again.
     */
    private static boolean lastReward;
    /**
     * Kept until the next ad, so that showRepeatAd can load over the same screen.
     */
    private static Activity lastActivity;

    public static AdManager get() {
        return instance;
    }

    public TTAdNative createAdNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * Asks for the permissions ads use that are not granted yet.
     */
    public void requestPermissionIfNecessary(Activity activity) {
        // With a null callback the outcome is never reported. The system asks only for permissions
        // not yet granted.
        PermissionUtils.requestPermissions(activity, null, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows a reward video or an express ad, at random.
     */
    public static void addRandomAd(Context context) {
        // The context must be an Activity; any other Context throws ClassCastException.
        addRandomAd(random.nextBoolean(), (Activity) context);
    }

    /**
     * Shows a reward video when reward is true, else an express ad in an AdDialog.
     */
    public static void addRandomAd(boolean reward, Activity activity) {
        // Recorded before loading, so a repeat repeats this choice even when the load fails.
        lastReward = reward;
        lastActivity = activity;
        // The only ad slot id the settings carry is the splash one.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.splashAdSlotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(AppHelper.screenWidth, AppHelper.screenHeight)
                .build();
        if (reward) {
            get().createAdNative(activity).loadRewardVideoAd(adSlot, new RewardVideoLoader(activity));
        } else {
            get().createAdNative(activity).loadNativeExpressAd(adSlot, new ExpressAdLoader(activity));
        }
    }

    /**
     * The full-screen ad is the reward video.
     */
    public static void showFullAd(Activity activity) {
        addRandomAd(true, activity);
    }

    /**
     * Needs an earlier addRandomAd call. Before one, lastActivity is null.
     */
    public static void showRepeatAd() {
        addRandomAd(lastReward, lastActivity);
    }
}
