package syrarel.facgdidjefi.agcfchbhegj.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {
final MyWebChromeClient myWebChromeClient;
final JsResult result;
        JsConfirmListener(MyWebChromeClient myWebChromeClient, JsResult result) {
			this.myWebChromeClient = myWebChromeClient;
			this.result = result;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (result != null) {
                result.confirm();
            }
        }
    }
