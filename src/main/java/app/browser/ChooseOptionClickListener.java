package app.browser;

import android.content.DialogInterface;

/**
 * Handles a choice dialog's item click. Index 0 takes a picture, index 1 opens the file chooser,
 * and any other index does nothing.
 */
class ChooseOptionClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    ChooseOptionClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        if (which != 0) {
            if (which == 1) {
                this.browser.openFileChooseProcess();
            }
        } else {
            this.browser.takePicture();
        }
    }
}
