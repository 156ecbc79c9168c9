package app.browser;

import android.content.DialogInterface;

/**
 * Finishes the BrowserActivity when any button of the dialog it listens to is clicked.
 */
class FinishClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    FinishClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.browser.finish();
    }
}
