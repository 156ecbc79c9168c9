/*
 * Holds process-wide state for the app: request codes, display flags, screen density, the main
 * thread id, a main-thread Handler and the one application instance. onCreate sets things up in a
 * fixed order: file downloader, optional analytics pre-init, BrowserConfig.init, then the static
 * fields and AppHelper.initApp. getInstance and getContext throw IllegalStateException until
 * onCreate has assigned instance, so nothing may call them earlier. getHandler returns null until
 * then.
 */
package app.browser;

import app.ads.helper.AppHelper;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;

public class BrowserApplication extends Application {

    public static int requestCodeFile = 332341;

    public static int requestCodeImage = 33231;

    public static int requestCodeCamera = 33221;

    public static boolean isVideoPortrait = true;
    public static boolean debugMode = false;
    // Set while a page's video is shown full screen.
    public static boolean isVideoFullScreen = false;
    /**
     * Stays 0 until onCreate copies the display density into it.
     */
    public static float density = 0f;
    public static Context getContext() {
        return getInstance();
    }

    private static int mainThreadId;

    public static int getMainThreadId() {
        return mainThreadId;
    }

    private static BrowserApplication instance;

    public static BrowserApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load during onCreate.
        MultiDex.install(this);
    }

    private static Handler handler = null;

    public static Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();         
        FileDownloader.init(getApplicationContext());

        // Analytics is pre-initialised only when analyticsKey is non-empty; this reads the config
        // before BrowserConfig.init runs.
        if(!BrowserConfig.analyticsKey.equals("")){
            UMConfigure.preInit(this,BrowserConfig.analyticsKey ,getString(R.string.hddfdgjaebo));
        }


        BrowserConfig.init();

        // Assigned only after BrowserConfig.init, so a getInstance call made from inside that init
        // would still throw.
        instance = this;
        mainThreadId = android.os.Process.myTid();
        // A Handler made without a Looper binds to the calling thread's looper. onCreate runs on
        // the main thread, so this handler posts there.
        handler = new Handler();
        density = getResources().getDisplayMetrics().density;
        AppHelper.initApp(this);
    }
   
}
