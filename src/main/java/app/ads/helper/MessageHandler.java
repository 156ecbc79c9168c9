package app.ads.helper;

import android.os.Message;

/**
 * Target of a WeakHandler: receives the messages it delivers.
 */
public interface MessageHandler {
    void handleMsg(Message msg);
}
