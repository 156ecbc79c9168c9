package app.browser;

import app.browser.helper.AdManager;

import android.content.DialogInterface;

/**
 * The dialog click shows a random ad for the browser activity, passing true to addRandomAd.
 */
class RandomAdClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    RandomAdClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void onClick(DialogInterface dialogInterface, int n) {
        AdManager.addRandomAd(true, this.browser.activity);
    }
}
