package com.share.sdk.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.share.sdk.util.ToastUtil;

/**
 * Shares towards the host app whose package is given to createShareTask. Whether it is installed
 * and whether it is too old are looked up once, when the client is created. extraInfo carries the
 * host package, so downloadSdk knows which app to offer.
 */
public class ShareClient {

    /** Installed host versions below this still share, after an update notice. */
    static final int MIN_VERSION_CODE = 2;

    /**
     * Static, and each createShareTask overwrites it, so it always holds the context of the most
     * recent call.
     */
    private static Context appContext;

    final ShareHelper shareHelper;

    final boolean sdkInstalled;

    final boolean needsUpdate;

    /** The sharing app's own package name. */
    final String appId;

    final String extraInfo;

    private ShareClient(Context context, ShareParams params, String targetPackage) {
        int versionCode = installedVersion(context, targetPackage);
        // installedVersion returns -1 only for a missing package, so any versionCode of 0 or more
        // counts as installed.
        this.sdkInstalled = versionCode >= 0;
        // With MIN_VERSION_CODE 2, versionCode 0 or 1 means an update is needed, and a host that
        // is not installed never does.
        this.needsUpdate = sdkInstalled && versionCode < MIN_VERSION_CODE;
        this.appId = context.getPackageName();
        this.extraInfo = targetPackage;
        this.shareHelper = new ShareHelper(context, targetPackage, params);
    }

    public static ShareTask createShareTask(Context context, String title, String content, int type, String targetPackage, String link) {
        Context app = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        appContext = app != null ? app : context;
        ShareParams params = new ShareParams();
        params.setType(type);
        params.setTitle(title);
        params.setContent(content);
        params.setLink(link);
        return new ShareTask(new ShareClient(appContext, params, targetPackage), context, params);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Opens the market page of the host app named by extraInfo; without a market app only the
     * toast is shown.
     */
    public static void downloadSdk(Context context, String extraInfo) {
        // The toast comes first, so it shows even when no market app can open the page.
        ToastUtil.show("请先安装来往", context);
        // A null extraInfo is concatenated as the text "null".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + extraInfo));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing else to offer
        }
    }

    /**
     * The installed versionCode of the package, or -1 when it is not installed.
     */
    @SuppressWarnings("deprecation")
    private static int installedVersion(Context context, String packageName) {
        if (packageName == null) {
            return -1;
        }
        try {
            // The flags are 0, so only the basic package info is fetched.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
