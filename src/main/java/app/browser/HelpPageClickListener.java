package app.browser;

import android.view.View;

import decoder.StringDecoder;

/**
 * On click, makes the browser's pageLayout visible and loads a fixed decoded address into
 * helpWebView. InfoPageClickListener does the same with a different string.
 */
class HelpPageClickListener implements View.OnClickListener {
    final BrowserActivity browser;

    HelpPageClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onClick(View view) {
        this.browser.pageLayout.setVisibility(View.VISIBLE);
        this.browser.helpWebView.loadUrl( StringDecoder.decodeString("w7zDvMSDZseUxJVmaWxlOi8vL2FuZHJvaWRfYXNzZXQvcmVwbGFjZWZsYWdfcHJpdmF0ZS5odG1mx5TElceU7p+IxIU="));
    }
}
