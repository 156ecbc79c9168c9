package syrarel.facgdidjefi.agcfchbhegj.web;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final WebViewContainer container;

	SearchClickListener(final WebViewContainer sourceContainer) {
		this.container = sourceContainer;
	}
		
	public void onClick(View view) {
		container.showSearch(container.webView.getUrl());
	}
}
