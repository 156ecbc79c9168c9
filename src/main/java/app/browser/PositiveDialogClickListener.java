/*
 * View click listener of the message dialog's positive button: it passes the click as
 * BUTTON_POSITIVE to the dialog's positive listener when one is set, and dismisses the dialog
 * either way.
 */
package app.browser;

import android.content.DialogInterface;
import android.view.View;

/**
 * Runs the dialog's positive listener, then closes the dialog.
 */
class PositiveDialogClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    PositiveDialogClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    public void onClick(View view) {
        if (this.dialog.positiveListener != null)
            this.dialog.positiveListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
        this.dialog.dismiss();
    }
}
