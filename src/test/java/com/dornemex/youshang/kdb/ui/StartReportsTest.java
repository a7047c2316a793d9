/*
 * Checks what each app start reports. PortalServer receives a client.login record on every start,
 * and LogServer receives an event_new_user record only on the first start, which LoginPrefs
 * counts. The two launches run in one test so that the count carries over from the first to the
 * second. MobclickAgent calls are read back from the log at the end.
 */
package com.dornemex.youshang.kdb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.sdk.client.SdkClient;
import com.dornemex.youshang.kdb.AppHost;
import com.dornemex.youshang.kdb.prefs.LoginPrefs;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standins.LogServer;
import standins.PortalServer;
import standins.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class StartReportsTest {

	/** Starts the app and waits for its reports: the logins so far, and the one new-user event. */
	private static void launchAndWaitForReports(int logins) throws Exception {
		AppHost.launch();
		// Settles in 50 ms steps, up to 100 times, until PortalServer has the expected number of
		// logins and LogServer has at least one record. The extra 300 ms after that lets an
		// unexpected second report show up.
		for (int i = 0; i < 100 && (PortalServer.records().size() < logins || LogServer.records().isEmpty()); i++) {
			AppHost.settle(50);
		}
		AppHost.settle(300);
	}

	@Test
	public void everyStartLogsInAndOnlyTheFirstReportsANewUser() throws Exception {
		StandInServers.start();
		LogServer.reset();
		PortalServer.reset();
		// When SdkClient already has a context, LoginPrefs is usable, and the count is set back to
		// 0 so this start counts as the first.
		if (SdkClient.getInstance().getContext() != null) {
			LoginPrefs.getInstance().setLoginCount(0);
		}
		launchAndWaitForReports(1);
		assertEquals(0x48000000, SdkClient.getInstance().getClientInfo().getFlags());
		assertEquals(1, LoginPrefs.getInstance().getLoginCount());
		// The expected record carries today's date as yyyyMMdd, in the JVM's default time zone.
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		assertEquals(Collections.singletonList("official " + day + " event_new_user"), LogServer.records());

		launchAndWaitForReports(2);
		assertEquals(2, LoginPrefs.getInstance().getLoginCount());
		assertEquals(1, LogServer.records().size());
		assertEquals(Arrays.asList("client.login kdb", "client.login kdb"), PortalServer.records());

		StringBuilder calls = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			calls.append(item.msg).append('\n');
		}
		assertTrue(calls.toString(), calls.indexOf("updateOnlineConfig(") >= 0 && calls.indexOf("onResume(") >= 0);
	}
}
