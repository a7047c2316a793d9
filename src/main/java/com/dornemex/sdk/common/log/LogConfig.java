package com.dornemex.sdk.common.log;

/**
 * 日志配置。
 */
public class LogConfig {

}
