/*
 * Click listener of the browser's forward button: it moves the web view forward in its history.
 */
package app.browser;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    ForwardClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onClick(View view) {
        this.browser.webView.goForward();
    }
}
