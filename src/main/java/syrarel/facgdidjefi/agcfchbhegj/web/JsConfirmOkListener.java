package syrarel.facgdidjefi.agcfchbhegj.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
	final MyWebChromeClient chromeClient;
	final JsResult confirmResult;

	JsConfirmOkListener(final MyWebChromeClient sourceClient, final JsResult result) {
		this.chromeClient = sourceClient;
		this.confirmResult = result;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
		if (this.confirmResult != null) this.confirmResult.confirm();
	}
}
