/*
 * Runnable behind reportLogin: only when SdkClient.releaseMode is set, it loads product info and
 * sends the client.login action, ignoring the result.
 */
package com.dornemex.sdk.analytics;

import android.content.Context;

import com.dornemex.sdk.client.SdkClient;

/**
 *
 * 登录任务
 */
class LoginTask implements Runnable {
    private final Context context;

    LoginTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (SdkClient.releaseMode) {
            AnalyticsAgent.loadProductInfo(context);
            AnalyticsAgent.sendActionRequest("client.login");
        }
    }
}
