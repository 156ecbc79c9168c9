/*
 * Routes page navigation for a WebController's smtt WebView and mirrors page state into the
 * controller's UI. A URL that matches the first prefix group, has no scheme, or throws while being
 * handled stays in the view after controller.refreshProgress(); one matching the second prefix
 * group is sent out as an Intent; any other URL is consumed and not loaded. Page start and finish
 * pass the URL and then the title to controller.page, and finish swaps the progress bar for the
 * web view. SSL errors cancel the load.
 */
package syrarel.facgdidjefi.agcfchbhegj.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import decoder.StringDecoder;

class ContentWebViewClient extends WebViewClient {
    final WebController controller;

    ContentWebViewClient(WebController controller) {
        this.controller = controller;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request overload forwards to the string version so both share one routing rule.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    // Web URLs load in the view; matching app schemes are handed to an external activity.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (url.startsWith(StringDecoder.decodeString("")) || url.startsWith(StringDecoder.decodeString("")) || url.startsWith("ftp")) {
                controller.refreshProgress();
                return false;
            }

            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();

            // A URL with no scheme, such as a relative one, is left for the WebView to load.
            if (TextUtils.isEmpty(scheme)) {
                controller.refreshProgress();
                return false;
            }

            // Only URLs with one of these prefixes start an activity; if startActivity throws, the
            // catch below returns false and the view loads the URL instead.
            if (url.startsWith(StringDecoder.decodeString("")) || url.startsWith(StringDecoder.decodeString("")) || url.startsWith("dc:") || url.startsWith(StringDecoder.decodeString("")) || url.startsWith(StringDecoder.decodeString(""))
                    || url.startsWith(StringDecoder.decodeString("")) || url.startsWith(StringDecoder.decodeString("")) || url.startsWith(StringDecoder.decodeString("")) || url.startsWith(StringDecoder.decodeString("")) || url.startsWith(StringDecoder.decodeString("")))
            {
                Intent intent = new Intent(StringDecoder.decodeString(""), uri);
                controller.context.startActivity(intent);
            }
            // Returning true stops the WebView from loading any URL that reached this point,
            // whether or not an activity was started.
            return true;
        } catch (Exception e) {
            controller.refreshProgress();
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The URL serves as the title until onPageFinished sends the page's real title.
        if (controller.page != null) {
            controller.page.onReceivedTitle(url);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    /**
     * Both SSL overloads cancel, so a page with any certificate error does not load.
     */
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, com.tencent.smtt.export.external.interfaces.SslError sslError) {
        sslErrorHandler.cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Each finished load hides the progress bar and makes the web view visible.
        controller.progressBar.setVisibility(View.GONE);
        controller.webView.setVisibility(View.VISIBLE);
        if (controller.page != null) {
            controller.page.onReceivedTitle(webView.getTitle());
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Returning null lets every request go through unchanged.
        return null;
    }
}
