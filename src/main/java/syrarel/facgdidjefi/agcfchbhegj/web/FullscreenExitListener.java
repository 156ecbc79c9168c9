/*
 * Click handler for the chrome client's overlay button that removes the button from the activity's
 * decor view and flips the requested screen orientation.
 */
package syrarel.facgdidjefi.agcfchbhegj.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

class FullscreenExitListener implements View.OnClickListener {
    final MyWebChromeClient chromeClient;


    FullscreenExitListener(MyWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(View view) {
        // The null check makes a click after the button is gone, by this listener or the
        // countdown, do nothing.
        if (chromeClient.orientationButton != null) {
            ViewGroup parentViewGroup = (ViewGroup) ((Activity)chromeClient.controller.context).getWindow().getDecorView();
            parentViewGroup.removeView(chromeClient.orientationButton);
            // Clearing the field also stops OverlayCountdownTimer from touching the button; the
            // requested orientation is then the opposite of the current one, landscape going to
            // portrait and portrait to landscape.
            chromeClient.orientationButton = null;
            ((Activity)chromeClient.controller.context).setRequestedOrientation(((Activity)chromeClient.controller.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
