package app.ads.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Tints the status bar on KitKat, which has no status bar colour of its own: the window is made
 * translucent under the bar and a coloured view is laid over that strip.
 */
public class SystemBarTintManager {
    private final View statusBarView;

    public SystemBarTintManager(Activity activity) {
        // A translucent status bar lets the window draw under the bar, where the tint view sits.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        statusBarView = new View(activity);
        // The height is AppHelper.statusBarHeight, so initApp must run first; at 0 the strip has
        // no height. The decor view is a FrameLayout, hence these params with Gravity.TOP.
        statusBarView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.statusBarHeight, Gravity.TOP));
        // Stays hidden until setStatusBarTintEnabled(true).
        statusBarView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(statusBarView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        statusBarView.setBackgroundColor(color);
    }

    /**
     * Asks for dark status bar icons; platforms without that flag ignore it.
     */
    public void setStatusBarDarkMode(boolean darkMode, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other system UI flags are kept.
        decorView.setSystemUiVisibility(darkMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
