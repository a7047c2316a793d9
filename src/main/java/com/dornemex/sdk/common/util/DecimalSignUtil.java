/*
 * Gives a BigDecimal's sign as -1, 0 or 1 by comparing with zero, so 0.00 counts as 0 whatever its
 * scale.
 */
package com.dornemex.sdk.common.util;

import java.math.BigDecimal;

public class DecimalSignUtil {
    /**
     * 精度-最大小数位数
     */
    public static final int MAX_SCALE = 8;

    /**
     * 精度-保留小数点后两位
     */
    public static final int DEFAULT_SCALE = 2;

    public static int signum(final BigDecimal bd) {
        return bd.compareTo(BigDecimal.ZERO);
    }
}
