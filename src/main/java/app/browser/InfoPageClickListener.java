package app.browser;

import android.view.View;

import decoder.StringDecoder;

/**
 * On click, makes the browser's pageLayout visible and loads a fixed decoded address into
 * helpWebView. HelpPageClickListener does the same with a different string.
 */
class InfoPageClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    InfoPageClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }
     
    public void onClick(View view) {
        this.browser.pageLayout.setVisibility(View.VISIBLE);
        this.browser.helpWebView.loadUrl( StringDecoder.decodeString("x5rDvMSFZseUxJVmaWxlOi8vL2FuZHJvaWRfYXNzZXQvcmVwbGFjZWZsYWdfbGF3cy5odG1mx5TElWNhxIc="));
    }
}
