package syrarel.facgdidjefi.agcfchbhegj.web;

import app.ads.helper.EventBus;
import app.ads.helper.EventResult;
import app.browser.BrowserActivity;
import app.browser.BrowserApplication;
import app.browser.BrowserConfig;
import app.browser.MessageDialog;
import app.browser.R;
import app.install.ApkInstaller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import decoder.StringDecoder;

class MyWebChromeClient extends WebChromeClient {
	final WebController controller;

	MyWebChromeClient(final WebController sourceController) {
		super();
		this.controller = sourceController;
	}

	@Override
	public void onPermissionRequest(final PermissionRequest request) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final String[] resources = request.getResources();
			try {
				new MessageDialog(controller.context).setTitleEx(
					controller.context.getString(R.string.dialog_title)).setMessageEx(
					String.valueOf(request.getOrigin()) + "\n" + TextUtils.join("\n", resources)
					).setPositiveButton(controller.context.getString(R.string.ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							request.grant(resources);
						}
					}).setNegativeButton(controller.context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							request.deny();
						}
					}).show();
			} catch (Exception e) {
				request.deny();
			}
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult webkitResult) {
		try {
			new MessageDialog(controller.context).setTitleEx(
				controller.context.getString(R.string.dialog_title)).setMessageEx(
				message).setPositiveButton(controller.context.getString(
				R.string.ok), new JsConfirmListener(this,
				webkitResult)).setNegativeButton(controller.context.getString(
				R.string.cancel), new JsCancelListener(this,
				webkitResult)).show();
		} catch (Exception e) {
			webkitResult.cancel();
		}	
			return true;
	}
		
	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
		
		try {
			new MessageDialog(controller.context).setTitleEx(
				controller.context.getString(R.string.dialog_title)).setMessageEx(
			StringDecoder.decodeString("") + new URL(origin).getHost() + StringDecoder.decodeString("")
			).setPositiveButton(StringDecoder.decodeString(""), new GeolocationAllowListener(
				this, callback,origin)).setNegativeButton(StringDecoder.decodeString(""), new NoOpDialogListener(this)).show();
		} catch (Exception e) {
			// With no prompt, the default client answers the request.
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, final JsResult jsResult) {
		new MessageDialog(controller.context).setTitleEx(
			controller.context.getString(R.string.confirm_title)).setMessageEx(
			message).setTitleIcon(R.drawable.dialog_icon).setPositiveButton(
			controller.context.getString(R.string.ok), new JsConfirmOkListener(
			this, jsResult)).setNegativeButton(controller.context.getString(
			R.string.cancel), new CancelClickListener(this, jsResult)).show();
		
		return true;
	}

	@Override
	public void onShowCustomView(final View view, final IX5WebChromeClient.CustomViewCallback callback) {
		EventBus.sendEvent(new EventResult<>(BrowserApplication.requestCodeFile));
		showVideoFullScreen(view, callback);
		super.onShowCustomView(view, callback);
	}

	private void showVideoFullScreen(
		final View view,
		final IX5WebChromeClient.CustomViewCallback customViewCallback) {
		BrowserApplication.isVideoFullScreen = true;
		((Activity)controller.context).setRequestedOrientation(
			BrowserApplication.isVideoPortrait ?ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		if (controller.context instanceof BrowserActivity) {
				((BrowserActivity)controller.context).showFullScreen(true);			
		}
		if (BrowserConfig.isVideoSourceOpened) {
			customViewCallback.onCustomViewHidden();
		} else {
			controller.webView.setVisibility(View.GONE);
			// A custom view is already shown instead of the WebView,
			// so this request is hidden again right away.
			if (controller.customView != null) {
				// if customView is not null, we put hide callback
				customViewCallback.onCustomViewHidden();
				return;
			}		
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);		
			controller.customView = view;
			((ViewGroup)((Activity)controller.context).getWindow().getDecorView()).addView(controller.customView, fullParams);
			controller.customViewCallback = customViewCallback;
		}
		if (BrowserConfig.isRotateButtonShown) {
			orientationButton = new Button(controller.context);
			ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(ApkInstaller.dp2px(controller.context, 105), ApkInstaller.dp2px(controller.context, 35));
			margins.setMargins(0, ApkInstaller.dp2px(controller.context, 35), 0, 0);
			RelativeLayout.LayoutParams lp =  new RelativeLayout.LayoutParams(margins);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			orientationButton.setText(StringDecoder.decodeString(""));
			orientationButton.setLayoutParams(lp);
			((ViewGroup)((Activity)controller.context).getWindow().getDecorView()).addView(orientationButton);
			orientationButton.setOnClickListener(new FullscreenExitListener(this));
			orientationButton.setText(((Activity)controller.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE?StringDecoder.decodeString(""): StringDecoder.decodeString(""));		
			orientationButton.setVisibility(View.VISIBLE);
			orientationButton.bringToFront();

			new OverlayCountdownTimer(this, 60000L, 1000L).start();
		}
	}

	@Override
	public void onHideCustomView() {
		if (!BrowserConfig.isVideoSourceOpened) {
			if (controller.customView == null) return;
			((Activity)controller.context).setRequestedOrientation(BrowserConfig.isPortraitAfterVideo ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);controller.customView.setVisibility(View.GONE);
			((ViewGroup) ((Activity) controller.context).getWindow().getDecorView()).removeView(
				controller.customView);
			controller.customView = null;
			controller.customViewCallback.onCustomViewHidden();
			controller.webView.setVisibility(View.VISIBLE);
			if (controller.context instanceof BrowserActivity) {
				((BrowserActivity)controller.context).showFullScreen(false);}
		}
		if (orientationButton != null) {
			((ViewGroup) ((Activity) controller.context).getWindow().getDecorView())
				.removeView(orientationButton);
			orientationButton = null;
		}
	}

	@Override    	  
	public void onProgressChanged(WebView view, int newProgress) {
		
		if (controller.progress >= 95 && newProgress >= 40) {
			controller.anim(controller.progress, 100, 100);
		}
		if (newProgress >= 40 && controller.progressBar.getVisibility() == View.VISIBLE) {
			controller.progressBar.setVisibility(View.GONE);
		}
		if (newProgress >= 60 && controller.webView.getVisibility() != View.VISIBLE) {
			controller.webView.setVisibility(View.VISIBLE);
		}
		super.onProgressChanged(view, newProgress);
	}

	// file chooser, single callback
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		((BrowserActivity)controller.context).mUploadMessage = uploadMsg;

		((BrowserActivity)controller.context).openImageChooserActivity();
	}

	// file chooser with accept type
	public void openFileChooser( ValueCallback uploadMsg, String acceptType ) {
		((BrowserActivity)controller.context).mUploadMessage = uploadMsg;

			((BrowserActivity)controller.context).openImageChooserActivity();
	}

	// file chooser with accept type and capture
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		((BrowserActivity)controller.context).mUploadMessage = uploadMsg;

		((BrowserActivity)controller.context).openImageChooserActivity();
	}
	// file chooser taking multiple paths
	@Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		((BrowserActivity)controller.context).filePathCallback = filePathCallback;
        ((BrowserActivity)controller.context).openImageChooserActivity();
		return true;
    }

	@Override
	public View getVideoLoadingProgressView() {
		if (controller.placeholderView == null) {
			LayoutInflater inflater = LayoutInflater.from(controller.context);
			controller.placeholderView = inflater.inflate(R.layout.video_loading, null);
		}
		return controller.placeholderView;
	}

	@Override
	public void onReceivedTitle(WebView view, final String title) {
		super.onReceivedTitle(view, title);
		controller.addHistory(view, title);
		controller.currentTitle = title;
		if (controller.page != null) {
			controller.page.onReceivedTitle(controller.currentTitle);
		}
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);

	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url,boolean isUrl) {
		super.onReceivedTouchIconUrl(view, url, isUrl);
	}
	Button orientationButton;
	List<Pair<Integer,Integer>> sizePairs = new ArrayList<>();
}
