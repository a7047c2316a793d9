/*
 * Reads version info and meta-data from the test manifest through AppInfoUtil and ChannelUtil. It
 * then checks the null results for an activity without meta-data and for an app whose meta-data
 * bundle has been removed.
 */
package com.dornemex.sdk.common.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.dornemex.sdk.common.upgrade.VersionInfo;
import com.dornemex.youshang.kdb.ui.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppInfoUtil and ChannelUtil. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoUtilTest {

    @Test
    public void readsVersionAndMetaDataFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        VersionInfo info = AppInfoUtil.getVersionInfo(app);
        assertEquals(1, info.getVersionCode());
        assertEquals("1.0", info.getVersionName());
        assertEquals("kdb", AppInfoUtil.getAppMetaData(app, "KINGDEE_PRODUCT_ID"));
        assertNull(AppInfoUtil.getAppMetaData(app, "NO_SUCH_KEY"));
        // ChannelUtil reads its key from the same application meta-data bundle.
        assertEquals("official", ChannelUtil.getChannel(app));
        // An activity, or an app, without meta-data gives null.
        Activity activity = Robolectric.buildActivity(TestActivity.class).get();
        assertNull(AppInfoUtil.getActivityMetaString(activity, "KEY"));
        // Clears the package's application meta-data through Robolectric's package manager shadow,
        // so the lookup below meets a null bundle rather than a missing key.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        // The key that gave "kdb" above now gives null.
        assertNull(AppInfoUtil.getAppMetaData(app, "KINGDEE_PRODUCT_ID"));
    }
}
