/*
 * Checks that AnalyticsProxy forwards to MobclickAgent only when the client has the release flag.
 * With release set, three calls appear in order under the "MobclickAgent" tag and getConfigParams
 * yields an empty string; with debug alone the event is dropped and getConfigParams yields null.
 */
package com.dornemex.sdk.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dornemex.sdk.client.ClientInfo;
import com.dornemex.sdk.client.SdkClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsProxyTest {

    @Test
    public void callsReachMobclickAgentInReleaseModeOnly() {
        Context context = RuntimeEnvironment.getApplication();
        SdkClient.getInstance().setClientInfo(new ClientInfo("test").addFlags(ClientInfo.FLAG_RELEASE));
        AnalyticsProxy.onEventWithLabel(context, "released", "tag");
        AnalyticsProxy.onPageStart("page");
        assertEquals("", AnalyticsProxy.getConfigParams(context, "key"));

        SdkClient.getInstance().setClientInfo(new ClientInfo("test").addFlags(ClientInfo.FLAG_DEBUG));
        AnalyticsProxy.onEventWithLabel(context, "debugged", "tag");
        assertNull(AnalyticsProxy.getConfigParams(context, "key"));

        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            // The context's toString differs between instances, so it is replaced by the word
            // context to allow fixed expected strings.
            calls.add(item.msg.replace(context.toString(), "context"));
        }
        // "debugged" is absent, since the debug-mode call never reached the agent.
        assertEquals(Arrays.asList("onEvent(context, released, tag)", "onPageStart(page)",
                "getConfigParams(context, key)"), calls);
    }
}
