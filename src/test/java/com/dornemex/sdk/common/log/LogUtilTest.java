/*
 * Checks that each LogUtil level logs through android.util.Log with its matching priority, from
 * VERBOSE for verbose up to ASSERT for fatal. It also checks that warn keeps its exception and
 * that a Throwable-only fatal logs the exception's message.
 */
package com.dornemex.sdk.common.log;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Test
    public void everyLevelPassesTheVerboseThresholdWithItsOwnPriority() {
        Exception e = new Exception("boom");
        LogUtil.verbose("T", "v");
        LogUtil.debug("T", "d");
        LogUtil.info("T", "i");
        LogUtil.warn("T", "w", e);
        LogUtil.error("T", "e");
        LogUtil.fatal("T", "f");
        LogUtil.fatal("T", e);
        // Each entry as its android.util.Log priority (VERBOSE 2 .. ASSERT 7) and message.
        StringBuilder seen = new StringBuilder();
        for (LogItem item : ShadowLog.getLogsForTag("T")) {
            seen.append(item.type).append(item.msg).append(' ');
        }
        assertEquals("2v 3d 4i 5w 6e 7f 7boom ", seen.toString());
        // The fourth entry is the warn call, which keeps the exception passed to it as the item's
        // throwable.
        assertSame(e, ShadowLog.getLogsForTag("T").get(3).throwable);
        // The cast is needed because a bare null would be ambiguous between the String and
        // Throwable overloads of fatal.
        assertThrows(NullPointerException.class, () -> LogUtil.fatal("T", (Throwable) null));
    }
}
