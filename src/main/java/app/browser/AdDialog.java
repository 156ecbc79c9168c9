package app.browser;

import app.ads.helper.AppHelper;
import app.browser.dialog.BaseDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 一个自定义的dialog---加载广告的弹窗
 */
public class AdDialog extends BaseDialog {
    protected Context context;
    protected Resources resources;
    private RelativeLayout adContainer;
    private View rootView;
    private int dialogWidth = 0;
    private int dialogHeight = 300;
    private TextView confirmButton, cancelButton;
    DialogInterface.OnClickListener positiveListener = null;

    public AdDialog(Context context) {
        super(context, R.style.iieidiafede);
        try{
            this.context = context;
            resources = context.getResources();
            Window dialogWindow = getWindow();
            dialogWidth = AppHelper.screenWidth;
            dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(false);
            rootView = createContentView(context);
            setCancelable(false);

        }catch(Exception e)
        {
            ShowCommonMessage(context, e.getLocalizedMessage());
        }
    }

    public static void ShowCommonMessage(Context context, String message) {
        if(context == null)return;
        AlertDialog dlg = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.ejaffddaejr))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.hbcaejgdedh), new AlertCancelListener()).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addContentView(rootView, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
    }

    @Override
    public void show() {
        Activity activity = (Activity) context;
        if (activity != null) {
            if (activity.isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
        }
        super.show();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Exception e){
        }
    }


    private View createContentView(Context context) {
        this.mContext=context;
        View view = View.inflate(context, R.layout.fiibfddaebh, null);
        adContainer = (RelativeLayout) view.findViewById(R.id.rl_content);
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);

        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new DismissAdDialogListener(this));
        return view;
    }

    public AdDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    // 根据Ad信息,渲染View到dialog上
    public void setAd(TTNativeExpressAd mTTAd) {
        if (adContainer == null)
            return;
        if (mTTAd != null) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();

            View adView = mTTAd.getExpressAdView();
            adContainer.addView(adView);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }


}
