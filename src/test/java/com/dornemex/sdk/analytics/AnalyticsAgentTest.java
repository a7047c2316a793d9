/*
 * Checks that AnalyticsAgent's event, login and logout reports reach LogServer and PortalServer,
 * that the portal's replies are judged, and that nothing reaches LogServer outside release mode.
 * Before each test the servers are started, their records are cleared, and a client with token
 * "official" and both the release and debug flags is installed. Results are read from the servers'
 * records and from log lines under the "KdMobclickAgent" tag.
 */
package com.dornemex.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dornemex.sdk.client.ClientInfo;
import com.dornemex.sdk.client.SdkClient;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standins.LogServer;
import standins.PortalServer;
import standins.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest {

    private Context context;

    @Before
    public void setUp() {
        StandInServers.start();
        LogServer.reset();
        PortalServer.reset();
        context = RuntimeEnvironment.getApplication();
        useClient("official", ClientInfo.FLAG_RELEASE | ClientInfo.FLAG_DEBUG);
    }

    /**
     * Replaces the client info on the shared SdkClient, so every later call in the same test sees
     * the new token and flags.
     */
    private static void useClient(String token, int flags) {
        ClientInfo info = new ClientInfo("test");
        info.setToken(token);
        SdkClient.getInstance().setClientInfo(info.addFlags(flags));
    }

    /**
     * Only a whole, equal log message counts; a message that merely contains the text does not
     * match.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KdMobclickAgent")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void reportsReachTheLogServerAndThePortal() throws Exception {
        AnalyticsAgent.reportEvent(context, "event_open");
        AnalyticsAgent.reportLogin(context);
        AnalyticsAgent.reportLogout(context);
        // Waits up to 100 rounds of 50 ms, about 5 s, for all three success lines; the asserts
        // below run either way.
        for (int i = 0; i < 100 && !(logged("onEvent: event_open completed.") && logged("client.login successful.")
                && logged("client.logout successful.")); i++) {
            Thread.sleep(50);
        }
        // The log record carries today's date as yyyyMMdd in the default time zone, for example
        // "official 20240131 event_open".
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals(Collections.singletonList("official " + day + " event_open"), LogServer.records());
        // Compared as sets, so the order in which login and logout arrive does not matter.
        assertEquals(new HashSet<String>(Arrays.asList("client.login kdb", "client.logout kdb")),
                new HashSet<String>(PortalServer.records()));
    }

    @Test
    public void repliesAreJudgedAndNothingIsSentOutsideReleaseMode() {
        AnalyticsAgent.loadProductInfo(context);
        // Runs after loadProductInfo; the test expects client.login to be accepted and
        // client.update refused.
        assertTrue(AnalyticsAgent.sendActionRequest("client.login"));
        assertFalse(AnalyticsAgent.sendActionRequest("client.update"));

        // With an empty token the event is logged as failed.
        useClient("", ClientInfo.FLAG_RELEASE | ClientInfo.FLAG_DEBUG);
        AnalyticsAgent.sendEvent(context, "event_no_guid");
        assertTrue(logged("onEvent: event_no_guid failed."));

        // With the debug flag alone, the tasks run directly leave LogServer empty, and
        // PortalServer holds a single client.login record.
        useClient("official", ClientInfo.FLAG_DEBUG);
        new EventTask(context, "event_debug").run();
        new LoginTask(context).run();
        new LogoutTask(context).run();
        assertEquals(Collections.emptyList(), LogServer.records());
        assertEquals(Collections.singletonList("client.login kdb"), PortalServer.records());
    }
}
