/*
 * Robolectric tests of the update check, ad permission request, splash, random ads, long-press
 * image menu, picture saving and exit host. A loopback HttpServer on a port picked by the OS
 * answers every request with whatever the `reply` field holds at that moment, so each test sets
 * `reply` before it triggers a fetch. Work that runs on a background thread is awaited by polling:
 * sleep briefly, run the main looper's queued tasks, check again. The server is started before and
 * stopped after each test.
 */
package app.ads.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.browser.AdDialog;
import app.browser.BrowserActivity;
import app.browser.BrowserConfig;
import app.browser.R;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    private HttpServer server;
    private String reply;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The update reply comes from this machine only.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so "/version" and image URLs all reach this handler.
        server.createContext("/", exchange -> {
            // ISO-8859-1 maps each char to one byte, so a String built from binary PNG bytes the
            // same way turns back into exactly those bytes.
            byte[] body = reply.getBytes(StandardCharsets.ISO_8859_1);
            // HttpServer reads -1 as "no body"; a length of 0 would instead mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // A plain Activity serves as the context for tests that need no browser screen.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once so the port is freed.
        server.stop(0);
    }

    private String url() {
        // Port 0 at bind time lets the OS choose a free port; it is read back here.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/version";
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted dialogs and click handlers finish
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionFromScreenOffersUpdateThatOpensDownloadOrCloses() throws Exception {
        // Lines are version code, download link and message; as the asserts show, the message
        // becomes the dialog text and the link becomes the VIEW intent's data. Code 2 is above the
        // manifest's versionCode of 1.
        reply = "2\nhttps://example.com/app.apk\nVersion 2 is out";
        BrowserConfig.updateUrl = url();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // Up to 100 rounds of 50 ms, about 5 s, for the background check to post its dialog.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 2 is out", shadowOf(dialog).getMessage().toString());

        // Drops intents started during setup so the next read is the one from the positive button.
        shadowOf(browser).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent open = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.com/app.apk"), open.getData());

        // An ignorable update's cancel closes the dialog and leaves the app running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The static URL outlives this test, so it is cleared before the server stops.
        BrowserConfig.updateUrl = "";
    }

    @Test
    public void sameVersionOrUnreadableReplyShowsNothing() {
        // The manifest's versionCode is 1.
        for (String body : new String[]{"1\nhttps://example.com/app.apk\nSame", "new\nversion"}) {
            reply = body;
            // run() is called directly, so the check completes on the test thread. The first body
            // has code 1, equal to the installed one; the second has a non-numeric first line.
            // Neither may show a dialog.
            new VersionCheckTask(false, activity, url()).run();
            idle();
            assertNull(body, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void adPermissionsAreAskedOnlyWhenNotGranted() {
        // No permission is granted yet, so a request listing READ_PHONE_STATE is expected.
        AdManager.get().requestPermissionIfNecessary(activity);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh activity has no recorded request, so a null result proves nothing was asked
        // after all three permissions were granted.
        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.get().requestPermissionIfNecessary(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void splashShowsLoadedAdAndIsLeftOnceOnError() {
        // A one-element array lets the anonymous subclass count calls to jump().
        final int[] jumps = {0};
        SplashAdView splash = new SplashAdView(activity) {
            @Override
            protected void jump() {
                jumps[0]++;
            }
        };
        RelativeLayout container = new RelativeLayout(activity);
        splash.load(container);
        // load adds exactly one child, the ad view, to the given container.
        assertEquals(1, container.getChildCount());

        // The SDK reports the failure on the listener it was given.
        new SplashAdListener(splash).onError(40000, "no ad");
        // Six seconds of looper time let any delayed jump run; a count of 1 shows the error led to
        // exactly one jump.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, jumps[0]);
    }

    @Test
    public void randomAdOfEachKindReachesScreenAndCloseRepeatsIt() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int views = decor.getChildCount();
        // With true an ad is added straight to the window's decor view; closing the reward ad adds
        // one more, hence views + 2.
        AdManager.addRandomAd(true, activity);
        assertEquals(views + 1, decor.getChildCount());
        new RewardAdListener(null).onAdClose();
        assertEquals(views + 2, decor.getChildCount());

        // With false the ad appears inside an AdDialog, placed in its rl_content container.
        AdManager.addRandomAd(false, activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdDialog);
        assertTrue(dialog.isShowing());
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.rl_content)).getChildCount());
        // The ad leaves the dialog's buttons on the screen.
        idle();
        View confirm = dialog.findViewById(R.id.tv_confirm);
        int[] at = new int[2];
        confirm.getLocationOnScreen(at);
        assertTrue(confirm.getHeight() > 0);
        // The button's bottom edge, its y position plus height, must lie within the display
        // height.
        assertTrue(at[1] + confirm.getHeight() <= activity.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressOnImageOffersThreeActionsElsewhereIsLeftToPage() throws Exception {
        // The X5 WebView wraps a system WebView, reached through getView(); saveBitmap installs
        // the long-click listener read from that view's shadow.
        com.tencent.smtt.sdk.WebView x5 = new com.tencent.smtt.sdk.WebView(activity);
        ImageShareUtil.saveBitmap(activity, x5);
        WebView page = (WebView) x5.getView();
        android.view.View.OnLongClickListener press = shadowOf(page).getOnLongClickListener();

        // A link hit returns false so the page keeps the long press, and no menu is shown.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.ANCHOR_TYPE, "https://example.com/"));
        assertFalse(press.onLongClick(page));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An image hit whose URL points at the local server, so the save action can fetch it.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url()));
        assertTrue(press.onLongClick(page));
        assertEquals(3, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);

        // Save: the picture the server sends is saved and opened with its own type, not handed to
        // the package installer.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // An 8 by 8 PNG is served as the image body through the ISO-8859-1 round trip described
        // above.
        reply = new String(png.toByteArray(), StandardCharsets.ISO_8859_1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent open = null;
        // Up to about 5 s for the background save to start a VIEW activity.
        for (int i = 0; i < 100 && open == null; i++) {
            Thread.sleep(50);
            idle();
            open = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertFalse("application/vnd.android.package-archive".equals(open.getType()));
    }

    // A picture that could not be fetched or decoded is neither recorded, announced nor opened.
    @Test
    public void failedPictureSaveStopsAtItsError() {
        // With a null picture the save ends early: no broadcast is sent and no activity is
        // started.
        ImageShareUtil.saveToSystemGallery(activity, null, 0);
        idle();
        assertTrue(shadowOf(activity).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitHostShowsExitDialogAndCancelClosesHost() {
        // Building the host alone shows the dialog; its cancel button must finish the host.
        ExitHostActivity host = Robolectric.buildActivity(ExitHostActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(host.isFinishing());
    }
}
