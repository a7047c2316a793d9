package com.dornemex.sdk.analytics;

/**
 *
 * 服务端请求URL封装
 * */
public class Endpoints {
    /**
     * Portal URL
     */
    public static final String portalUrl =
            "https://portal.vendor.example/api/portal.do";

    /**
     * 日志服务URL
     */
    public static final String logUrl =
            "https://logs.vendor.example/log.do";
}
