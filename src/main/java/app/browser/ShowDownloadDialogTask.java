package app.browser;

import app.ads.helper.AppHelper;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks whether to download a page's download link; the confirm button starts the download, whose
 * progress the ApkDownloadListener shows in the browser.
 */
class ShowDownloadDialogTask implements Runnable {

    final BrowserActivity browser;
    final String downloadUrl;
    final Context context;

    ShowDownloadDialogTask(BrowserActivity browserActivity, String downloadUrl) {
        this.browser = browserActivity;
        this.downloadUrl = downloadUrl;
        this.context = browserActivity;
    }

    public void run() {
        // Set before the dialog shows, so the shared download listener reports to this browser. It
        // replaces any earlier listener, even if this dialog is then cancelled.
        AppHelper.downloadListener = new ApkDownloadListener(this);
        new AlertDialog.Builder(this.context)
                .setTitle(R.string.download_ask)
                .setMessage(this.downloadUrl)
                .setPositiveButton(R.string.ok, new DownloadConfirmListener(this))
                .setNegativeButton(R.string.cancel, new DismissClickListener(this))
                .show();
    }
}
