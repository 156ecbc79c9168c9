package app.browser;

import app.ads.helper.PermissionUtils;

import android.os.Build;
import android.view.View;

import decoder.StringDecoder;

class CameraPermissionClickListener implements View.OnClickListener {
  final BrowserActivity activity;

  CameraPermissionClickListener(BrowserActivity browserActivity) {
    this.activity = browserActivity;
  }

  @Override
  public void onClick(View view) {
    String[] permissions = {StringDecoder.decodeString("")};
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.hasPermission(this.activity, permissions[0]))
      PermissionUtils.requestPermissions(this.activity, null, permissions);
    if (AppConfig.isCameraNoticeShown) {
      (new MessageDialog(this.activity)).setTitleEx(this.activity.context.getString(R.string.ceeejdcaeej)).setMessageEx(this.activity.getString(R.string.acdhfbfeejm)).setPositiveButton(this.activity.context.getString(R.string.hbcaejgdedh), new CameraPermissionListener(this)).setNegativeButton(this.activity.context.getString(R.string.daaaiiddeaf), new NoOpDialogClickListener(this)).show();
      return;
    }
    this.activity.openCamera();
  }
}
