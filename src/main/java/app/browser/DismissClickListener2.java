package app.browser;

import android.view.View;

/**
 * Closes the ad dialog.
 */
class DismissClickListener2 implements View.OnClickListener {
    final AdDialog dialog;

    DismissClickListener2(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
