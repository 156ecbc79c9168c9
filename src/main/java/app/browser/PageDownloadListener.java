/*
 * Download listener of the browser's web view: each download a page starts goes, by its URL alone,
 * to a ShowDownloadDialogTask run on the UI thread.
 */
package app.browser;

import com.tencent.smtt.sdk.DownloadListener;

/**
 * A page's download link: asks whether to download it.
 */
class PageDownloadListener implements DownloadListener {

    final BrowserActivity browser;

    PageDownloadListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        this.browser.runOnUiThread(new ShowDownloadDialogTask(this.browser, url));
    }
}
