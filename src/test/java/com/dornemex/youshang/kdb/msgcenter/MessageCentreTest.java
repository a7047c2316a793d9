/*
 * Drives message polling end to end. A username is put in default shared preferences,
 * PollingService is scheduled, and its alarm is fired through AppHost. The service then requests
 * MessageServer and may post a notification that opens MessageDisplayActivity. Each poll that
 * finds nothing logs "No new message." under the PollingService tag, and counting those lines lets
 * a test know when a poll has ended without a notification. The boot receiver and TestActivity are
 * checked only for the polling alarm they set.
 */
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
import org.robolectric.shadows.ShadowLog;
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
		// Resetting after the start makes requests() count only the polls made by this test.
		MessageServer.reset();
		app = RuntimeEnvironment.getApplication();
		nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		AppHost.grantManifestPermissions();
	}

	/**
	 * ShadowLog keeps lines from earlier polls in the same test, so callers take this count before
	 * a poll and compare it afterwards.
	 */
	private static int pollsDone() {
		int done = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PollingService")) {
			done += "No new message.".equals(item.msg) ? 1 : 0;
		}
		return done;
	}

	/** Polls once as the alarm does; waits (at most rounds of 0.1 s) for a notification or for no new message. */
	private void poll(String username, int rounds) throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("username", username).commit();
		int done = pollsDone();
		PollingService.schedulePolling(app);
		AppHost.fireNextAlarm();
		// The service's request runs on other threads, so this waits in real time. The loop ends
		// at the first notification, at a new empty-poll line, or when the rounds run out.
		for (int i = 0; i < rounds && shadowOf(nm).size() == 0 && pollsDone() == done; i++) {
			AppHost.settle(50);
		}
	}

	@Test
	public void aNewMessageIsStoredAndNotifiedOnce() throws Exception {
		// A fresh id on each run keeps this message apart from any message put by an earlier run.
		long id = System.nanoTime();
		MessageServer.putMessage("13900000001", id, "收益到账", "您的收益已到账");
		poll("13900000001", 100);

		assertEquals(Collections.singletonList("13900000001"), MessageServer.requests());
		// The app posts its notification under id 1000. The checks below cover the ticker, title,
		// text, auto-cancel flag, sound and vibrate defaults, and the extras of the intent that
		// opens the message.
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

		// With the notification cleared, a second poll still reaches the server, which makes two
		// requests, but posts nothing. So a message already notified is not notified again.
		nm.cancelAll();
		poll("13900000001", 100);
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
		// An empty username and a non-phone username both make the poll send no request. Only 5
		// rounds are allowed, because nothing ends the loop early here.
		poll("", 5);
		poll("not-a-phone", 5);
		assertTrue(MessageServer.requests().isEmpty());

		poll("13900000002", 100);
		assertEquals(1, MessageServer.requests().size());
		// Once the servers are stopped, the message put below cannot be fetched. The finally block
		// restarts them for the tests that follow.
		StandInServers.stop();
		try {
			MessageServer.putMessage("13900000002", System.nanoTime(), "t", "m");
			poll("13900000002", 100);
		} finally {
			StandInServers.start();
		}
		assertEquals(1, MessageServer.requests().size());
		// Two empty polls are counted: the one with no data and the one whose server was down. So
		// a failed request also ends with "No new message.", and the two invalid usernames logged
		// nothing.
		assertEquals(2, pollsDone());
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void bootCompletedToastsAndSchedulesPolling() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling delivers the broadcast, and the receiver then shows the toast and sets the alarm
		// checked below.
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
		// A single ACTION_DOWN is enough for TestActivity to reschedule polling with
		// POLLING_PERIOD as its interval.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		ScheduledAlarm alarm = AppHost.nextAlarm();
		assertEquals(TestActivity.POLLING_PERIOD, alarm.interval);
		assertEquals(PollingService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}
}
