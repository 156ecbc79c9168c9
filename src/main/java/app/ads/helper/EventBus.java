package app.ads.helper;

/**
 * Posts events to the screens registered on the default greenrobot bus.
 */
public class EventBus {
    public static void sendEvent(EventResult event) {
        // Fully qualified because this class has the same simple name as greenrobot's.
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
