/*
 * Hides the tip view on the UI thread once the page bridge reports that the page's APP script is
 * present.
 */
package com.dornemex.youshang.kdb.ui;

class HideErrorRunnable implements Runnable {
	final MainActivity.InJavaScriptLocalObj bridge;

	HideErrorRunnable(MainActivity.InJavaScriptLocalObj bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		bridge.outer.tipView.hide();
	}
}
