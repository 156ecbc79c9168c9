/*
 * Shows one register value in a dialog titled with its key; the value sits in an editable field,
 * and the copy button passes that field to CopyClickListener.
 */
package app.ads.helper;

import app.browser.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public class ConfigUtils {
    /**
     * Shows the register value under its key, with a button that copies it.
     */
    public static void showRegister(Activity activity, String key, String value) {
        // Inflated without a parent because the dialog builder takes the view as its content.
        View view = View.inflate(activity, R.layout.dialog_register, null);
        EditText text = (EditText) view.findViewById(R.id.register_value);
        text.setText(value);
        view.findViewById(R.id.register_copy).setOnClickListener(new CopyClickListener(activity, text));
        new AlertDialog.Builder(activity).setTitle(key).setView(view).show();
    }
}
