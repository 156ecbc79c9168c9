/*
 * Hosts the browser. onCreate wires the bars, the download panel, the jump overlay and the
 * pull-to-refresh page view. It then starts the splash ad over the welcome layer, the countdown
 * timer and the optional update check, and queues message 1 so that init loads the home page. URLs
 * from intents and scanned codes go through LoadUrlRunnable on the same handler. A page's file
 * input keeps its callback in mUploadMessage or filePathCallback until onActivityResult or
 * releaseUpload answers it and clears it.
 */
package app.browser;

import app.ads.helper.ExitHostActivity;
import app.ads.helper.ImageShareUtil;
import app.ads.helper.EventResult;
import app.ads.helper.SplashAdView;
import app.ads.helper.StatusBarUtil;
import app.ads.helper.UpdateUtil;
import syrarel.facgdidjefi.agcfchbhegj.scan.activity.QrScanActivity;
import syrarel.facgdidjefi.agcfchbhegj.web.SlidingWebView;
import syrarel.facgdidjefi.agcfchbhegj.web.WebController;
import syrarel.facgdidjefi.agcfchbhegj.web.WebViewContainer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.Locale;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The launcher screen: a welcome layer with the splash ad, an entry overlay, then the page view
 * with its title, countdown, download panel and controls.
 */
public class BrowserActivity extends Activity {

    Activity activity = this;
    Context context = this;

    SlidingWebView webView;
    WebViewContainer container;
    WebController controller;
    String homeUrl;
    MessageHandler handler = new MessageHandler(this);
    boolean isRunning;
    int pageIndex;
    private boolean fullScreenMode;

    View topBar;
    View bottomBar;
    TextView titleText;
    TextView timeText;
    View forwardButton;

    TextView progressView;
    View pauseButton;
    View resumeButton;
    // The last download confirmed, which the resume button restarts.
    String downloadUrl;

