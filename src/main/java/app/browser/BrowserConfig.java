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
    public static String currentUrl = load().getProperty("currentUrl", "");
    // Script run on each finished page; empty runs none.
    public static String cookieText = "";
    // Allowed-URL list: comma-separated substrings, empty for no filter.
    public static String userAgentString = "";
    public static String homePage = "";
    public static String updateUrl = "";
    public static boolean isCheckEnabled;
    public static boolean isDialogShown;
    public static boolean isVisible;
    public static boolean isTimerEnabled;
    public static boolean isUpdateDismissed;
    public static long countdownSeconds;

    public static void init() {
        Properties settings = load();
        currentUrl = settings.getProperty("currentUrl", "");
        cookieText = settings.getProperty("cookieText", "");
        userAgentString = settings.getProperty("userAgentString", "");
        homePage = settings.getProperty("homePage", "");
        updateUrl = settings.getProperty("updateUrl", "");
        isCheckEnabled = Boolean.parseBoolean(settings.getProperty("isCheckEnabled"));
        isDialogShown = Boolean.parseBoolean(settings.getProperty("isDialogShown"));
        isVisible = Boolean.parseBoolean(settings.getProperty("isVisible"));
        isTimerEnabled = Boolean.parseBoolean(settings.getProperty("isTimerEnabled"));
        isUpdateDismissed = Boolean.parseBoolean(settings.getProperty("isUpdateDismissed"));
        countdownSeconds = Long.parseLong(settings.getProperty("countdownSeconds", "0"));
        AppConfig.isCacheCleared = Boolean.parseBoolean(settings.getProperty("isCacheCleared"));
        AppConfig.isCacheEnabled = Boolean.parseBoolean(settings.getProperty("isCacheEnabled"));
        AppConfig.localVersionCode = settings.getProperty("localVersionCode", "");
        AppConfig.textSize = Integer.parseInt(settings.getProperty("textSize", "100"));
        AppConfig.defaultTextSize = Integer.parseInt(settings.getProperty("defaultTextSize", "100"));
        ApkInstaller.imageLoadMode = Integer.parseInt(settings.getProperty("imageLoadMode", "0"));
    }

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
