package app.browser;

import app.ads.helper.AdManager2;

import android.view.View;

class RandomAdClickListener implements View.OnClickListener {
  RandomAdClickListener(BrowserActivity browserActivity) {
    this.activity = browserActivity;
  }
  
  final BrowserActivity activity;
  
  @Override
  public void onClick(View view) {
    if (this.activity.webView != null)
      this.activity.webView.loadUrl(this.activity.homeUrl); 
    AdManager2.addRandomAd(this.activity.context);
  }
}
