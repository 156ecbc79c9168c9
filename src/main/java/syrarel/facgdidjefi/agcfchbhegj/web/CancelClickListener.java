package syrarel.facgdidjefi.agcfchbhegj.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class CancelClickListener implements DialogInterface.OnClickListener {
	final MyWebChromeClient chromeClient;
	final JsResult cancelResult;

	CancelClickListener(final MyWebChromeClient sourceClient, final JsResult result) {
		this.chromeClient = sourceClient;
		this.cancelResult = result;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
		if (this.cancelResult != null) this.cancelResult.cancel();
	}
}
