package app.ads.helper;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import decoder.StringDecoder;

class WebInitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onViewInitFinished(boolean arg0) {
        Log.d("app", StringDecoder.decodeString("")+arg0);
    }

    @Override
    public void onCoreInitFinished() {

    }
}
