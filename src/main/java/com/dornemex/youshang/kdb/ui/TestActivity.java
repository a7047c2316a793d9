/*
 * Test screen that, on each finger press, has AlarmManager start PollingService now and then every
 * POLLING_PERIOD milliseconds.
 */
package com.dornemex.youshang.kdb.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dornemex.youshang.kdb.msgcenter.PollingService;

public class TestActivity extends Activity {

	/** 轮询时间，当前为10秒 */
    public static final int POLLING_PERIOD  =  10 * 1000;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			 // 获得操作AlarmManager的实例
	        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	 
	        Intent intent = new Intent();
	        intent.setClass(getApplicationContext(), PollingService.class);
	        // Request code 0 with the same intent yields a matching PendingIntent each time, and
	        // setRepeating replaces any alarm with an equal PendingIntent, so repeated presses
	        // reschedule the alarm instead of adding new ones.
	        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, 0);
	 
	        // The elapsed-realtime wakeup alarm fires first at this moment and wakes the device
	        // even while it sleeps.
	        long triggerAtTime = SystemClock.elapsedRealtime();
	        // 设置周期闹钟
	        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
	                        triggerAtTime, POLLING_PERIOD, pendingIntent);
			// Consumes the press; other actions go to the default handler.
			return true;
		}

		return super.onTouchEvent(event);
	}
}
