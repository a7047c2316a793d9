/*
 * Runs on the UI thread and starts the loading spinner when MainActivity queues its loading
 * message.
 */
package com.dornemex.youshang.kdb.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes only reach the base handler.
		if (msg.what == MainActivity.MSG_ANIMATION_LOADING) {
			activity.loadingV.startAnimation(activity.loadingAnimation);
			activity.loadingV.setVisibility(View.VISIBLE);
		}

		super.handleMessage(msg);
	}
}
