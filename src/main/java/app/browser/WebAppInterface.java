package app.browser;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Gives the page of WebViewActivity its X5 functions; each runs on the UI thread.
 */
class WebAppInterface {
    final WebViewActivity activity;

    WebAppInterface(Activity activity) {
        this.activity = (WebViewActivity) activity;
    }

    @JavascriptInterface
    public void enableX5FullscreenFunc() {
        activity.runOnUiThread(activity::enableX5FullscreenFunc);
    }

    @JavascriptInterface
    public void disableX5FullscreenFunc() {
        activity.runOnUiThread(activity::disableX5FullscreenFunc);
    }

    @JavascriptInterface
    public void enableLiteWndFunc() {
        activity.runOnUiThread(activity::enableLiteWndFunc);
    }

    @JavascriptInterface
    public void enablePageVideoFunc() {
        activity.runOnUiThread(activity::enablePageVideoFunc);
    }
}
