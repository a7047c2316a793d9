/*
 * Reads facts about the running app from the Android PackageManager: its own version and label,
 * application-level meta-data, and one activity's meta-data. Each method catches
 * NameNotFoundException, prints the stack trace and returns what it has so far, so a failed lookup
 * gives the caller empty values instead of an exception.
 */
package com.dornemex.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.dornemex.sdk.common.upgrade.VersionInfo;

public class AppInfoUtil {

    /**
     * On lookup failure the returned VersionInfo is still non-null but has null names and
     * versionCode 0, because the exception comes from getPackageInfo before any setter runs.
     */
    public static VersionInfo getVersionInfo(Context context) {
        VersionInfo versionInfo = new VersionInfo();
        PackageInfo pi;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionInfo.setAppName(pm.getApplicationLabel(pi.applicationInfo).toString());
            versionInfo.setVersionCode(pi.versionCode);
            versionInfo.setVersionName(pi.versionName);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionInfo;
    }

    /**
     * 获取META-DATA配置信息
     *
     * @param context 上下文
     * @param key     键值
     * @return 数据value
     */
    public static Object getAppMetaData(Context context, String key) {
        ApplicationInfo appInfo;
        Object value = null;
        try {
            // The value keeps its Bundle type, so a numeric manifest entry comes back as a number,
            // not a String, and the caller has to cast it.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application has no meta-data.
            value = appInfo.metaData == null ? null : appInfo.metaData.get(key);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns null if the component is not found, has no meta-data or the key is missing.
     */
    public static String getActivityMetaString(Activity activity, String key) {
        ActivityInfo ai;
        String value = null;
        try {
            ai = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            // getString also yields null when the key holds a non-String value, such as an
            // integer.
            value = ai.metaData == null ? null : ai.metaData.getString(key);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }
}
