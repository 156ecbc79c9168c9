/*
 * Click listener of the scanner's left button: it closes the scan activity with finish.
 */
package syrarel.facgdidjefi.agcfchbhegj.scan.activity;

import android.view.View;

class LeftClickListener implements View.OnClickListener {
    final QrScanActivity activity;

    LeftClickListener(QrScanActivity qrScanActivity) {
        this.activity = qrScanActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
