package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * On click, pauses all FileDownloader tasks, hides progressView and flips the buttons: resume
 * becomes enabled and pause disabled, so only the matching action can be pressed next.
 */
class PauseDownloadClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    PauseDownloadClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onClick(View view) {
        this.browser.resumeButton.setEnabled(true);
        this.browser.pauseButton.setEnabled(false);
        FileDownloader.getImpl().pauseAll();
        this.browser.progressView.setVisibility(View.GONE);
    }
}
