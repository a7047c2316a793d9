/*
 * Handles the page's JavaScript alerts and title updates for the main WebView.
 */
package com.dornemex.youshang.kdb.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.dornemex.sdk.common.log.LogUtil;

class MainChromeClient extends WebChromeClient {
	final MainActivity activity;

	MainChromeClient(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * javascript虚拟机中的alert函数，webview处理alert动作
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// The alert is shown as a short toast instead of a dialog. Cancelling the result and
		// returning true tells the WebView the alert is handled, so the script goes on and no
		// native dialog appears.
		Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
		result.cancel();
		return true;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		LogUtil.error("test", "onReceivedTitle");
	}

}
