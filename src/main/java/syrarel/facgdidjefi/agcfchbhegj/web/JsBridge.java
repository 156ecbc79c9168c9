package syrarel.facgdidjefi.agcfchbhegj.web;

import app.browser.BrowserApplication;

import android.webkit.JavascriptInterface;

import decoder.StringDecoder;

public class JsBridge {
    final WebController controller;

    public JsBridge(WebController controller) {
        this.controller = controller;
    }

    @JavascriptInterface
    public void getSource(String userAgent) {
        String s = StringDecoder.decodeString("");
        if (s.equals(userAgent) || StringDecoder.decodeString("").equals(userAgent)) {
            BrowserApplication.adsEnabled = s.equals(userAgent);
        }

    }

    @JavascriptInterface
    public void down(String data, String s) {
        WebController.base64ToFile(controller.context, data, s);
    }

    @JavascriptInterface
    public void openImage(String img) {
        if (controller.callback == null) {
            return;
        } else {
            controller.callback.call(img);
            controller.callback = null;
        }
    }
}
