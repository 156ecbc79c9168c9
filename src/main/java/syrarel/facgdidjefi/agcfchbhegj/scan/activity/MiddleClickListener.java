/*
 * Click listener of the scanner's middle button: it flips the activity's flash flag, then has
 * light apply it.
 */
package syrarel.facgdidjefi.agcfchbhegj.scan.activity;

import android.view.View;

class MiddleClickListener implements View.OnClickListener {
    final QrScanActivity activity;

    MiddleClickListener(QrScanActivity qrScanActivity) {
        this.activity = qrScanActivity;
    }

    /**
     * Switches the flash to its other state.
     */
    @Override
    public void onClick(View view) {
        activity.flashOn = !activity.flashOn;
        activity.light();
    }
}
