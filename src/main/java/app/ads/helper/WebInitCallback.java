package app.ads.helper;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import decoder.StringDecoder;

class WebInitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onViewInitFinished(boolean isX5Core) {
        Log.d("app", StringDecoder.decodeString("")+isX5Core);
    }

    @Override
    public void onCoreInitFinished() {

    }
}
