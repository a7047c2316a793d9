/*
 * Runs on the UI thread when share JSON from the page cannot be parsed, and shows a fixed message
 * through the page's alert.
 */
package com.dornemex.youshang.kdb.ui;

class AlertParseErrorRunnable implements Runnable {
	final MainActivity.InJavaScriptLocalObj bridge;

	AlertParseErrorRunnable(MainActivity.InJavaScriptLocalObj bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		bridge.outer.alert("文本解析错误");
	}
}
