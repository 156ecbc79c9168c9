package syrarel.facgdidjefi.agcfchbhegj.web;

import app.browser.BrowserActivity;
import app.browser.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class WebViewContainer extends Activity implements View.OnTouchListener {
	public FrameLayout frameRoot;
	private RelativeLayout webContainer;
	private ProgressBar progressBar;
	boolean moved;
	private View searchBg;
	private ImageView mikeIcon;
	public String url;
	public Activity activity;
	public BrowserActivity host;
	private int dragOffsetX;
	private int dragOffsetY;
	private int downX;
	private int downY;
	SlidingWebView webView;
	
    public WebViewContainer(Context context) {
        activity =(Activity) context;
		
        if (context instanceof BrowserActivity) {
			host = (BrowserActivity) context;
		}

        initView();
	}
	public View getView() {
		frameRoot.setTag(this);
        return frameRoot;
    }
	
	public View initView() {
		frameRoot = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.web_container, null);
		// Container layer
		mikeIcon =(ImageView) frameRoot.findViewById(R.id.mike_icon);
		searchBg = frameRoot.findViewById(R.id.rl_searchbg);

		// progress bar
		progressBar=(ProgressBar) frameRoot.findViewById(R.id.progressbar);
		progressBar.setVisibility(View.VISIBLE);

		// web page container
		webContainer =(RelativeLayout) frameRoot.findViewById(R.id.rl_webview_root);

		// create the webview
		webView = new SlidingWebView(activity);

		// layout parameters for the webview
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(layoutParams);

		// adds webview to the containerlayer
		webContainer.addView(webView, 0);

		// apply the top margin for the current screen mode
		setFullScreenWebViewLayoutParam();

		searchBg.setOnClickListener(new SearchClickListener(this));

		mikeIcon.setOnClickListener(new ReloadClickListener(this));

		activity.registerForContextMenu(webContainer);
	
		return frameRoot;
	}
	
	public void setFullScreenWebViewLayoutParam() {
		final int actionBarHeight = activity.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
		if (host == null) return;
		if (host.isFullScreenMode()) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			params.topMargin = 0;
			webView.setLayoutParams(params);
		} else {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			params.topMargin = actionBarHeight;
			webView.setLayoutParams(params);
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: // finger down
				FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) v.getLayoutParams();
				dragOffsetX = X - lParams.leftMargin;
				dragOffsetY = Y - lParams.topMargin;
				downX = X;
				downY = Y;
				moved = false;
                break;
            case MotionEvent.ACTION_MOVE: // drag
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
				layoutParams.leftMargin = X - dragOffsetX;
				layoutParams.topMargin = Y - dragOffsetY;
				layoutParams.rightMargin = -250;
				layoutParams.bottomMargin = -250;
				v.setLayoutParams(layoutParams);
				// more than 10px from the down point counts as a drag
				if(Math.abs(X - downX) >10 || Math.abs(Y - downY) >10) {
					moved = true;
				}

				frameRoot.invalidate();
            	break;

		}
		return moved;
	}
	
	public SlidingWebView getWebView(){
		return webView;
	}
	
	final void showSearch(final String url) {
		EditText input = new EditText(activity);
		input.setSingleLine(true);
		input.setText(url);
		new AlertDialog.Builder(activity)
			.setView(input)
			.setPositiveButton(R.string.ok, new SearchConfirmListener(this, input))
			.setNegativeButton(R.string.cancel, null)
			.show();
	}
}
