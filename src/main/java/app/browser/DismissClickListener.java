package app.browser;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on any button click. The stored ShowDownloadDialogTask is kept but never
 * read here.
 */
class DismissClickListener implements DialogInterface.OnClickListener {

    final ShowDownloadDialogTask task;

    DismissClickListener(ShowDownloadDialogTask showDownloadDialogTask) {
        this.task = showDownloadDialogTask;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
