package app.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.smtt.export.external.interfaces.JsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JsConfirmDialogTest {
    // A page's confirm(): OK confirms it, cancel cancels it.
    @Test
    public void okConfirmsAndCancelCancels() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        assertEquals("confirm", answer(activity, R.id.sure));
        assertEquals("cancel", answer(activity, R.id.cancel));
    }

    private static String answer(BrowserActivity activity, int button) {
        String[] got = {null};
        JsResult result = new JsResult() {
            public void confirm() { got[0] = "confirm"; }
            public void cancel() { got[0] = "cancel"; }
        };
        activity.controller.chromeClient.onJsConfirm(activity.webView, "https://www.example.com/", "Go on?", result);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return got[0];
    }
}
