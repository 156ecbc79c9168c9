package app.browser;

import app.ads.helper.AppHelper;

import android.view.View;

/**
 * Restarts the last confirmed download and swaps which of the pause and resume buttons can be
 * pressed.
 */
class ResumeDownloadClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    ResumeDownloadClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onClick(View view) {
        // With no confirmed download there is nothing to restart, and both buttons stay as they
        // are.
        if (this.browser.downloadUrl != null) {
            this.browser.pauseButton.setEnabled(true);
            this.browser.resumeButton.setEnabled(false);
            AppHelper.startDownload(this.browser.downloadUrl, this.browser);
        }
    }
}
