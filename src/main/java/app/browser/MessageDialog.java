/*
 * A dialog configured through chained setters that store the title, message, button labels and
 * listeners, a tag and a size. The content view is inflated in onCreate from those stored fields,
 * so text and listeners must be set before the first show. The constructors size the window to a
 * dimension-resource width with wrap_content height. show does nothing when the owning activity is
 * finishing or destroyed. ShowCommonMessage is a static helper that shows a plain AlertDialog.
 */
package app.browser;

import app.browser.dialog.BaseDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.widget.TextView;

public class MessageDialog extends BaseDialog {
    private int dialogWidth = 0;
    /**
     * The 300 is replaced by WRAP_CONTENT in either constructor unless setup throws before that
     * point.
     */
    private int dialogHeight = 300;
    private CharSequence tipsText = null;
    private String messageText = null;
    private CharSequence positiveText = null;
    private CharSequence negativeText = null;

    /**
     * Set by setPositiveButton and setNegativeButton. Each stays null until its setter is called.
     */
    DialogInterface.OnClickListener positiveListener = null;
    DialogInterface.OnClickListener negativeListener = null;
    /**
     * Set through setTag. Only closeJsPrompt reads it, and only a JsResult value has any effect.
     */
    private Object tag = null;

    protected Context context;
    protected Resources resources;


    public MessageDialog(Context context) {
        super(context, R.style.iieidiafede);
        try
        {
            this.context = context;
            resources = context.getResources();
            Window mWindow = getWindow();
            dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.becceeceebf);
            dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;

            mWindow.setAttributes(lp);
            this.setCanceledOnTouchOutside(false);
            // With both flags off, neither the back key nor a touch outside closes the dialog.
            this.setCancelable(false);
        }
        catch (Exception ex)
        {
            // If window setup fails, the exception text is shown in a plain alert instead. The
            // dialog itself is still constructed.
            ShowCommonMessage(context, ex.getLocalizedMessage());
        }

    }

    /**
     * Same setup as the other constructor, except that the cancelable flag governs both the back
     * key and outside touches.
     */
    public MessageDialog(Context context, boolean cancelable) {
        super(context, R.style.iieidiafede);
        try
        {
            this.context = context;
            this.resources = context.getResources();
            Window mWindow = getWindow();
            dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.becceeceebf);
            dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            mWindow.setAttributes(lp);
            this.setCanceledOnTouchOutside(cancelable);
            this.setCancelable(cancelable);
        }
        catch (Exception ex)
        {
            ShowCommonMessage(context, ex.getLocalizedMessage());
        }

    }

    public static void ShowCommonMessage(Context context, String message)
    {
        // A null context shows nothing and returns quietly.
        if(null == context) return;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.ejaffddaejr))
                .setMessage(message)
                .setIcon(R.drawable.gbbgbdaaebg)
                .setPositiveButton(context.getString(R.string.hbcaejgdedh), new DialogCancelListener()).create();
        // An activity shows the alert in its own window. TYPE_SYSTEM_ALERT lets it appear without
        // one, but the app then needs the overlay permission or show may fail.
        if (!(context instanceof Activity))
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Sizes the content with the width and height current at creation. The setters' values are
     * read here, not at construction.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addContentView(createContentView(context), new ViewGroup.LayoutParams(dialogWidth, dialogHeight));

    }
    @Override
    public void show() {

        // The context must be an Activity, or this cast throws. The null check only covers a null
        // context.
        Activity activity = (Activity)context;
        if(activity != null)
        {
            if(activity.isFinishing()) {return;}
            // isDestroyed exists only from API 17.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if(activity.isDestroyed()) return;
            }
        }
        super.show();
    }
    /**
     * Answers a pending JavaScript dialog held in tag by cancelling it. Any other tag type is
     * ignored.
     */
    private void closeJsPrompt() {
        if(tag == null)
            return;
        if ( tag instanceof JsResult ) {
            JsResult jr = (JsResult) tag;
            jr.cancel();
        }
    }

    @Override
    public void dismiss() {
        // Any exception from super.dismiss is swallowed, so dismissing a dialog whose window is
        // gone does not crash.
        try
        {
            super.dismiss();

        }
        catch (Exception e){}
    }

    private View createContentView(Context context) {
        mContext = context;
        View layout = View.inflate(context, R.layout.bbjijcdbejg, null);
        TextView btnCancel = (TextView) layout.findViewById(R.id.cancel);
        TextView tvTips=(TextView)layout.findViewById(R.id.tv_tips);
        TextView btnSure = (TextView) layout.findViewById(R.id.sure);
        TextView contentText= (TextView) layout.findViewById(R.id.content_text);
        // messageText is read here, so a setMessageEx overload must run before the dialog is first
        // shown.
        contentText.setText(Html.fromHtml(messageText));
        tvTips.setText(tipsText);
        // The cancel view shows the negative text and runs the negative listener; the sure view
        // the positive ones.
        btnCancel.setOnClickListener(new NegativeDialogClickListener(this));
        btnSure.setOnClickListener(new PositiveDialogClickListener(this));
        btnCancel.setText(negativeText);
        btnSure.setText(positiveText);

        return layout;

    }







    /**
     * Each setter returns this, so calls can be chained before show.
     */
    public MessageDialog setMessageEx(String message) {
        messageText = message;
        return this;
    }

    public MessageDialog setMessageEx(int messageId) {
        // Resolves the string at call time using the constructor's Resources.
        messageText = resources.getString(messageId);
        return this;
    }

    public MessageDialog setPositiveButton(String txt, DialogInterface.OnClickListener listener) {
        positiveText = txt;
        positiveListener = listener;
        return this;
    }

    public MessageDialog setNegativeButton(String txt, DialogInterface.OnClickListener listener) {
        negativeText = txt;
        negativeListener = listener;
        return this;
    }

    public MessageDialog setTitleEx(CharSequence string) {
        tipsText = string;
        return this;
    }

    public MessageDialog setTitleEx(int resid) {
        tipsText = resources.getString(resid);
        return this;
    }

    public MessageDialog setTitleIcon(int resid) {

        return this;
    }

    public MessageDialog setTag(Object value) {
        tag = value;
        return this;
    }


    /**
     * Changes only the window's height and leaves dialogHeight alone. If this runs before the
     * first show, onCreate still lays out the content with the old stored height.
     */
    public MessageDialog setHeight(int height) {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = dialogWidth;
        lp.height = height;
        mWindow.setAttributes(lp);
        return this;
    }

    /**
     * Stores both values and applies them to the window. If called before the first show, the
     * content view also uses them.
     */
    public MessageDialog setSize(int width, int height) {
        dialogHeight = height;
        dialogWidth = width;
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = dialogWidth;
        lp.height = dialogHeight;
        mWindow.setAttributes(lp);
        return this;
    }
}
