/*
 * Formats a date as text with a caller-given SimpleDateFormat pattern in the default locale.
 */
package com.dornemex.sdk.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。
 */
public class DateUtils {

    /**
     * 按指定格式格式化日期，使用默认时区，例如 format(date, "yyyyMMdd") 得到 20240131。
     */
    public static String format(Date date, String pattern) {
        // A new formatter is built on each call, so no formatter is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
