/*
 * Dialog click handler that ends the whole process with System.exit(0), whichever button was
 * pressed.
 */
package app.ads.helper;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ExitHostActivity host;

    ExitConfirmListener(ExitHostActivity host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
