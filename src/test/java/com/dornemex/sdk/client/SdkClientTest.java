/*
 * Checks how SdkClient sets its static releaseMode and debugMode from the client info flags, the
 * fallback to ClientInfo.PHONE when null is set, and the platform name and version it reports.
 */
package com.dornemex.sdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkClientTest {

    @Test
    public void modesFollowTheClientFlagsAndNullFallsBackToTheDefaultClient() {
        SdkClient client = SdkClient.getInstance();
        client.setClientInfo(new ClientInfo("app").addFlags(0x48000000));
        assertTrue(SdkClient.releaseMode && SdkClient.debugMode && client.isReleaseMode());

        // setFlags replaces whatever came before, so the chain ends with the debug flag only:
        // release is off and debug is on.
        client.setClientInfo(new ClientInfo("app").setFlags(ClientInfo.FLAG_RELEASE).addFlags(ClientInfo.FLAG_DEBUG)
                .setFlags(ClientInfo.FLAG_DEBUG));
        assertFalse(SdkClient.releaseMode);
        assertTrue(SdkClient.debugMode);

        // Null falls back to ClientInfo.PHONE, and the test expects release to be off and debug to
        // be on.
        client.setClientInfo(null);
        assertSame(ClientInfo.PHONE, client.getClientInfo());
        assertFalse(client.isReleaseMode());
        assertTrue(SdkClient.debugMode);
    }

    @Test
    public void platformNameAndVersionAreTheSdks() {
        assertEquals("ExampleSDK", SdkClient.getPlatformName());
        assertEquals("1.1.1", SdkClient.getPlatformVersion());
    }
}
