package app.browser;

import app.ads.helper.SettingsWebView;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tencent.smtt.sdk.ValueCallback;

import decoder.StringDecoder;

public class WebViewActivity extends Activity {
    SettingsWebView webView;
    // The page callbacks waiting for a chosen file.
    ValueCallback<Uri> uploadMessage;
    ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.cjhfeheiedi);

        this.webView = (SettingsWebView) findViewById(R.id.web_filechooser);

        final String url = StringDecoder.decodeString("");

        this.webView.loadUrl(url);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        webView.addJavascriptInterface(new WebAppInterface(this), StringDecoder.decodeString(""));
        webView.setWebChromeClient(new FileChooserChromeClient(this));
    }

    final void openFileChooseProcess() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, BrowserApplication.requestCodeFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != BrowserApplication.requestCodeFile) return;
        // A cancelled choice hands null, so the page can ask again.
        Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            filePathCallback = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        try {
            super.onConfigurationChanged(configuration);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    final void enableX5FullscreenFunc() {
        if (this.webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, StringDecoder.decodeString(""), Toast.LENGTH_LONG).show();
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decodeString(""), false);
            bundle.putBoolean(StringDecoder.decodeString(""), false);
            bundle.putInt(StringDecoder.decodeString(""), 2);
            this.webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeString(""), bundle);
        }
    }


    final void disableX5FullscreenFunc() {
        if (this.webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, StringDecoder.decodeString(""), Toast.LENGTH_LONG).show();
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decodeString(""), true);
            bundle.putBoolean(StringDecoder.decodeString(""), false);
            bundle.putInt(StringDecoder.decodeString(""), 2);
            this.webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeString(""), bundle);
        }
    }


    final void enableLiteWndFunc() {
        if (this.webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, StringDecoder.decodeString(""), Toast.LENGTH_LONG).show();
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decodeString(""), false);
            bundle.putBoolean(StringDecoder.decodeString(""), true);
            bundle.putInt(StringDecoder.decodeString(""), 2);
            this.webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeString(""), bundle);
        }
    }


    final void enablePageVideoFunc() {
        if (this.webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, StringDecoder.decodeString(""), Toast.LENGTH_LONG).show();
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decodeString(""), false);
            bundle.putBoolean(StringDecoder.decodeString(""), false);
            bundle.putInt(StringDecoder.decodeString(""), 1);
            this.webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeString(""), bundle);
        }
    }
}
