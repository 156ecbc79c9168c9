/*
 * Starts an update check: show may request two storage permissions, then runs a VersionCheckTask
 * on a new thread. getStringContent fetches a URL body as text, and getAppVersionCode reads the
 * installed version code; both return a fallback instead of throwing.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import decoder.StringDecoder;

public class UpdateUtil {
    public static void show(final Activity activity,final String url,boolean ignorable){
        // Only on API 22 and up. The request is asynchronous, so the version check thread starts
        // without waiting for the user's answer.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            String permission = StringDecoder.decodeString("x5jDusSTZseUxJVhbmRyb2lkLnBlcm1pc3Npb24uV1JJVEVfRVhURVJOQUxfU1RPUkFHRWbHlMSVw7xlxJU=");
            if(ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                String[] list = new String[2];
                list[0] = StringDecoder.decodeString("Y2HEgWbHlMSVYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfRVhURVJOQUxfU1RPUkFHRWbHlMSVxatjxIM=");
                list[1] = permission;
                ActivityCompat.requestPermissions(activity, list, 1);
            }
        }
        new Thread(new VersionCheckTask(ignorable, activity,url)).start();
    }

    public static String getStringContent(String url) {
        ByteArrayOutputStream arrayStream = new ByteArrayOutputStream();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream stream = connection.getInputStream()) {
                byte[] buff = new byte[1024];
                int hasRead = 0;
                // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                while ((hasRead = stream.read(buff)) != -1) {
                    arrayStream.write(buff, 0, hasRead);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including an HTTP error status that makes getInputStream throw, yields
            // an empty string.
            return "";
        }
        // Bytes are decoded with the platform default charset.
        return arrayStream.toString();
    }

    public static long getAppVersionCode(Context context) {
        long versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // Uses the int versionCode widened to long; any lookup failure leaves 0.
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }
}
