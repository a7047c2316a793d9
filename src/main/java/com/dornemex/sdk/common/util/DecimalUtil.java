/*
 * Formats BigDecimal values as text through one pattern helper that treats null as zero. Rounding
 * is DecimalFormat's default half-even, so formatMoney(2.345) gives 2.34 and formatDecimal(2.0)
 * gives 2.
 */
package com.dornemex.sdk.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字格式化工具。
 */
public class DecimalUtil {

    /**
     * 格式化金额：保留两位小数。
     */
    public static String formatMoney(BigDecimal number) {
        return DecimalUtil.formatWithPattern(number, "0.00");
    }

    /**
     * 格式化浮点数，最多保留两位。
     */
    public static String formatDecimal(BigDecimal number) {
        return DecimalUtil.formatWithPattern(number, "0.##");
    }

    /**
     * 按指定格式格式化数字，null按0处理。
     */
    public static String formatWithPattern(BigDecimal number, String pattern) {
        if (number == null) {
            number = BigDecimal.ZERO;
        }
        // getInstance follows the default locale, so the decimal separator may be a comma, as in
        // 1,50.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        df.applyPattern(pattern);
        return df.format(number);
    }

}
