package app.browser;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class FileChooserChromeClient extends WebChromeClient {
  final WebViewActivity activity;
  
  FileChooserChromeClient(WebViewActivity browserActivity) {
    this.activity = browserActivity;
  }
  
  public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
    this.activity.uploadMessage = callback;
    this.activity.openFileChooseProcess();
  }
  
  public void openFileChooser(ValueCallback<Uri> callback) {
    this.activity.uploadMessage = callback;
    this.activity.openFileChooseProcess();
  }
  
  @Override
  public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
    this.activity.uploadMessage = callback;
    this.activity.openFileChooseProcess();
  }
  
  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
    this.activity.filePathCallback = callback;
    this.activity.openFileChooseProcess();
    return true;
  }
}
