/*
 * Builds and shows a titled confirm dialog. Its confirm button goes to OpenUrlClickListener with
 * the url, and its cancel button gets the force flag.
 */
package app.ads.helper;

import app.browser.R;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtil {
    /**
     * Shows a dialog with a cancel and a confirm button.
     */
     public static void show(Context context, String message, String url,boolean force){
         // Not cancelable, so the back button never dismisses it and the user must choose one of
         // the two buttons.
         AlertDialog dialog = new AlertDialog.Builder(context)
                 .setTitle(context.getString(R.string.dialog_title))// 标题
                 .setMessage(message)
                 .setCancelable(false)// 不响应back按钮
                 .setNegativeButton(context.getString(R.string.dialog_cancel), new CancelClickListener(force))
                 .setPositiveButton(context.getString(R.string.dialog_confirm), new OpenUrlClickListener(url,context))
                 .create();
         if(false==force){
             dialog.setCancelable(false);// 不响应手机屏幕的back按钮
         }
         dialog.show();
     }
}
