package app.ads.helper;

import app.browser.AppConfig;

import android.app.Activity;
import android.os.Message;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 显示开屏广告的容器类
 */
public class SplashAdView extends BaseSplashAd implements MessageHandler {

    private static final int MSG_SKIP = 1;

    final WeakHandler handler = new WeakHandler(this);

    private TTAdNative adNative;
    boolean jumped;

    public int timeoutMs = 5000;

    RelativeLayout container;

    public SplashAdView(Activity activity) {
        super(activity);
    }

    @Override
    public void load(RelativeLayout container) {
            this.container=container;
            adNative = AdManager.get().createAdNative(activity);
            AdManager.get().requestPermissionIfNecessary(activity);

            handler.sendEmptyMessageDelayed(MSG_SKIP, timeoutMs);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AppConfig.splashAdSlotId)
                    .setSupportDeepLink(true)
                .setImageAcceptedSize(AppHelper.screenWidth,AppHelper.screenHeight)
                    .build();

            adNative.loadSplashAd(adSlot, new SplashAdListener(this), timeoutMs);
    }

    @Override
    protected void jump() {
            super.jump();
    }

    @Override
    public void destroy() {
        container.removeAllViews();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_SKIP) {
            if (!jumped) {
                jump();
            }
        }
    }
}
