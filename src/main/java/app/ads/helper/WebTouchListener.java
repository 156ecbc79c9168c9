package app.ads.helper;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives the web view focus on touch so page inputs can take the keyboard; the touch itself goes on
 * to the page.
 */
class WebTouchListener implements View.OnTouchListener {
    final SettingsWebView webView;

    WebTouchListener(SettingsWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on the first event of a gesture, and only when the view lacks focus, so later
        // moves do not ask again.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !v.hasFocus()) {
            v.requestFocus();
        }
        // False lets the web view handle the touch as usual.
        return false;
    }
}
