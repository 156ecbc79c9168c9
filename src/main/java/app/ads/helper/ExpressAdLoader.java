package app.ads.helper;

import app.browser.AdDialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads an express ad and shows the first one in an AdDialog over the activity.
 */
class ExpressAdLoader implements TTAdNative.NativeExpressAdListener {
    final Activity activity;

    ExpressAdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * A failed load shows nothing.
     */
    public void onError(int code, String message) {
    }

    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad of the list is shown; an empty list shows no dialog.
        if (ads.isEmpty()) {
            return;
        }
        AdDialog dialog = new AdDialog(activity);
        dialog.setAd(ads.get(0));
        dialog.show();
    }
}
