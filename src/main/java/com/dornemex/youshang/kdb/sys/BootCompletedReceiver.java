/*
 * On boot, shows a short toast and sets the hourly polling alarm again, since AlarmManager alarms
 * are cleared by a reboot.
 */
package com.dornemex.youshang.kdb.sys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dornemex.youshang.kdb.msgcenter.PollingService;

/**
 * 开机自启动广播接收者.
 */
public class BootCompletedReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, "Boot Completed Receiver...", Toast.LENGTH_LONG).show();
        PollingService.schedulePolling(context);
	}

}
