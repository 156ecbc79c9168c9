/*
 * Checks that the settings loaded into BrowserConfig, AppConfig and ApkInstaller at app start
 * equal the values read here from the browser.properties resource on the classpath, and that
 * AppConfig's context is the running application.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.install.ApkInstaller;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserConfigTest {
    // BrowserApplication.onCreate ran BrowserConfig.init on the shipped browser.properties.
    @Test
    public void settingsFromFileReachConfig() throws Exception {
        Properties file = new Properties();
        file.load(getClass().getClassLoader().getResourceAsStream("browser.properties"));
        assertEquals(file.getProperty("homePage"), BrowserConfig.homePage);
        // Keys map to fields as the loader pairs them: "userAgentString" feeds allowedUrlKeywords
        // and "localVersionCode" feeds splashAdSlotId.
        assertEquals(file.getProperty("userAgentString"), BrowserConfig.allowedUrlKeywords);
        assertEquals(Long.parseLong(file.getProperty("countdownSeconds")), BrowserConfig.countdownSeconds);
        assertEquals(Boolean.parseBoolean(file.getProperty("isVisible")), BrowserConfig.isCountdownVisible);
        assertEquals(file.getProperty("localVersionCode"), AppConfig.splashAdSlotId);
        assertEquals(Integer.parseInt(file.getProperty("defaultTextSize")), AppConfig.defaultTextSize);
        assertEquals(Integer.parseInt(file.getProperty("imageLoadMode")), ApkInstaller.imageLoadMode);
        // Same instance, not just an equal one, as Robolectric's application.
        assertSame(RuntimeEnvironment.getApplication(), AppConfig.getContext());
    }
}
