/*
 * Handles the confirm button of an address dialog: the field's text, trimmed of leading and
 * trailing whitespace, is loaded into the container's web view unless it is empty.
 */
package syrarel.facgdidjefi.agcfchbhegj.web;

import android.content.DialogInterface;
import android.widget.EditText;

class SearchConfirmListener implements DialogInterface.OnClickListener {
	final WebViewContainer container;
	final EditText input;

	SearchConfirmListener(final WebViewContainer sourceContainer, final EditText input) {
		this.container = sourceContainer;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		String url = input.getText().toString().trim();
		if (url.length() > 0) {
			container.webView.loadUrl(url);
		}
	}
}
