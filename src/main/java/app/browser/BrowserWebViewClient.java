/*
 * Steers navigation and post-load scripting for the browser's Tencent WebView. A URL that
 * urlCanLoad rejects goes to startThirdpartyApp. A loadable URL stays in the view only if it
 * matches a configured keyword or no keywords are set; otherwise it opens externally. After each
 * page finishes, this client schedules message 0 on the activity's handler, updates the forward
 * button, and runs the cookie script, the optional context-menu script and a video script.
 */
package app.browser;

import android.os.Build;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import decoder.StringDecoder;

class BrowserWebViewClient  extends WebViewClient {
    final BrowserActivity browser;

    BrowserWebViewClient(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // urlCanLoad sees the lower-cased URL. A false result consumes the navigation and hands
        // the URL to startThirdpartyApp.
        if (this.browser.urlCanLoad(url.toLowerCase())) {
            String keywords = BrowserConfig.allowedUrlKeywords;
            if (!keywords.equals("")) {
                boolean matched = false;
                for (String keyword : keywords.split(",")) {
                    if (url.toLowerCase().contains(keyword.toLowerCase())) {
                        matched = true;
                    }
                }
                if (!matched) {
                    BrowserActivity.openBrowser(this.browser.activity, url);
                    return true;
                }
            }
            // Returning false lets the WebView load the URL itself.
            return false;
        }
        this.browser.startThirdpartyApp(url);
        return true;
    }

    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Queues message 0 on the activity's handler to run 5 seconds after each finished page.
        this.browser.handler.sendEmptyMessageDelayed(0, 5000L);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Only from API 16 upward.
            this.browser.changeGoForwardButton(webView);
        }
        if (!"".equals(BrowserConfig.cookieText)) {
            this.browser.webView.evaluateJavascript(BrowserConfig.cookieText, null);
        }
        // This script runs only while isImageMenuEnabled is false.
        if (!BrowserConfig.isImageMenuEnabled) {
            this.browser.webView.evaluateJavascript( StringDecoder.decodeString("x5RjxI9mx5TElXdpbmRvdy5hZGRFdmVudExpc3RlbmVyKFwnY29udGV4dG1lbnVcJywgZnVuY3Rpb24oZSl7IFxuICAgIGUucHJldmVudERlZmF1bHQoKTsgXG59KTtmx5TElceaZMSR"), null);
        }
        // The video script is built in three parts: a fixed head, an optional middle and a fixed
        // tail.
        StringBuilder sb = new StringBuilder();
        sb.append(  StringDecoder.decodeString("7p+Iw7nEkWbHlMSVdmFyIHZpZGVvcz1kb2N1bWVudC5nZXRFbGVtZW50c0J5VGFnTmFtZShcJ3ZpZGVvXCcpO1xuZm9yKGk9MDtpPHZpZGVvcy5sZW5ndGg7aSsrKVxue1xudmlkZW9zW2ldLmFkZEV2ZW50TGlzdGVuZXIoXCd3ZWJraXRmdWxsc2NyZWVuY2hhbmdlXCcsIGZ1bmN0aW9uKGUpIHtcbmbHlMSVx5rHnMST"));
        // The middle part of the script is included only when isVideoSourceOpened is set; otherwise
        // an empty string joins the two outer parts.
        sb.append(BrowserConfig.isVideoSourceOpened ?   StringDecoder.decodeString("YseaxJNmx5TElSAgICAgICAgbG9jYXRpb24uaHJlZj1ldmVudC5zcmNFbGVtZW50LmN1cnJlbnRTcmM7XG5mx5TElceUZsSV")  : "");
        sb.append(    StringDecoder.decodeString("x5jHlMSBZseUxJUgICAgICAgIHdpbmRvdy5qYXZhX29iai5nZXRTb3VyY2UoZXZlbnQuc3JjRWxlbWVudC52aWRlb1dpZHRoPD1ldmVudC5zcmNFbGVtZW50LnZpZGVvSGVpZ2h0KTt9KTtcbn1mx5TElcO5xavEgw=="));
        this.browser.webView.evaluateJavascript(sb.toString(), null);
    }
}
