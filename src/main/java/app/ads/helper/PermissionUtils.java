package app.ads.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import decoder.StringDecoder;

/**
 * The type Permission utils.
 * 权限的检查与二次请求工具类
 */
public class PermissionUtils {
    /**
     * Default storage permissions; the request method uses its own varargs, not this list.
     */
    private static String[] permissions = new String[]{
            StringDecoder.decodeString("x5zDucSDZseUxJVhbmRyb2lkLnBlcm1pc3Npb24uUkVBRF9FWFRFUk5BTF9TVE9SQUdFZseUxJViZMSF"),
            StringDecoder.decodeString("x5rHmsSFZseUxJVhbmRyb2lkLnBlcm1pc3Npb24uV1JJVEVfRVhURVJOQUxfU1RPUkFHRWbHlMSVYWLEhw==")
    };

    /**
     * Not used by requestPermissions, which always passes code 1.
     */
    private static int requestCode = 2;


    /**
     * Has permission boolean.
     *
     * @param context    the context
     * @param permission the permission
     * @return the boolean
     */
    public static boolean hasPermission(Context context, String permission) {
        // ContextCompat answers on every API level; below 23 an install-time permission counts as
        // granted.
        return  ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }




    /**
     * Requests the given permissions if any of them is not granted yet.
     *
     * @param context     the context
     * @param callback    the callback
     * @param permissions the permissions
     */
    public static void requestPermissions(Context context, PermissionCallback callback, String...  permissions) {
        // A null context returns without ever invoking the callback.
        if(context == null)
            return;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            boolean missingPermission = false;
            // Stops at the first missing permission. The whole list is then requested, and the
            // system asks only for those not yet granted.
            for (String permission : permissions) {
                if(ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
                    missingPermission = true;
                    break;
                }
            }
            if(missingPermission){
                // Needs an Activity; a plain Context throws ClassCastException.
                ActivityCompat.requestPermissions((Activity)context,
                        permissions, 1);
                // The callback reports false right after asking, before the user answers.
                if(null!=callback)
                    callback.CallBack(false);
            }else{
                // An empty list also lands here: nothing is missing, so the callback gets true.
                if(null!=callback)
                    callback.CallBack(true);
            }
        }else{
            // Below API 23 permissions come from install time, so they count as granted.
            if(null!=callback)
                callback.CallBack(true);
        }
    }
}
