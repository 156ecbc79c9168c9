/*
 * Counts down for a BrowserActivity. On each tick, while BrowserConfig.isCountdownVisible is set,
 * it writes the remaining whole seconds, formatted by the activity, plus a fixed decoded suffix
 * into timeText. When time runs out it shows a full-screen ad through AdManager.showFullAd.
 */
package app.browser;

import app.ads.helper.AdManager;

import android.os.CountDownTimer;

import decoder.StringDecoder;

class BrowserCountdownTimer extends CountDownTimer {

    final BrowserActivity browser;

    BrowserCountdownTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browser = browserActivity;
    }
 

    public void onTick(long millisUntilFinished) {
        if (BrowserConfig.isCountdownVisible) {
            // Integer division truncates, so 4999 ms remaining is shown as 4 seconds.
            this.browser.timeText.setText(this.browser.formatLongToTimeStr(millisUntilFinished / 1000) +     StringDecoder.decodeString("x5RjxItmx5TEleWQjuS8keaBr+S4gOS4i2bHlMSVx5ZixI0="));
        }
    } 

    public void onFinish() {
        AdManager.showFullAd(this.browser);
    }
}
