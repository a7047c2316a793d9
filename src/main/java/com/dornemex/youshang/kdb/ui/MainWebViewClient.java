/*
 * Routes navigation, tracks page loading and reports errors for the main WebView, writing into
 * MainActivity's isError flag and tip view. Links to the https portal host stay inside the
 * WebView, and other links go to outside apps. Every loaded resource triggers a script check that
 * tells the bridge whether the page's APP object exists.
 */
package com.dornemex.youshang.kdb.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dornemex.sdk.common.log.LogUtil;
import com.dornemex.youshang.kdb.R;

class MainWebViewClient extends WebViewClient {
	final MainActivity activity;

	MainWebViewClient(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Always returns true: portal links are loaded here by hand, and any other link is handed
		// to an external browsable app, or only logged when no app can handle it.
		Uri uri = Uri.parse(url);
		if (isPortalUri(uri)) {
			view.loadUrl(url);
			return true;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			LogUtil.error("test", "no activity for " + url);
		}
		return true;
	}

	private static boolean isPortalUri(Uri uri) {
		// Scheme and host must match exactly, ignoring case, so an http link or a subdomain of the
		// portal host opens outside the app.
		return "https".equalsIgnoreCase(uri.getScheme()) && "portal.example".equalsIgnoreCase(uri.getHost());
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		LogUtil.error("test", "onPageStarted");
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LogUtil.error("test", "onPageFinished");
		// Hides the spinner; the tip view stays until the bridge reports the APP script.
		activity.stopLoadingAnimation();
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		LogUtil.error("test", "onLoadResource");
		// The check repeats for each resource; a true result reaches the bridge's onReceiveAjax,
		// which clears isError and hides the tip.
		view.loadUrl("javascript:window._native.onReceiveAjax(typeof(APP)!='undefined'||typeof(top.APP)!='undefined')");
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Marks the load as failed, so the back key uses default handling, and shows the generic
		// error tip.
		activity.isError = true;
		activity.tipView.showError(activity.getString(R.string.tip_error));
		LogUtil.error("test", "onReceivedError" + errorCode);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@TargetApi(8)
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		LogUtil.error("test", "onReceivedSslError" + error.getPrimaryError());
		super.onReceivedSslError(view, handler, error);
	}
}
