/*
 * Robolectric tests that drive BrowserActivity through its widgets, its web view's shadow and its
 * chrome client. setUp writes static BrowserConfig and AppConfig values before building the
 * activity, because the activity reads them while it starts, then runs posted work and drains the
 * activity starts made at launch. Each test then checks one feature: startup overlays, URL policy,
 * countdown, pull to refresh, address bar, downloads, file chooser, scanner, full-screen video,
 * help overlay and exit. tearDown ends the lifecycle begun by setup().
 */
package app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.ads.helper.EventBus;
import app.ads.helper.ExitHostActivity;
import app.ads.helper.EventResult;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

import syrarel.facgdidjefi.agcfchbhegj.scan.activity.QrScanActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private static final String HOME = "https://www.example.com/";

    private ActivityController<BrowserActivity> controller;
    private BrowserActivity activity;

    @Before
    public void setUp() {
        // A 65 s countdown lets the countdown test see "00:01:0" at start and "00:00:5" ten
        // seconds later.
        BrowserConfig.homePage = HOME;
        BrowserConfig.allowedUrlKeywords = "example.com";
        BrowserConfig.countdownSeconds = 65;
        BrowserConfig.isCountdownVisible = true;
        AppConfig.isJumpButtonOnly = true;
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
        idle();
        // The splash's permission request.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
    }

    @After
    public void tearDown() {
        // Takes the activity from resumed through pause and stop to destroy.
        controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowWebView page() {
        // The activity's webView is an X5 view; its inner system WebView's shadow records loads,
        // reloads, clients and listeners.
        return shadowOf((android.webkit.WebView) activity.webView.getView());
    }

    @Test
    public void startsThroughSplashAndEntryOverlayToHomePage() {
        View welcome = activity.findViewById(R.id.welcome_layout);
        assertTrue(welcome.isShown());
        assertEquals(HOME, activity.webView.getUrl());
        // A secure page loads no plain-http parts.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((android.webkit.WebView) activity.webView.getView()).getSettings().getMixedContentMode());

        // After six seconds of looper time the welcome splash is hidden and the jump overlay is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(welcome.isShown());
        assertTrue(activity.jumpView.isShown());

        // Only the enter control passes the overlay while isJumpButtonOnly is set.
        activity.jumpView.performClick();
        // A tap on the overlay itself leaves it up.
        assertTrue(activity.jumpView.isShown());
        activity.findViewById(R.id.jump_enter).performClick();
        assertFalse(activity.jumpView.isShown());
        // Entering leaves homeUrl at the configured home page.
        assertEquals(HOME, activity.homeUrl);
    }

    @Test
    public void urlPolicyKeepsAllowedOpensOtherHostOutsideAndOtherSchemeInApp() {
        android.webkit.WebViewClient client = page().getWebViewClient();
        android.webkit.WebView view = (android.webkit.WebView) activity.webView.getView();
        ShadowActivity shadow = shadowOf(activity);

        // Keyword matching ignores case: "news.EXAMPLE.com" contains "example.com", so false keeps
        // it in the web view and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://news.EXAMPLE.com/a"));
        assertNull(shadow.getNextStartedActivity());

        // A host without the keyword is sent outside: true, plus a BROWSABLE VIEW intent for the
        // same URI.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://other.org/b"));
        Intent browser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://other.org/b"), browser.getData());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));

        // A non-http scheme is handed to an app through a VIEW intent carrying that URI.
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=x"));
        Intent app = shadow.getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=x"), app.getData());

        // With no app for the scheme, the page stays and nothing is thrown.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "nosuchapp://x"));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void countdownShowsTimeLeftAndShowsFullScreenAdAtEnd() {
        // 65 s formats as 00:01:05; ten seconds later 55 s formats as 00:00:55.
        assertTrue(activity.timeText.getText().toString().startsWith("00:01:0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(activity.timeText.getText().toString().startsWith("00:00:5"));

        int windows = ((android.view.ViewGroup) activity.getWindow().getDecorView()).getChildCount();
        // Sixty more seconds, 70 in all, pass the end of the 65 s countdown; the full-screen ad
        // adds a child to the decor view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(((android.view.ViewGroup) activity.getWindow().getDecorView()).getChildCount() > windows);
    }

    @Test
    public void pullOnPageFrameReloadsPageAndRefreshEnds() {
        PtrFrameLayout frame = (PtrFrameLayout) activity.findViewById(R.id.ptr_frame);
        long t = SystemClock.uptimeMillis();
        // A drag from y=10 down to y=400 in 10 px steps, then release, is long enough to start a
        // refresh, which reloads the page once.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 400; y += 10) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals(1, page().getReloadInvocations());
        assertTrue(frame.isRefreshing());
        // The frame scrolls on the clock: a task a frame, until the refresh has ended and scrolled back.
        for (int i = 0; i < 300; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(frame.isRefreshing());
    }

    @Test
    public void addressBarLoadsTypedAddressAndEmptyFieldLoadsNothing() {
        // The search bar opens a dialog whose field is filled with the current URL.
        activity.findViewById(R.id.rl_searchbg).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(dialog).getView();
        assertEquals(HOME, field.getText().toString());
        field.setText("https://typed.example.com/");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://typed.example.com/", activity.webView.getUrl());

        activity.findViewById(R.id.rl_searchbg).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://typed.example.com/", activity.webView.getUrl());
    }

    // A link whose URL names no file is saved under a guessed name, and kept for the resume button.
    @Test
    public void confirmedLinkWithoutFileNameStartsAndIsKeptForResume() {
        // The path "/" holds no file name.
        String url = "http://127.0.0.1:1/";
        // Empty user agent, content disposition and MIME type, and a length of 0.
        page().getDownloadListener().onDownloadStart(url, "", "", "", 0);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The confirmed URL is kept in downloadUrl for the resume button.
        assertEquals(url, activity.downloadUrl);
    }

    private List<Uri[]> chooseFile() {
        // Each value handed to the callback is added here, so the list size counts the calls.
        List<Uri[]> received = new ArrayList<>();
        ValueCallback<Uri[]> callback = received::add;
        activity.controller.chromeClient.onShowFileChooser(activity.webView, callback, null);
        return received;
    }

    @Test
    public void fileInputTakesPictureOrFileOrIsReleasedWhenCancelled() {
        ShadowActivity shadow = shadowOf(activity);

        List<Uri[]> camera = chooseFile();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 0 is the camera: the capture intent carries an EXTRA_OUTPUT URI, and an OK result
        // with no data returns that URI to the page.
        shadowOf(dialog).clickOnItem(0);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri picture = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(picture);
        shadow.receiveResult(capture.intent, BrowserActivity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{picture}, camera.get(0));

        List<Uri[]> file = chooseFile();
        // Item 1 is the file picker, started with requestCodeFile; the URI in the result's data is
        // returned.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(BrowserApplication.requestCodeFile, pick.requestCode);
        Uri picked = Uri.parse("content://files/1");
        shadow.receiveResult(pick.intent, BrowserActivity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, file.get(0));

        List<Uri[]> cancelled = chooseFile();
        // Cancelling the dialog must answer the callback once, with null, and clear
        // filePathCallback.
        ShadowAlertDialog.getLatestDialog().cancel();
        idle();
        assertEquals(1, cancelled.size());
        assertNull(cancelled.get(0));
        assertNull(activity.filePathCallback);
    }

    @Test
    public void scanControlOpensScannerAndScannedTextIsLoaded() {
        activity.findViewById(R.id.scan_button).performClick();
        assertEquals(QrScanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A scan result comes back as an EventResult tagged requestCodeCamera on the EventBus; its
        // data is loaded as a URL.
        EventResult<String> event = new EventResult<>(BrowserApplication.requestCodeCamera);
        event.setData("https://scan.example.com/");
        EventBus.sendEvent(event);
        idle();
        assertEquals("https://scan.example.com/", activity.webView.getUrl());
    }

    @Test
    public void pageVideoFullScreenHidesBarsAndBackBringsThemBack() {
        View video = new View(activity);
        // A page's full-screen video hides both bars and sets FLAG_FULLSCREEN on the window.
        activity.controller.chromeClient.onShowCustomView(video, (IX5WebChromeClient.CustomViewCallback) () -> { });
        idle();
        assertTrue(activity.isFullScreenMode());
        assertFalse(activity.findViewById(R.id.top_bar).isShown());
        assertFalse(activity.findViewById(R.id.bottom_bar).isShown());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Back first leaves full screen: the bars return and the video view is detached.
        activity.onBackPressed();
        assertFalse(activity.isFullScreenMode());
        assertTrue(activity.findViewById(R.id.top_bar).isShown());
        assertTrue(activity.findViewById(R.id.bottom_bar).isShown());
        assertNull(video.getParent());
    }

    @Test
    public void helpOverlayLoadsItsPageAndBackClosesIt() {
        // The help control shows pageLayout and loads a page in helpWebView.
        activity.findViewById(R.id.jump_help).performClick();
        assertTrue(activity.pageLayout.isShown());
        assertNotNull(activity.helpWebView.getUrl());

        // Back closes the overlay without finishing the activity.
        activity.onBackPressed();
        assertFalse(activity.pageLayout.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitOpensExitDialogHostAndBackOnHomePageAsksBeforeFinishing() {
        // The exit control starts ExitHostActivity.
        activity.findViewById(R.id.exit_button).performClick();
        assertEquals(ExitHostActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back on the home page shows a confirm dialog; only its positive button finishes the
        // activity.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
