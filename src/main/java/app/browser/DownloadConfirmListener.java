package app.browser;

import app.ads.helper.AppHelper;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
  final ShowDownloadDialogTask task;
  
  DownloadConfirmListener(ShowDownloadDialogTask task) {
    this.task = task;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.task.browser.downloadUrl = this.task.downloadUrl;
    AppHelper.startDownload(this.task.downloadUrl, this.task.context);
    dialog.dismiss();
  }
}