    View pageLayout;
    WebView helpWebView;
    View jumpView;
    RelativeLayout welcomeLayout;
    SplashAdView splashAd;

    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    // Where the camera writes the picture for a page's file input.
    Uri cameraUri;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_browser);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true, getResources().getColor(R.color.browser_bar));

        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        titleText = (TextView) findViewById(R.id.title_text);
        timeText = (TextView) findViewById(R.id.time_text);
        // The countdown text shows only when the settings ask for it; the timer started below runs
        // either way.
        timeText.setVisibility(BrowserConfig.isCountdownVisible ? View.VISIBLE : View.GONE);
        forwardButton = findViewById(R.id.forward_button);
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.home_button).setOnClickListener(new RandomAdClickListener(this));
        findViewById(R.id.scan_button).setOnClickListener(new CameraPermissionClickListener(this));
        findViewById(R.id.exit_button).setOnClickListener(new ExitOnClickListener(this));

        progressView = (TextView) findViewById(R.id.download_progress);
        pauseButton = findViewById(R.id.pause_button);
        pauseButton.setOnClickListener(new PauseDownloadClickListener(this));
        resumeButton = findViewById(R.id.resume_button);
        resumeButton.setOnClickListener(new ResumeDownloadClickListener(this));

        pageLayout = findViewById(R.id.page_layout);
        helpWebView = (WebView) findViewById(R.id.help_webview);
        jumpView = findViewById(R.id.jump_layout);
        // The whole jump layer and its enter button both use PermittedJumpClickListener; the flag
        // tells a press of the button (true) from a tap elsewhere on the layer (false).
        jumpView.setOnClickListener(new PermittedJumpClickListener(this, false));
        findViewById(R.id.jump_enter).setOnClickListener(new PermittedJumpClickListener(this, true));
        findViewById(R.id.jump_help).setOnClickListener(new HelpPageClickListener(this));
        findViewById(R.id.jump_info).setOnClickListener(new InfoPageClickListener(this));

        // The page view, inside the pull-to-refresh frame.
        container = new WebViewContainer(this);
        ((ViewGroup) findViewById(R.id.web_frame)).addView(container.getView());
        webView = container.getWebView();
        controller = new WebController(this, webView, (ProgressBar) container.getView().findViewById(R.id.progressbar), this);
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setOnTouchListenerWebview(new NoOpTouchListener(this));
        // With the image menu off, long presses go to NoOpLongClickListener; with it on,
        // ImageShareUtil sets up image handling on the view instead.
        if (!BrowserConfig.isImageMenuEnabled) {
            webView.setOnLongClickListener(new NoOpLongClickListener(this));
        } else {
            ImageShareUtil.saveBitmap(this, webView);
        }
        webView.setDownloadListener(new PageDownloadListener(this));
        PtrFrameLayout ptrFrame = (PtrFrameLayout) findViewById(R.id.ptr_frame);
        ptrFrame.setPtrHandler(new RefreshHandler(this, ptrFrame));

        welcomeLayout = (RelativeLayout) findViewById(R.id.welcome_layout);
        splashAd = new SplashAdView(this);
        splashAd.load(welcomeLayout);

        // Registered here and unregistered in onDestroy, so scan results reach onEvent for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        // Both arguments are in milliseconds: for example, 30 countdown seconds gives a 30000 ms
        // total with a tick every 1000 ms.
        new BrowserCountdownTimer(this, BrowserConfig.countdownSeconds * 1000, 1000).start();
        // An empty update URL in the settings turns the update check off.
        if (!"".equals(BrowserConfig.updateUrl)) {
            UpdateUtil.show(this, BrowserConfig.updateUrl, true);
        }
        // Message 1 is queued before any intent URL is posted, so the handler loads the home page
        // first and an intent URL then replaces it.
        handler.sendEmptyMessage(1);
        loadIntentUrl(getIntent());
    }

    // Message 1 of MessageHandler: loads the home page from the settings.
    void init() {
        homeUrl = BrowserConfig.homePage;
        webView.loadUrl(homeUrl);
    }

    // A URL handed over by AppHelper.openUrl, loaded after the home page.
    private void loadIntentUrl(Intent intent) {
        // Only the url extra is read; an intent without it, such as a plain launch, loads nothing
        // more.
        String url = intent.getStringExtra("url");
        if (url != null) {
            handler.post(new LoadUrlRunnable(this, url));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, since with SINGLE_TOP the
        // running screen is reused rather than created again.
        setIntent(intent);
        loadIntentUrl(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
        controller.onResume();
        // The splash is resumed and paused only while the welcome layer still shows; after
        // hideWelcome it is left alone.
        if (welcomeLayout.getVisibility() == View.VISIBLE) {
            splashAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
        controller.onPause();
        if (welcomeLayout.getVisibility() == View.VISIBLE) {
            splashAd.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching a screen that is going away; the splash
        // is destroyed before the activity itself.
        EventBus.getDefault().unregister(this);
        splashAd.destroy();
        super.onDestroy();
    }

    public void hideWelcome() {
        welcomeLayout.setVisibility(View.GONE);
    }

    void jumpWithPermission() {
        ImageShareUtil.givePermission(this);
    }

    // Web and local pages load in the page view; the URL comes in lower case.
    boolean urlCanLoad(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://");
    }

    // Any other scheme goes to the app that takes it.
    void startThirdpartyApp(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app takes this scheme: the page stays.
        }
    }

    /**
     * The BROWSABLE category limits the target to apps that accept web links; if no app matches,
     * startActivity throws ActivityNotFoundException to the caller.
     */
    static void openBrowser(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        activity.startActivity(intent);
    }

    void changeGoForwardButton(WebView view) {
        // Enables the forward button only when the given view has forward history.
        forwardButton.setEnabled(view.canGoForward());
    }

    // Whole seconds as hours:minutes:seconds.
    String formatLongToTimeStr(long seconds) {
        // Hours are not wrapped: for example, 3725 gives 3725/3600 = 1, 3725/60 % 60 = 2 and 3725
        // % 60 = 5, so the text is "01:02:05", while 360000 gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public void onReceivedTitle(String title) {
        titleText.setText(title);
    }

    // A page's file input: take a picture or pick a file.
    public void openImageChooserActivity() {
        // The item order is the index ChooseOptionClickListener receives: 0 for the camera, 1 for
        // a file. Cancelling releases the pending callback so the page is not left waiting.
        new AlertDialog.Builder(this)
                .setTitle(R.string.browser_choose_title)
                .setItems(new String[]{getString(R.string.browser_choose_camera), getString(R.string.browser_choose_file)},
                        new ChooseOptionClickListener(this))
                .setOnCancelListener(new ReleaseUploadCancelListener(this))
                .show();
    }

    // Hands null to the waiting callback, so the page's file input can be used again.
    void releaseUpload() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    void takePicture() {
        // The file is named after the current time in milliseconds, so each picture gets its own
        // file; cameraUri keeps its content URI because onActivityResult reads the camera's result
        // from it, not from the returned data.
        File file = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        cameraUri = FileProvider.getUriForFile(this, "app.browser.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // onActivityResult tells the camera from the file picker by this request code and
        // requestCodeFile.
        startActivityForResult(intent, BrowserApplication.requestCodeImage);
    }

    void openFileChooseProcess() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Accepts any MIME type, limited to content that can be opened, shown through a chooser
        // titled with the file option's text.
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.browser_choose_file)), BrowserApplication.requestCodeFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests return early, so they never touch the upload callbacks.
        if (requestCode != BrowserApplication.requestCodeImage && requestCode != BrowserApplication.requestCodeFile) {
            return;
        }
        Uri result = null;
        if (resultCode == RESULT_OK) {
            // A picture from the camera is the URI chosen in takePicture; a picked file comes in
            // the result data, which may itself be null.
            result = requestCode == BrowserApplication.requestCodeImage ? cameraUri : data == null ? null : data.getData();
        }
        // A cancel, a failure or missing data answers the page with null, so its file input can be
        // used again.
        if (result == null) {
            releaseUpload();
            return;
        }
        // Whichever callback is waiting gets the result, the array form as a single element; both
        // are then cleared so a later result cannot answer them a second time.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{result});
        }
        mUploadMessage = null;
        filePathCallback = null;
    }

    void openCamera() {
        startActivity(new Intent(this, QrScanActivity.class));
    }

    // A scanned text comes back from QrScanActivity and is loaded.
    @Subscribe
    public void onEvent(EventResult result) {
        // Only events carrying the camera request code are handled; their data is taken as the
        // scanned text and posted to the handler to load.
        if (result.getCode() == BrowserApplication.requestCodeCamera) {
            handler.post(new LoadUrlRunnable(this, (String) result.getData()));
        }
    }

    // The bars hide while a page video is full screen.
    public void showFullScreen(boolean fullScreen) {
        // The flag is kept for isFullScreenMode; the window flag, both bars and the web view's
        // layout change together.
        fullScreenMode = fullScreen;
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        topBar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        bottomBar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        container.setFullScreenWebViewLayoutParam();
    }

    public boolean isFullScreenMode() {
        return fullScreenMode;
    }

    void exit() {
        // The exit button goes through ExitHostActivity's own dialog, while back shows a dialog on
        // this screen with FinishClickListener.
        startActivity(new Intent(this, ExitHostActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open page layer, then a page's full-screen custom view, then steps
        // back in page history; only when none of these applies does it ask to exit.
        if (pageLayout.getVisibility() == View.VISIBLE) {
            pageLayout.setVisibility(View.GONE);
        } else if (controller.inCustomView()) {
            controller.hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.browser_exit_message)
                    .setPositiveButton(R.string.ok, new FinishClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }
}
