package syrarel.facgdidjefi.agcfchbhegj.web;

import app.ads.helper.AppHelper;
import app.browser.R;

class HeadLayoutRunnable implements Runnable {
    final SlidingWebView slidingWebView;
    HeadLayoutRunnable(SlidingWebView slidingWebView) { this.slidingWebView = slidingWebView; }

    @Override
    public void run() {
        slidingWebView.headHeight = slidingWebView.getContext().getResources().getDimensionPixelSize(R.dimen.fbdbfcjbeai);
        slidingWebView.slideRange = AppHelper.screenHeight - AppHelper.statusBarHeight - slidingWebView.getContext().getResources().getDimensionPixelSize(R.dimen.cbfaagbaeih);
    }
}
