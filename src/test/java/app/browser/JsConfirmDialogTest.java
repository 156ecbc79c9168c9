/*
 * Tests that page dialogs raised through BrowserActivity's chrome client appear as the app's own
 * Dialog and report the user's choice only when a button is clicked. answer feeds a confirm() call
 * with a JsResult that records which method ran, runs the looper so the dialog shows, clicks the
 * given button and returns the record. The location test checks that the prompt shows the
 * requesting frame's host and that the callback stays untouched until OK.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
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

    // A frame's location request names the frame's host, and only the user's OK grants it.
    @Test
    public void locationPromptNamesRequestingHostAndWaitsForOk() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // A page is loaded first so the frame's origin differs from the page's host; the dialog
        // must name the frame.
        activity.webView.loadUrl("https://www.example.com/");
        String[] got = {null};
        GeolocationPermissionsCallback callback = (origin, allow, retain) -> got[0] = origin + " " + allow;
        activity.controller.chromeClient.onGeolocationPermissionsShowPrompt("https://maps.example.org/", callback);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("maps.example.org", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        // Before any click the callback has not been called.
        assertNull(got[0]);
        dialog.findViewById(R.id.sure).performClick();
        // The origin comes back unchanged with allow set to true.
        assertEquals("https://maps.example.org/ true", got[0]);
    }

    private static String answer(BrowserActivity activity, int button) {
        String[] got = {null};
        // Each override writes its own word, so the returned value shows which one the button
        // called.
        JsResult result = new JsResult() {
            public void confirm() { got[0] = "confirm"; }
            public void cancel() { got[0] = "cancel"; }
        };
        activity.controller.chromeClient.onJsConfirm(activity.webView, "https://www.example.com/", "Go on?", result);
        // Runs the posted work that shows the dialog before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return got[0];
    }
}
