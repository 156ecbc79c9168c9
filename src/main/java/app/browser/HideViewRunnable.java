package app.browser;

import android.view.View;

/**
 * When run, hides the browser's progress view, reached through the download listener's outer
 * object.
 */
class HideViewRunnable implements Runnable {
    final ApkDownloadListener listener;

    HideViewRunnable(ApkDownloadListener apkDownloadListener) {
        this.listener = apkDownloadListener;
    }

    public void run() {
        this.listener.outer.browser.progressView.setVisibility(View.GONE);
    }
}
