package com.dornemex.youshang.kdb.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dornemex.youshang.kdb.AppHost;
import com.dornemex.youshang.kdb.R;
import com.dornemex.youshang.kdb.ui.TestActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import standins.MessageServer;
import standins.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

	private Application app;
	private NotificationManager nm;

	@Before
	public void setUp() throws Exception {
		StandInServers.start();
		MessageServer.reset();
		app = RuntimeEnvironment.getApplication();
		nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		AppHost.grantManifestPermissions();
	}

	/** Polls once as the alarm does, and waits until the server has answered it. */
	private void poll(String username) throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("username", username).commit();
		int before = MessageServer.requests().size();
		PollingService.schedulePolling(app);
		AppHost.fireNextAlarm();
		for (int i = 0; i < 40 && MessageServer.requests().size() == before; i++) {
			Thread.sleep(50);
		}
		AppHost.settle(300);
	}

	@Test
	public void aNewMessageIsStoredAndNotifiedOnce() throws Exception {
		long id = System.nanoTime();
		MessageServer.putMessage("13900000001", id, "收益到账", "您的收益已到账");
		poll("13900000001");

		assertEquals(Collections.singletonList("13900000001"), MessageServer.requests());
		Notification n = shadowOf(nm).getNotification(1000);
		assertNotNull(n);
		assertEquals("星河理财消息", n.tickerText);
		assertEquals("收益到账", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("您的收益已到账", n.extras.getString(Notification.EXTRA_TEXT));
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, n.defaults);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MessageDisplayActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("收益到账", open.getStringExtra(MessageConstants.EXTRA_TITLE));
		assertEquals("您的收益已到账", open.getStringExtra(MessageConstants.EXTRA_CONTENT));

		nm.cancelAll();
		poll("13900000001");
		assertEquals(2, MessageServer.requests().size());
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void messageDisplayShowsTheTitleAndContent() {
		Intent intent = new Intent(app, MessageDisplayActivity.class)
				.putExtra(MessageConstants.EXTRA_TITLE, "标题").putExtra(MessageConstants.EXTRA_CONTENT, "内容");
		MessageDisplayActivity activity = Robolectric.buildActivity(MessageDisplayActivity.class, intent).setup().get();
		assertEquals("标题", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		assertEquals("内容", ((TextView) activity.findViewById(R.id.message)).getText().toString());
	}

	@Test
	public void noValidUsernameSendsNothingAndNoDataOrNoServerNotifiesNothing() throws Exception {
		poll("");
		poll("not-a-phone");
		assertTrue(MessageServer.requests().isEmpty());

		poll("13900000002");
		assertEquals(1, MessageServer.requests().size());
		StandInServers.stop();
		try {
			MessageServer.putMessage("13900000002", System.nanoTime(), "t", "m");
			PreferenceManager.getDefaultSharedPreferences(app).edit().putString("username", "13900000002").commit();
			PollingService.schedulePolling(app);
			AppHost.fireNextAlarm();
			AppHost.settle(1000);
		} finally {
			StandInServers.start();
		}
		assertEquals(1, MessageServer.requests().size());
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void bootCompletedToastsAndSchedulesPolling() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("Boot Completed Receiver...", ShadowToast.getTextOfLatestToast());
		ScheduledAlarm alarm = AppHost.nextAlarm();
		assertEquals(PollingService.INTERVAL_MILLIS, alarm.interval);
		assertEquals(PollingService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void aTouchOnTestActivitySetsTheTenSecondPolling() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		ScheduledAlarm alarm = AppHost.nextAlarm();
		assertEquals(TestActivity.POLLING_PERIOD, alarm.interval);
		assertEquals(PollingService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}
}
