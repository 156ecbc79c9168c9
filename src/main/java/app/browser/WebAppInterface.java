/*
 * JavaScript bridge of the page in WebViewActivity: each annotated method posts an X5FuncRunnable
 * with a fixed number from 0 to 3 onto the UI thread, which then calls the activity's method of
 * the same name.
 */
package app.browser;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Gives the page of WebViewActivity its X5 functions; each runs on the UI thread.
 */
class WebAppInterface {
    final WebViewActivity activity;

    /**
     * The cast throws ClassCastException unless the given activity is a WebViewActivity.
     */
    WebAppInterface(Activity activity) {
        this.activity = (WebViewActivity) activity;
    }

    @JavascriptInterface
    public void enableX5FullscreenFunc() {
        activity.runOnUiThread(new X5FuncRunnable(activity, 0));
    }

    @JavascriptInterface
    public void disableX5FullscreenFunc() {
        activity.runOnUiThread(new X5FuncRunnable(activity, 1));
    }

    @JavascriptInterface
    public void enableLiteWndFunc() {
        activity.runOnUiThread(new X5FuncRunnable(activity, 2));
    }

    @JavascriptInterface
    public void enablePageVideoFunc() {
        activity.runOnUiThread(new X5FuncRunnable(activity, 3));
    }
}
