/*
 * Runnable behind reportEvent: only when SdkClient.releaseMode is true at run time, it loads
 * product info and then sends the event named at construction.
 */
package com.dornemex.sdk.analytics;

import android.content.Context;

import com.dornemex.sdk.client.SdkClient;

/**
 *
 * 事件执行任务
 *
 */
class EventTask implements Runnable {
    private final Context context;
    private final String eventName;

    EventTask(Context context, String eventName) {
        this.context = context;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        if (SdkClient.releaseMode) {
            AnalyticsAgent.loadProductInfo(context);
            AnalyticsAgent.sendEvent(context, eventName);
        }
    }
}
