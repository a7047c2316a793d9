/*
 * Runnable behind reportLogout: only when SdkClient.releaseMode is set, it loads product info and
 * sends the client.logout action, ignoring the result.
 */
package com.dornemex.sdk.analytics;

import android.content.Context;

import com.dornemex.sdk.client.SdkClient;

/**
 *
 * 执行退出任务
 * */
class LogoutTask implements Runnable {
    private final Context context;

    LogoutTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (SdkClient.releaseMode) {

            AnalyticsAgent.loadProductInfo(context);
            AnalyticsAgent.sendActionRequest("client.logout");

        }
    }
}
