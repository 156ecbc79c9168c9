/*
 * Base for splash ads that subclasses load and destroy. onPause arms jumpEnabled, so the next
 * onResume opens BrowserActivity and finishes the splash activity.
 */
package app.ads.helper;

import app.browser.BrowserActivity;

import android.app.Activity;
import android.widget.RelativeLayout;

public abstract class BaseSplashAd {
    protected Activity activity;
    /**
     * 是否允许跳转
     */
    public boolean jumpEnabled = false;

    public BaseSplashAd(Activity act){
        this.activity = act;
    }

    public abstract void load(RelativeLayout view);

    /**
     * Assumes the activity is a BrowserActivity; any other type throws ClassCastException.
     */
    protected void jump() {
        ((BrowserActivity) this.activity).hideWelcome();
    }

    /**
     * 防止用户返回后仍然停留在开屏页面
     */
    protected void jumpWhenCanClick() {
        // Example: onPause sets the flag, then onResume reaches here and navigates. A first call
        // without the flag set only sets it.
        if (this.jumpEnabled) {
            AppHelper.goActivity(activity, BrowserActivity.class);
            this.activity.finish();
        } else {
            this.jumpEnabled = true;
        }
    }

    public void onResume() {
        if (this.jumpEnabled) {
            jumpWhenCanClick();
        }

    }

    public void onPause() {
        this.jumpEnabled = true;
    }

    public abstract void destroy();
}
