package app.browser;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on any button click. The stored ShowDownloadDialogTask is kept but never
 * read here.
 */
class DismissButtonListener implements DialogInterface.OnClickListener {

    final ShowDownloadDialogTask task;

    DismissButtonListener(ShowDownloadDialogTask showDownloadDialogTask) {
        this.task = showDownloadDialogTask;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
