package app.ads.helper;

import app.install.ApkInstaller;

import android.util.Log;

public class Logger {
    public static final int LEVEL_NONE = 0;
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_WARN = 4;
    private static final int LEVEL_ERROR = 5;

    private static int level = ApkInstaller.isDebug ? LEVEL_ERROR : LEVEL_NONE;

    public static void v(String tag) {
        if (level >= LEVEL_VERBOSE) {
            Log.v("spn", tag);
        }
    }

    public static void d(String tag) {
        if (level >= LEVEL_DEBUG) {
            Log.d("spn", tag);
        }
    }

    public static void i(String tag) {
        if (level >= LEVEL_INFO) {
            Log.i("spn", tag);
        }
    }

    public static void w(String tag) {
        if (level >= LEVEL_WARN) {
            Log.w("spn", tag);
        }
    }

    public static void w(Throwable t) {
        if (level >= LEVEL_WARN) {
            Log.w("spn", "", t);
        }
    }

    public static void w(String tag, Throwable t) {
        if (level >= LEVEL_WARN && tag != null) {
            Log.w("spn", tag, t);
        }
    }

    public static void e(String tag) {
        if (level >= LEVEL_ERROR) {
            Log.e("spn", tag);
        }
    }

    public static void e(Throwable t) {
        if (level >= LEVEL_ERROR) {
            Log.e("spn", "", t);
        }
    }

    public static void e(String tag, Throwable t) {
        if (level >= LEVEL_ERROR && tag != null) {
            Log.e("spn", tag, t);
        }
    }
}
