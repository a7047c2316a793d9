/*
 * Reads the channel value stored in the app's manifest meta-data under CHANNEL_KEY, returned as
 * text.
 */
package com.dornemex.sdk.common.util;

import android.content.Context;

/**
 * 渠道工具。
 */
public class ChannelUtil {

    /**
     * 渠道号的META-DATA键
     */
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * 取得应用META-DATA中配置的渠道号，未配置时返回null。
     */
    public static String getChannel(Context context) {
        Object channel = AppInfoUtil.getAppMetaData(context, CHANNEL_KEY);
        // Any non-null meta-data value, such as a number, comes back in its string form.
        return channel == null ? null : channel.toString();
    }
}
