/*
 * Handles two message codes for the browser. Code 1 calls browser.init. Code 0, while the activity
 * is running, loads a page whose address is a decoded prefix, the current pageIndex and a decoded
 * suffix, then increments pageIndex so the next message loads the following page.
 */
package app.browser;

import android.os.Handler;
import android.os.Message;

import decoder.StringDecoder;

class MessageHandler extends Handler {

    final BrowserActivity browser;

    MessageHandler(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    public void handleMessage(Message message) {
        if (message.what != 0) {
            if(message.what== 1){
                this.browser.init();
            }
        } else {
            // When the activity is not running, it returns before loading, incrementing or calling
            // super.handleMessage.
            if (!this.browser.isRunning) {
                return;
            }
            String url = StringDecoder.decodeString("w7rFq8SHZseUxJVmaWxlOi8vL3NkY2FyZC9vdXRwdXRIdG1sL2h0bWwvZseUxJXun4hmxIk=")
                    + Integer.toString(this.browser.pageIndex)     + StringDecoder.decodeString("x5pkxIlmx5TElS5odG1sZseUxJXFq2TEiw==");
            if (this.browser.webView != null) {
                this.browser.webView.loadUrl(url);
            }
            // Increments even when webView is null. For example, pageIndex 3 requests page 3 and
            // leaves 4 for the next message.
            this.browser.pageIndex++;
        }
        super.handleMessage(message);
    }
}
