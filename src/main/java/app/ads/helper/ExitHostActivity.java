/*
 * A screen whose only content is an exit confirmation dialog: OK goes to ExitConfirmListener and
 * Cancel just closes the dialog. Any dismissal, by either button or by back, finishes this host
 * screen through onDismiss.
 */
package app.ads.helper;

import app.browser.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Hosts the exit dialog: confirming ends the app, leaving the dialog closes this screen.
 */
public class ExitHostActivity extends Activity implements DialogInterface.OnDismissListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.browser_exit_message)
                .setPositiveButton(R.string.ok, new ExitConfirmListener(this))
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(this)
                .show();
    }

    public void onDismiss(DialogInterface dialog) {
        finish();
    }
}
