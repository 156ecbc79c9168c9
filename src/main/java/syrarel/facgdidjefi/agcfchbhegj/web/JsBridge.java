/*
 * Exposes methods to page JavaScript through @JavascriptInterface, each acting on the shared
 * WebController or on app-wide state.
 */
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
    public void getSource(String source) {
        String portraitValue = StringDecoder.decodeString("");
        // Only the two recognised values change BrowserApplication.isVideoPortrait, the first
        // setting it true and the second false; any other value, null included, leaves it alone.
        if (portraitValue.equals(source) || StringDecoder.decodeString("").equals(source)) {
            BrowserApplication.isVideoPortrait = portraitValue.equals(source);
        }

    }

    @JavascriptInterface
    public void down(String data, String fileName) {
        WebController.base64ToFile(controller.context, data, fileName);
    }

    @JavascriptInterface
    public void openImage(String img) {
        // The callback fires once and is cleared, so later calls do nothing until a new callback
        // is set.
        if (controller.callback == null) {
            return;
        } else {
            controller.callback.call(img);
            controller.callback = null;
        }
    }
}
