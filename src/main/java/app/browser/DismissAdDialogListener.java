/*
 * Click listener that only dismisses the ad dialog it holds, with no dialog listener called.
 */
package app.browser;

import android.view.View;

/**
 * Closes the ad dialog.
 */
class DismissAdDialogListener implements View.OnClickListener {
    final AdDialog dialog;

    DismissAdDialogListener(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
