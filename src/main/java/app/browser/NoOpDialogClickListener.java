/*
 * Dialog button listener of the camera notice that only dismisses the clicked dialog, whatever the
 * button, so the scanner is not opened.
 */
package app.browser;

import android.content.DialogInterface;

/**
 * Closes the camera notice without opening the scanner.
 */
class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final CameraPermissionClickListener listener;

    NoOpDialogClickListener(CameraPermissionClickListener cameraPermissionClickListener) {
        this.listener = cameraPermissionClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
