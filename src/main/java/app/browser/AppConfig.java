package app.browser;

import android.content.Context;

/**
 * Settings the web and ad code read; BrowserConfig.init fills them from browser.properties.
 */
public class AppConfig {
    // Asks before opening the camera.
    public static boolean isCameraNoticeShown;
    // The splash's jump view jumps only from its own button.
    public static boolean isJumpButtonOnly;
    // Slot id of the splash ad.
    public static String splashAdSlotId = "";
    public static int textSize = 100;
    public static int defaultTextSize = 100;

    /**
     * DeviceInfo's static initializer calls this, so the application context must be set before
     * DeviceInfo is first used.
     */
    public static Context getContext() {
        return BrowserApplication.getContext();
    }
}
