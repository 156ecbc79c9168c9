package app.browser.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a theme that keeps the context it shows in.
 */
public class BaseDialog extends Dialog {
    /**
     * The context as passed in, not the themed wrapper that getContext returns.
     */
    protected Context mContext;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }
}
