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
     * If the package is not found, the exception is only printed and a VersionInfo with empty
     * fields is returned.
     */
    public static VersionInfo getVersionInfo(Context context) {
        VersionInfo versionInfo = new VersionInfo();
        PackageInfo pi;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            // ApplicationInfo.name is the Application class name from the manifest, not the label,
            // and it may be null.
            versionInfo.setAppName(pi.applicationInfo.name);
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
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application has no meta-data, and this line then throws
            // NullPointerException.
            value = appInfo.metaData.get(key);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns null if the component is not found or the key is missing; an activity without any
     * meta-data throws NullPointerException.
     */
    public static String getActivityMetaString(Activity activity, String key) {
        ActivityInfo ai;
        String value = null;
        try {
            ai = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            value = ai.metaData.getString(key);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }
}
