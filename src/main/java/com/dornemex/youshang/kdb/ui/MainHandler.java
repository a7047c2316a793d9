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
		// 0x00010101 must match MSG_ANIMATION_LOADING in MainActivity.
		if (msg.what == 0x00010101) {
			activity.loadingV.startAnimation(activity.loadingAnimation);
			activity.loadingV.setVisibility(View.VISIBLE);
		}

		super.handleMessage(msg);
	}
}
