package syrarel.facgdidjefi.agcfchbhegj.web;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
final WebViewContainer container;
    ReloadClickListener(WebViewContainer webviewContainer) {
		container = webviewContainer;
	}
    
    @Override
    public void onClick(View view) {
        if (container.webView != null) {
        	container.webView.reload();
        }
    }
    
}
