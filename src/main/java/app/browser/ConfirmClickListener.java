/*
 * View click listener of the ad dialog's confirm button: it passes the click as BUTTON_POSITIVE to
 * the dialog's positive listener, if one is set, then always dismisses the dialog.
 */
package app.browser;

import android.content.DialogInterface;
import android.view.View;

/**
 * Runs the ad dialog's positive listener, then closes the dialog.
 */
class ConfirmClickListener implements View.OnClickListener {
    final AdDialog dialog;

    ConfirmClickListener(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    public void onClick(View view) {
        if (this.dialog.positiveListener != null)
            this.dialog.positiveListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
        this.dialog.dismiss();
    }
}
