package com.dornemex.sdk.common.log;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class Log2Test {

    @Test
    public void everyLevelPassesTheVerboseThresholdWithItsOwnPriority() {
        Exception e = new Exception("boom");
        Log2.verbose("T", "v");
        Log2.debug("T", "d");
        Log2.info("T", "i");
        Log2.warn("T", "w", e);
        Log2.error("T", "e");
        Log2.fatal("T", "f");
        Log2.fatal("T", e);
        // Each entry as its android.util.Log priority (VERBOSE 2 .. ASSERT 7) and message.
        StringBuilder seen = new StringBuilder();
        for (LogItem item : ShadowLog.getLogsForTag("T")) {
            seen.append(item.type).append(item.msg).append(' ');
        }
        assertEquals("2v 3d 4i 5w 6e 7f 7boom ", seen.toString());
        assertSame(e, ShadowLog.getLogsForTag("T").get(3).throwable);
        assertThrows(NullPointerException.class, () -> Log2.fatal("T", (Throwable) null));
    }
}
