package syrarel.facgdidjefi.agcfchbhegj.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

class GeolocationAllowListener implements DialogInterface.OnClickListener {
	final MyWebChromeClient chromeClient;
	final GeolocationPermissionsCallback geoCallback;
	final String originUrl;

	GeolocationAllowListener(final MyWebChromeClient sourceClient, final GeolocationPermissionsCallback thePermissionCallback, final String origin) {
		this.chromeClient = sourceClient;
		this.geoCallback = thePermissionCallback;
		this.originUrl = origin;
	}
		
	public void onClick(final DialogInterface dialog, final int whichButton) {
		this.geoCallback.invoke(this.originUrl, true, true);
	}
}
