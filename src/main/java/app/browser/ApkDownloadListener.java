/*
 * Connects a FileDownloader task to the browser screen and the download store. pending inserts a
 * store record, and every pending or progress callback writes the bytes so far and the total into
 * the browser's progress view. completed and error update the record's status and post
 * HideViewRunnable to the application handler; completed also passes a file ending in .apk to
 * ApkInstaller. paused only updates the status.
 */
package app.browser;

import app.ads.helper.StorageUtils;
import app.download.store.DownloadInfo;
import app.download.store.DownloadStore;
import app.install.ApkInstaller;

import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

/**
 * Listener of a confirmed download: shows its progress in the browser's download panel, records it
 * in the download store, hides the panel when it ends and installs a finished apk.
 */
class ApkDownloadListener extends FileDownloadListener {

    final ShowDownloadDialogTask outer;
    final DownloadStore store;

    /**
     * The store is built once, with the dialog task's context, and is reused by every callback of
     * this listener.
     */
    ApkDownloadListener(ShowDownloadDialogTask showDownloadDialogTask) {
        this.outer = showDownloadDialogTask;
        this.store = new DownloadStore(showDownloadDialogTask.context);
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        DownloadInfo info = new DownloadInfo();
        info.setUrl(task.getUrl());
        info.setName(task.getFilename());
        info.setPath(task.getTargetFilePath());
        info.setStatus("pending");
        // The record is keyed by the task URL, which the later status and size updates look up.
        store.insert(info);
        show(soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        show(soFarBytes, totalBytes);
    }

    /**
     * Both byte counts are formatted with StorageUtils and joined by a slash in the panel text.
     */
    private void show(long soFarBytes, long totalBytes) {
        outer.browser.progressView.setVisibility(View.VISIBLE);
        outer.browser.progressView.setText(StorageUtils.formatSize(soFarBytes) + "/" + StorageUtils.formatSize(totalBytes));
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        store.updateStatus(task.getUrl(), "completed");
        // The size comes from the long large-file total, so a file over 2 GB, whose int byte
        // counts would overflow, still gets its true size.
        store.updateSize(task.getUrl(), StorageUtils.formatSize(task.getLargeFileTotalBytes()), task.getTargetFilePath());
        // Hiding the panel is posted to the application handler rather than done directly in this
        // callback.
        BrowserApplication.getHandler().post(new HideViewRunnable(this));
        if (task.getTargetFilePath().endsWith(".apk")) {
            ApkInstaller.installApk(outer.context, new File(task.getTargetFilePath()));
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        store.updateStatus(task.getUrl(), "paused");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        store.updateStatus(task.getUrl(), "error");
        BrowserApplication.getHandler().post(new HideViewRunnable(this));
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
