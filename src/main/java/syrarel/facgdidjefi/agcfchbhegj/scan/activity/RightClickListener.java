package syrarel.facgdidjefi.agcfchbhegj.scan.activity;

import android.content.Intent;
import android.view.View;

class RightClickListener implements View.OnClickListener {
    final QrScanActivity activity;

    RightClickListener(QrScanActivity qrScanActivity) {
        this.activity = qrScanActivity;
    }

    /**
     * Lets the user pick a picture; it comes back to onActivityResult under
     * QrScanActivity.REQUEST_CODE_PICK_IMAGE (100).
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image type is accepted, and ACTION_GET_CONTENT lets the user choose which app
        // provides the picture.
        intent.setType("image/*");
        activity.startActivityForResult(intent, 100);
    }
}
