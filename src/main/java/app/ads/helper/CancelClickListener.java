package app.ads.helper;

import android.content.DialogInterface;

/**
 * Closes the update dialog; a forced update ends the app instead.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final boolean force;

    CancelClickListener(boolean force) {
        this.force = force;
    }

    public void onClick(DialogInterface dialog, int which) {
        // System.exit ends the process here, so a forced update never reaches the dismiss.
        if (force) {
            System.exit(0);
        }
        dialog.dismiss();
    }
}
