/*
 * Background service that polls the server for new messages. The repeating alarm set by
 * schedulePolling starts it each hour; every start queues a PollingTask on a single worker thread.
 * A message found there comes back through the main-thread handler to showNotification. The
 * handler and phoneNumber fields are package-visible for PollingTask, and both are set in
 * onCreate, which runs before onStartCommand.
 */
package com.dornemex.youshang.kdb.msgcenter;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.dornemex.sdk.common.log.LogUtil;
import com.dornemex.youshang.kdb.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PollingService extends Service {
	
	private static final String TAG = "PollingService";
	
	/**
	 * 1000 * 60 * 60 = 3,600,000 ms, which fits in an int.
	 */
	public static final int INTERVAL_MILLIS = 1000 * 60 * 60; // 1 hour
	
	/**
	 * 使用后台线程去请求数据.
	 */
	private ExecutorService executor = null;
	
	/**
	 * UI线程的Handler.
	 */
	Handler handler = null;
	
	/**
	 * 本机手机号.
	 */
	String phoneNumber = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.info(TAG, "---------------- PollingService.onCreate() ----------------");
		handler = new Handler();
		// A single worker runs queued polls one after another, so two alarms never fetch at the
		// same time.
		executor = Executors.newSingleThreadExecutor(); // 创建线程池
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// getLine1Number may return null or an empty string when the SIM does not hold the number.
		phoneNumber = tm.getLine1Number();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.debug(TAG, "PollingService-->onStartCommand()");
        executor.execute(new PollingTask(this));
		return super.onStartCommand(intent, flags, startId);
	}
	
	public void showNotification(Message msg) {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "星河理财消息";
		// FLAG_AUTO_CANCEL removes the notification once it is tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;

		String title = msg.getTitle();
		String content = msg.getMessage();

		Intent i = new Intent();
		i.setClass(PollingService.this, MessageDisplayActivity.class);
		i.setAction(MessageConstants.ACTION_MESSAGE);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra(MessageConstants.EXTRA_TITLE, title);
		i.putExtra(MessageConstants.EXTRA_CONTENT, content);
		
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		// extras, so tapping opens the newest message.
		PendingIntent pi = PendingIntent.getActivity(PollingService.this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(PollingService.this, title, content, pi);
        // The fixed id 1000 makes each new message replace the previous notification instead of
        // adding another.
        nm.notify(1000, notification);
	}

	@Override
	public void onDestroy() {
		// shutdown lets a queued or running poll finish but accepts no new tasks.
		executor.shutdown();
		super.onDestroy();
	}
	
	/**
	 * 调度消息请求的任务.
	 */
	public static void schedulePolling(Context context) {
		Intent i = new Intent();
		i.setClass(context, PollingService.class);
		// Request code 0 and flags 0 map every call to the same PendingIntent, so setRepeating
		// replaces any earlier alarm rather than adding a second one.
		PendingIntent pi = PendingIntent.getService(context, 0, i, 0);
		// Starting at the current elapsed time fires the first poll at once;
		// ELAPSED_REALTIME_WAKEUP counts time spent asleep and wakes the device.
		long nextTime = SystemClock.elapsedRealtime(); // 马上执行
		AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextTime, INTERVAL_MILLIS, pi);
	}

}
