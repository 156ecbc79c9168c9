package app.ads.helper;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.WebView;

class SaveImageClickListener implements DialogInterface.OnClickListener {

    final SaveImageLongClickListener outer;
    final WebView.HitTestResult hitResult;

    SaveImageClickListener(SaveImageLongClickListener outer, WebView.HitTestResult result) {
        this.outer = outer;
        hitResult = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String pictureUrl = hitResult.getExtra();
        if (which < 3) ImageShareUtil.saveBitmap(outer.context, pictureUrl, which);
        dialog.cancel();
    }
}
