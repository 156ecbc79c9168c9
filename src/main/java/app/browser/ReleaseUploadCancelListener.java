package app.browser;

import android.content.DialogInterface;

/**
 * When the dialog is cancelled, the browser releases its pending upload through releaseUpload.
 */
class ReleaseUploadCancelListener implements DialogInterface.OnCancelListener {

    final BrowserActivity browser;

    ReleaseUploadCancelListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onCancel(DialogInterface dialogInterface) {
        this.browser.releaseUpload();
    }
}
