/*
 * Dialog button listener of the camera notice: a click opens the scanner through the activity of
 * the CameraPermissionClickListener it was built with.
 */
package app.browser;

import android.content.DialogInterface;

/**
 * Opens the scanner once the camera notice is accepted.
 */
class CameraPermissionListener implements DialogInterface.OnClickListener {
    final CameraPermissionClickListener listener;

    CameraPermissionListener(CameraPermissionClickListener cameraPermissionClickListener) {
        this.listener = cameraPermissionClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int n) {
        this.listener.activity.openCamera();
    }
}
