/*
 * View click listener of the message dialog's negative button: it passes the click as
 * BUTTON_NEGATIVE to the dialog's negative listener when one is set, and dismisses the dialog
 * either way.
 */
package app.browser;

import android.content.DialogInterface;
import android.view.View;

/**
 * Runs the dialog's negative listener, then closes the dialog.
 */
class NegativeDialogClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    NegativeDialogClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    public void onClick(View view) {
        if (this.dialog.negativeListener != null)
            this.dialog.negativeListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
        this.dialog.dismiss();
    }
}
