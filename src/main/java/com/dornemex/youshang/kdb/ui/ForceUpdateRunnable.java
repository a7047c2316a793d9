/*
 * Runs on the UI thread when the page calls checkUpdate: it starts a forced update check and then
 * installs a listener that reports the result.
 */
package com.dornemex.youshang.kdb.ui;

import com.umeng.update.UmengUpdateAgent;

class ForceUpdateRunnable implements Runnable {
	final MainActivity.InJavaScriptLocalObj bridge;

	ForceUpdateRunnable(MainActivity.InJavaScriptLocalObj bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		UmengUpdateAgent.forceUpdate(bridge.outer);
		// Replaces the null listener that loadConfig installed for the startup check.
		UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
	}
}
