package app.browser;

import android.view.View;

/**
 * Calls the browser activity's exit method when the view it is set on is clicked.
 */
class ExitOnClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    ExitOnClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity; 
    }

    public void onClick(View view) {
        this.browser.exit();
    }
}
