package app.browser;

import app.install.ApkInstaller;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * App settings, read from the browser.properties file shipped with the code. init runs before the
 * Application instance is set, so the file is read as a class path resource.
 */
public class BrowserConfig {

    // Analytics key; read when the class loads, because BrowserApplication reads it before init.
    public static String analyticsKey = load().getProperty("currentUrl", "");
    // Script run on each finished page; empty runs none.
    public static String cookieText = "";
    // Allowed-URL list: comma-separated substrings, empty for no filter.
    public static String allowedUrlKeywords = "";
    /**
     * The fields from here on keep their defaults (empty, false, 0) until init runs.
     */
    public static String homePage = "";
    public static String updateUrl = "";
    public static boolean isImageMenuEnabled;
    public static boolean isVideoSourceOpened;
    public static boolean isCountdownVisible;
    public static boolean isPortraitAfterVideo;
    public static boolean isRotateButtonShown;
    public static long countdownSeconds;

    /**
     * Fills every field from the settings file, including some of AppConfig and ApkInstaller. A
     * missing key leaves a string empty and a flag false.
     */
    public static void init() {
        Properties settings = load();
        // The settings file keeps its own key names; several differ from the fields they fill.
        analyticsKey = settings.getProperty("currentUrl", "");
        cookieText = settings.getProperty("cookieText", "");
        allowedUrlKeywords = settings.getProperty("userAgentString", "");
        homePage = settings.getProperty("homePage", "");
        updateUrl = settings.getProperty("updateUrl", "");
        isImageMenuEnabled = Boolean.parseBoolean(settings.getProperty("isCheckEnabled"));
        isVideoSourceOpened = Boolean.parseBoolean(settings.getProperty("isDialogShown"));
        isCountdownVisible = Boolean.parseBoolean(settings.getProperty("isVisible"));
        isPortraitAfterVideo = Boolean.parseBoolean(settings.getProperty("isTimerEnabled"));
        isRotateButtonShown = Boolean.parseBoolean(settings.getProperty("isUpdateDismissed"));
        // A missing key gives the default. A value that is not a whole number throws
        // NumberFormatException and ends init early.
        countdownSeconds = Long.parseLong(settings.getProperty("countdownSeconds", "0"));
        AppConfig.isCameraNoticeShown = Boolean.parseBoolean(settings.getProperty("isCacheCleared"));
        AppConfig.isJumpButtonOnly = Boolean.parseBoolean(settings.getProperty("isCacheEnabled"));
        AppConfig.splashAdSlotId = settings.getProperty("localVersionCode", "");
        AppConfig.textSize = Integer.parseInt(settings.getProperty("textSize", "100"));
        AppConfig.defaultTextSize = Integer.parseInt(settings.getProperty("defaultTextSize", "100"));
        ApkInstaller.imageLoadMode = Integer.parseInt(settings.getProperty("imageLoadMode", "0"));
    }

    /**
     * Reads browser.properties from the class path on every call. If reading throws an
     * IOException, the trace is printed and the settings read so far are returned.
     */
    static Properties load() {
        Properties settings = new Properties();
        try (InputStream in = BrowserConfig.class.getClassLoader().getResourceAsStream("browser.properties")) {
            settings.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return settings;
    }
}
