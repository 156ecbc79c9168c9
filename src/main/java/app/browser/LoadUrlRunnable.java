package app.browser;

/**
 * Loads the URL fixed at construction into the browser's webView when run, so the load can be
 * posted for later.
 */
class LoadUrlRunnable implements Runnable {

    final BrowserActivity browser;
    final String url;

    LoadUrlRunnable(BrowserActivity browserActivity, String url) {
        this.browser = browserActivity;
        this.url = url;
    }

    public void run() {
        this.browser.webView.loadUrl(this.url);
    }
}
