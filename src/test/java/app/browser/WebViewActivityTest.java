/*
 * Checks that WebViewActivity's chrome client returns the user's file choice to the page. The
 * newer onShowFileChooser receives a Uri array from an OK result; the older single-Uri
 * openFileChooser, called by reflection, receives null on cancel. Both go through an activity
 * started for a result, answered with receiveResult on the activity's shadow.
 */
package app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    // The page asks for a file through its web view's chrome client; the choice comes back to it.
    @Test
    public void chosenFileReachesPageAndCancelHandsNull() throws Exception {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView view = (WebView) activity.webView.getView();
        WebChromeClient client = shadowOf(view).getWebChromeClient();
        ShadowActivity shadow = shadowOf(activity);

        // Starts at "none" so a later null shows the callback really ran.
        Object[] got = {"none"};
        client.onShowFileChooser(view, (ValueCallback<Uri[]>) v -> got[0] = v, null);
        Uri file = Uri.parse("content://files/a.txt");
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, (Uri[]) got[0]);

        // The older single-file callback of the page, cancelled.
        Method open = client.getClass().getMethod("openFileChooser", ValueCallback.class);
        open.setAccessible(true);
        open.invoke(client, (ValueCallback<Uri>) v -> got[0] = v);
        // A cancelled result with no data must reach the callback as null.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(got[0]);
    }
}
