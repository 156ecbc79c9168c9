package syrarel.facgdidjefi.agcfchbhegj.web;

import app.browser.AppConfig;
import app.ads.helper.DeviceInfo;
import app.ads.helper.SettingsWebView;
import app.ads.helper.SpUtils;
import app.ads.helper.ToastUtils;
import app.browser.BrowserActivity;
import app.browser.R;
import app.browser.model.ForbidRule;
import app.install.ApkInstaller;
import app.install.FileUtils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import decoder.StringDecoder;

public class WebController {
    private List<String> forbidList;
    private List<ForbidRule> forbidRules;
    private ArrayList<String> history = new ArrayList<>();
    private WebSettings settings;

    Context context;

    public WebController(BrowserActivity browserActivity, SlidingWebView webView, ProgressBar progressBar, Context context) {

        this.page = browserActivity;
        this.webView = webView;
        this.progressBar = progressBar;
        this.context = context;
        init();
    }

    IX5WebChromeClient.CustomViewCallback customViewCallback;
    View fullscreenView;
    View customView;
    View placeholderView;
    private ValueCallback<Uri> uploadFile;
    private android.webkit.ValueCallback<Uri[]> filePathCallback;

    private static String getRandomString(int length) {

        String str = StringDecoder.decodeString("");
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(36);
            sb.append(str.charAt(number));
        }
        return StringDecoder.decodeString("") + sb.toString();
    }

    public static void base64ToFile(final Context context, String base64Code, String fileName) {

        String permission = StringDecoder.decodeString("");

        String companionPermission = StringDecoder.decodeString("");
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{companionPermission, permission}, 1);
            }

        } catch (Exception e) {
            ToastUtils.showToast(context, StringDecoder.decodeString(""));
            return;
        }


        try {
            String toastInfo = StringDecoder.decodeString("");
            if (fileName.equals("")) {
                String mimeType = base64Code.substring(0, base64Code.indexOf(";")).
                        substring(base64Code.indexOf(":") + 1);
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                String extension = mimeTypeMap.getExtensionFromMimeType(mimeType);
                if (extension == null) {
                    ToastUtils.showToast(context, toastInfo);
                    return;
                }
                fileName = getRandomString(4) + "." + extension;

            }

            if (!fileName.contains(".")) {
                ToastUtils.showToast(context, toastInfo);
                return;
            }

            if (base64Code.contains(",")) {
                base64Code = base64Code.substring(base64Code.indexOf(",") + 1);
            }

            File file = new File(StringDecoder.decodeString(""));

            if (!file.exists()) {
                file.mkdirs();
            }
            String pathPrefix = StringDecoder.decodeString("");
            if (!staysInFolder(pathPrefix, fileName)) {
                ToastUtils.showToast(context, toastInfo);
                return;
            }
            String fullPath = pathPrefix + fileName;

            FileUtils.DecodeFile(base64Code, fullPath);

            ToastUtils.showToast(context,
                    String.format(context.getString(R.string.fdgaebahedn),
                            fullPath));

        } catch (Exception e) {
            ToastUtils.showToast(context, StringDecoder.decodeString(""));
        }


    }

    private static boolean staysInFolder(String pathPrefix, String fileName) throws IOException {
        File folder = new File(pathPrefix + "x").getCanonicalFile().getParentFile();
        File target = new File(pathPrefix + fileName).getCanonicalFile();
        return folder != null && folder.equals(target.getParentFile());
    }

    public void setTextSize(int progress) {
        settings.setTextZoom(progress);
    }

    private void init() {
        initWebSettings(webView);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.setBackgroundColor(Color.rgb(86, 146, 165));
        progressBar.setPadding(-5, 0, -5, 0);

        progressBar.setSecondaryProgress(0);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        progressBarHeight = context.getResources().getDimensionPixelSize(R.dimen.bbjceabbeej);
    }

    private void initWebSettings(SettingsWebView webSettings) {
        settings = webSettings.getSettings();
        webSettings.addJavascriptInterface(new JsBridge(this), StringDecoder.decodeString(""));
        loadImage();
        AppConfig.textSize = SpUtils.getInt(AppConfig.getContext(), ApkInstaller.textSizeKey, AppConfig.textSize);
        if (AppConfig.textSize < 50) {
            AppConfig.textSize = AppConfig.defaultTextSize;
            SpUtils.putInt(AppConfig.getContext(), ApkInstaller.textSizeKey, AppConfig.textSize);
        }
        setTextSize(AppConfig.textSize);
        webSettings.setSetting();
    }

    public void initNopicture() {
        noPictureMode = SpUtils.getBoolean(AppConfig.getContext(), ApkInstaller.noPictureKey, false);
    }


    private boolean noPictureMode = false;


    private void loadImage() {

        if (ApkInstaller.imageLoadMode == 0 | (ApkInstaller.imageLoadMode == 1 && DeviceInfo.isWifi)) {
            settings.setBlockNetworkImage(false);
        } else {
            settings.setBlockNetworkImage(true);
        }


    }

    public void setForbidList(List<String> forbidList) {
        this.forbidList = forbidList;
    }

    public void setForbidRules(List<ForbidRule> rules) {
        this.forbidRules = rules;
    }

    public WebViewClient webViewClient = new ContentWebViewClient(WebController.this);

    final void addHistory(WebView view, String url) {
    }

    ValueAnimator progressAnimator;
    Callback callback;
    ProgressBar progressBar;
    public SlidingWebView webView;
    public BrowserActivity page;
    public int progress = 0;
    private int progressBarHeight;
    String currentTitle;

    public WebChromeClient chromeClient = new MyWebChromeClient(this);

    public boolean inCustomView() {
        return (customView != null);
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    public void refreshProgress() {
        progress = 0;
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        anim(0, 95, 400);
    }


    final void anim(int start, int end, int time) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofInt(start, end);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(WebController.this));
        progressAnimator.addListener(new ProgressAnimatorListener(WebController.this));
        progressAnimator.setDuration(time);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();

    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
            history.add(url);
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }

    }

    public ValueCallback<Uri> getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(ValueCallback<Uri> uploadFile) {
        this.uploadFile = uploadFile;
    }

}
