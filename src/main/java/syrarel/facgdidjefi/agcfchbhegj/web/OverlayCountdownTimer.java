/*
 * Countdown that keeps the chrome client's overlay orientation button labelled and on top while it
 * runs, and removes it from the activity's decor view when time runs out. It shares
 * orientationButton with FullscreenExitListener, and whichever nulls it first turns the other's
 * work into a no-op.
 */
package syrarel.facgdidjefi.agcfchbhegj.web;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import decoder.StringDecoder;

class OverlayCountdownTimer extends CountDownTimer {

    final MyWebChromeClient chromeClient;


    OverlayCountdownTimer(MyWebChromeClient chromeClient, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.chromeClient = chromeClient;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (chromeClient.orientationButton != null) {
            // The label follows the current orientation, so after a rotation it changes on the
            // next tick.
            String t = ((Activity)chromeClient.controller.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
            chromeClient.orientationButton.setText(t);
            // Bringing the button forward on each tick keeps it above views added to the decor
            // view later.
            chromeClient.orientationButton.bringToFront();
        }
    }

    @Override
    public void onFinish() {
        // If the button was already removed, finishing does nothing.
        if (chromeClient.orientationButton != null) {
            ViewGroup parentViewGroup = (ViewGroup) ((Activity)chromeClient.controller.context).getWindow().getDecorView();
            parentViewGroup.removeView(chromeClient.orientationButton);
            chromeClient.orientationButton = null;
        }
    }
}
