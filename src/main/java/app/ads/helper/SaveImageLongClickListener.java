package app.ads.helper;

import app.browser.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

/**
 * A long press on an image offers to save it, send it to a friend or share it to the timeline;
 * any other long press is left to the page.
 */
class SaveImageLongClickListener implements View.OnLongClickListener {
    final Activity context;
    final WebView webView;

    SaveImageLongClickListener(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        // The hit test describes the element under the last touch, so it is read when the long
        // press fires.
        WebView.HitTestResult result = webView.getHitTestResult();
        int type = result.getType();
        // False leaves the long press to the web view's own handling.
        if (type != WebView.HitTestResult.IMAGE_TYPE && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            return false;
        }
        // The item order is the action number SaveImageClickListener passes on.
        String[] items = {context.getString(R.string.image_save), context.getString(R.string.image_send), context.getString(R.string.image_share)};
        // The hit result is passed on, so the chosen action works on the image that was pressed.
        new AlertDialog.Builder(context).setItems(items, new SaveImageClickListener(this, result)).show();
        // True consumes the press, so the page gets no long press of its own.
        return true;
    }
}
