package app.ads.helper;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

import decoder.StringDecoder;

/**
 * 更改状态栏文字图标颜色工具类
 */
public class StatusBarUtil {

    /**
     * 更改状态栏图标、文字颜色的方案是否为黑色
     *
     * @param darkmode 是否为黑色
     * @param activity 需要设置的activity
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean darkmode,int statusBarColor) {
        // The API 23 and LOLLIPOP branches make the same window calls; the translucent flag must
        // be cleared for setStatusBarColor to show.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//android6.0以后可以对状态栏文字颜色和图标进行修改
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //改变状态栏颜色
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(statusBarColor);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below LOLLIPOP the window has no setStatusBarColor, so a tint view is used instead.
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(statusBarColor);
            tintManager.setStatusBarDarkMode(darkmode, activity);
        }
        // Vendor handling runs after the colour step on every API level; darkmode true asks for
        // dark text and icons.
        final View decorView = activity.getWindow().getDecorView();
        if (isFlyme()) {
            processFlyMe(darkmode, activity);
        } else if (isMIUI()) {
            setMIUIStatusTextColor(activity, darkmode);
        } else {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.equalsIgnoreCase(StringDecoder.decodeString(""))) {
                setOPPOStatusTextColor(darkmode, activity);
            } else {
                // These calls replace all other system UI visibility flags rather than adding to
                // them; LIGHT_STATUS_BAR only takes effect from API 23.
                if (darkmode)
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * 判断系统是否是 Flyme
     */
    public static boolean isFlyme() {
        try {
            // getMethod throws rather than returning null, so this is true exactly when Build
            // declares a public method with that name; the method is never called.
            Method method = Build.class.getMethod(StringDecoder.decodeString(""));
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 处理 手机 魅族 Flyme 系统状态栏字体颜色
     */
    @SuppressWarnings("unchecked")
    private static void processFlyMe(boolean dark, Activity act) {
        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        try {
            Class<?> instance = Class.forName(StringDecoder.decodeString(""));
            // The flag value is read from one field and set in or cleared from another field of
            // the same params, keeping that field's other bits.
            int value = instance.getDeclaredField(StringDecoder.decodeString("")).getInt(params);
            Field field = instance.getDeclaredField(StringDecoder.decodeString(""));
            field.setAccessible(true);
            int oldFlags = field.getInt(params);
            if (dark) {
                oldFlags |= value;
            } else {
                oldFlags &= ~value;
            }
            field.set(params, oldFlags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断小米系统
     */
    public static boolean isMIUI() {
        Properties properties = new Properties();
        // The system's build properties hold the keys that MIUI sets.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        } catch (IOException e) {
            // Unreadable: none of the keys is found.
        }
        // True when any one of the three keys is present; their values are not checked.
        return properties.getProperty(StringDecoder.decodeString(""),
                null) != null || properties.getProperty(StringDecoder.decodeString(""),
                null) != null
                || properties.getProperty(StringDecoder.decodeString(""),
                null) != null;
    }


    private static void setMIUIStatusTextColor(Activity activity, boolean darkmode) {
        // The reflection path is tried first. The standard flags are used only when it fails on
        // API 23 or later; below that a failure leaves the bar unchanged.
        boolean result = processMIUI(darkmode, activity);
        if (!result) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (darkmode) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean processMIUI(boolean dark, Activity act) {
        Window window = act.getWindow();
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class flagOwner = Class.forName(StringDecoder.decodeString(""));
                // A static field is read, so the object passed to getInt is ignored.
                int darkModeFlag = flagOwner.getField(StringDecoder.decodeString("")).getInt(flagOwner);
                // Called as (value, mask): with dark the flag bit is set, otherwise value 0 under
                // the same mask clears it.
                Method method = clazz.getMethod(StringDecoder.decodeString(""), int.class, int.class);
                if (dark) {
                    method.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    method.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // Any reflection failure leaves result false, which sends the caller to its
                // fallback.
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }


    /**
     * 设置 oppo 手机状态栏字体颜色
     */
    private static void setOPPOStatusTextColor(boolean dark, Activity act) {
        Window window = act.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Starts from the current flags so only the light status bit changes, unlike the default
        // branch, which overwrites all of them.
        int flag = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (dark) {
                // On API 21 and 22 a raw bit is toggled instead, since
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23.
                flag |= 0x00000010;
            } else {
                flag &= ~0x00000010;
            }
        }
        window.getDecorView().setSystemUiVisibility(flag);
    }
}
