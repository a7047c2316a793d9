/*
 * Checks money and decimal formatting under the US default locale, BigDecimal signs, and date
 * formatting in the default time zone.
 */
package com.dornemex.sdk.common.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

/** DecimalUtil, DecimalSignUtil and DateUtils. */
public class DecimalUtilTest {

    @Test
    public void formatsMoneyAndDecimalsInTheDefaultLocaleAndGivesSigns() {
        Locale locale = Locale.getDefault();
        try {
            // Pinned to US so the decimal separator is a dot; the finally block restores the
            // previous default for the other tests.
            Locale.setDefault(Locale.US);
            assertEquals("1234.50", DecimalUtil.formatMoney(new BigDecimal("1234.5")));
            assertEquals("0.00", DecimalUtil.formatMoney(null));
            assertEquals("1.26", DecimalUtil.formatDecimal(new BigDecimal("1.256")));
            // Trailing zeros are dropped, so 3.000 prints as 3, while 1.256 above rounds to 1.26.
            assertEquals("3", DecimalUtil.formatDecimal(new BigDecimal("3.000")));
        } finally {
            Locale.setDefault(locale);
        }
        // The sign follows the value, not the scale, so 0.00 gives 0.
        assertEquals(0, DecimalSignUtil.signum(new BigDecimal("0.00")));
        assertEquals(-1, DecimalSignUtil.signum(new BigDecimal("-0.5")));
        assertEquals(1, DecimalSignUtil.signum(new BigDecimal("12")));
    }

    @Test
    public void formatsDatesInTheDefaultTimeZone() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time, so the fields set next are the only ones in the date.
        c.clear();
        c.set(2024, Calendar.JANUARY, 31, 9, 5);
        assertEquals("20240131 09:05", DateUtils.format(c.getTime(), "yyyyMMdd HH:mm"));
    }
}
