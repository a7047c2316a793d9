/*
 * Runs the share on the UI thread with the service that initUmengShare configured, and alerts the
 * page if the JSON cannot be read.
 */
package com.dornemex.youshang.kdb.ui;

import org.json.JSONException;

import com.dornemex.youshang.kdb.util.ShareUtil;

class ShareRunnable implements Runnable {
	final MainActivity.InJavaScriptLocalObj bridge;
	private final String json;

	ShareRunnable(MainActivity.InJavaScriptLocalObj bridge, String json) {
		this.bridge = bridge;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			ShareUtil.shareFromJson(bridge.outer.mController, bridge.outer, json);
		} catch (JSONException e) {
			e.printStackTrace();
			bridge.outer.alert("文本解析错误");
		}
	}
}
