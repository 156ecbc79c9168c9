package app.ads.helper;

import app.browser.AppConfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceInfo {
    /**
     * Whether the connection active when the class is first used is Wi-Fi.
     */
    public static boolean isWifi;

    static {
        // Runs once, on first use of the class, so later network changes never update isWifi. The
        // application context must already exist.
        NetworkInfo info = ((ConnectivityManager) AppConfig.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        isWifi = info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
