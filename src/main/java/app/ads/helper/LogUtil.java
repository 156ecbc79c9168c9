package app.ads.helper;

import android.util.Log;

public class LogUtil {
    /**
     * Never set true in this class, so every method here is a no-op unless the flag is changed.
     */
    private static boolean enabled = false;

    public static void log(String tag, String msg){
        log(tag,msg,null);
    }
    /**
     * With a Throwable the entry is logged at error level, without one at info level.
     */
    public static void log(String tag, String msg, Throwable tr) {
        if(enabled) {
            if(tr!=null) {
                Log.e(tag, msg, tr);
            }else {
                Log.i(tag, msg);
            }
        }
    }

    public static void errorLog(String tag, String msg){
        errorLog(tag,msg,null);
    }
    public static void errorLog(String tag, String msg, Throwable tr) {
        if(enabled) {
            if(tr!=null) {
                Log.e(tag, msg, tr);
            }else {
                Log.e(tag, msg);
            }
        }
    }

    /**
     * The tag is reused as the message; a null Throwable logs nothing.
     */
    public static void errorLog(String tag, Throwable tr) {
        if(enabled && tr!=null) {
            Log.e(tag, tag,tr);
        }
    }

    public static void e(String message) {
        if(enabled)
            Log.e("spn", message);
    }

    public static void e(Throwable tr) {
        if(enabled)
            Log.e("spn", "", tr);
    }
}
