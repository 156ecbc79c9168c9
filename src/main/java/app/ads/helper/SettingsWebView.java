package app.ads.helper;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import decoder.StringDecoder;

public class SettingsWebView extends WebView {
    public SettingsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getView().setClickable(true);
        getView().setOnTouchListener(new WebTouchListener(this));
    }

    public SettingsWebView(Context context) {
        super(context);
    }

    public void setSetting() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUserAgentString(StringDecoder.decodeString(""));
        if (NetworkUtils.isNetworkConnected(getContext())) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        String cacheDir = getContext().getApplicationContext().getDir(StringDecoder.decodeString(""), Context.MODE_MULTI_PROCESS).getPath();
        webSetting.setAppCachePath(cacheDir);
        webSetting.setDatabasePath(getContext().getDir(StringDecoder.decodeString(""), Context.MODE_MULTI_PROCESS).getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        enableX5FullscreenFunc();
        IX5WebViewExtension extension = getX5WebViewExtension();
        if (extension != null) {
            extension.setScrollBarFadingEnabled(false);
        }
    }

    private void enableX5FullscreenFunc() {
        if (getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean(StringDecoder.decodeString(""), true);
            data.putBoolean(StringDecoder.decodeString(""), false);
            data.putInt(StringDecoder.decodeString(""), 1);
            getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeString(""), data);
        }
    }
}
