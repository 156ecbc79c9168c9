package app.ads.helper;

import app.browser.BrowserActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.webkit.URLUtil;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;

/**
 * App-wide helpers: the screen metrics, the X5 pre-init, screen changes and downloads.
 */
public class AppHelper {
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;

    /**
     * Follows the download that startDownload starts; whoever offers the download sets it first.
     */
    public static FileDownloadListener downloadListener;

    /**
     * Must run before ads are requested or a SystemBarTintManager is made. Both read these sizes,
     * which stay 0 until then.
     */
    public static void initApp(Application app) {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int id = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform has no such dimen, and statusBarHeight then stays 0.
        if (id > 0) {
            statusBarHeight = app.getResources().getDimensionPixelSize(id);
        }
        QbSdk.preInit(app, new WebInitCallback());
    }

    public static void goActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    /**
     * Opens the text in the running browser screen, brought forward, which reads it from the "url" extra.
     */
    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        // With both flags, a running BrowserActivity is brought forward and gets the intent in
        // onNewIntent, instead of a second copy being made.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Saves the file in the app's download folder, under the name URLUtil guesses from the URL.
     */
    public static void startDownload(String url, Context context) {
        // For example, a URL ending in /files/app.apk is saved as app.apk.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), URLUtil.guessFileName(url, null, null));
        FileDownloader.getImpl().create(url).setPath(file.getPath()).setListener(downloadListener).start();
    }
}
