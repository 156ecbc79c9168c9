/*
 * Wraps one SharedPreferences file named "spn", opened lazily from the first Context passed in and
 * cached statically for all later calls. Reads return the stored value or the given default, and
 * putInt is the only writer.
 */
package app.ads.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedPreference封装类
 */
public class SpUtils {

    /**
     * Whichever method runs first sets this field; after that, the Context arguments are no longer
     * used for opening.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * defValue is unboxed, so passing null throws NullPointerException.
     */
    public static boolean getBoolean(Context context, String key, Boolean defValue) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences("spn",
                    Context.MODE_MULTI_PROCESS);
        }
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences("spn",
                    Context.MODE_MULTI_PROCESS);
        }
        return sharedPreferences.getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences("spn",
                    Context.MODE_MULTI_PROCESS);
        }

        // commit() writes synchronously on the calling thread, so the value is persisted when this
        // returns; its success result is ignored.
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences("spn",
                    Context.MODE_MULTI_PROCESS);
        }
        return sharedPreferences.getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue){
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences("spn",
                    Context.MODE_MULTI_PROCESS);
        }
        return sharedPreferences.getLong(key, defValue);
    }
}
