/*
 * Dialog click handler that terminates the process with exit status 0 on any button press.
 */
package app.ads.helper;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final ExitHostActivity host;

    ExitDialogListener(ExitHostActivity host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
