package app.ads.helper;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast extends Toast {

    private static CustomToast currentToast;
    private static CustomToast pendingToast;
    TextView textView;

    public CustomToast(Context context) {
        super(context);
    }


    public static void showToast(final Context context, final String text, int duration) {
        ToastUtils.showLongToast(context,text);
    }

    public static void showToast(final Context context, final String text, int duration, boolean chinese) {
        ToastUtils.showLongToast(context,text);
    }

    public static void showToast(final Context context, int resId, int duration) {
        ToastUtils.showLongToast(context,resId);
    }

    public static void showToast(final Context context, int resId, int duration, boolean chinese) {
        ToastUtils.showLongToast(context,resId);
    }

    @Override
    public void setText(CharSequence s) {
        textView.setText(s);
    }
}
