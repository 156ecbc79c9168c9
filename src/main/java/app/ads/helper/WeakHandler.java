/*
 * Handler that forwards each message to a MessageHandler held only weakly. Once that object is
 * garbage collected, incoming messages are silently dropped.
 */
package app.ads.helper;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public  class WeakHandler extends Handler
{
    private final WeakReference<MessageHandler> ref;
    /**
     * Instantiates a new Weak handler.
     *
     * @param handler the handler
     */
    public WeakHandler(MessageHandler handler) {
        // The no-argument Handler constructor binds to the constructing thread's Looper.
        ref = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler handler = ref.get();
        if (handler == null || msg == null)
        {
            return;
        }

        handler.handleMsg(msg);
    }
}
