package app.browser;

import app.ads.helper.AdManager;

import android.content.DialogInterface;
import android.view.View;

/**
 * The dialog click shows a random ad for the browser activity, passing true to addRandomAd. The
 * view click loads the home page and shows a random ad.
 */
class RandomAdClickListener implements DialogInterface.OnClickListener, View.OnClickListener {

    final BrowserActivity browser;

    RandomAdClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        AdManager.addRandomAd(true, this.browser.activity);
    }

    @Override
    public void onClick(View view) {
        if (this.browser.webView != null)
            this.browser.webView.loadUrl(this.browser.homeUrl);
        AdManager.addRandomAd(this.browser.context);
    }
}
