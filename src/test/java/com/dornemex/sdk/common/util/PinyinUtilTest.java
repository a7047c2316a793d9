/*
 * Checks the pinyin and initials conversion, which keeps non-Hanzi characters as they are. It also
 * checks hex output of two digits per character and whether text starts with an ASCII letter.
 */
package com.dornemex.sdk.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PinyinUtilTest {

    @Test
    public void convertsHanziToPinyinAndInitialsKeepingOtherCharacters() {
        assertEquals("lvse abc-1", PinyinUtil.toPinyin("绿色 abc-1"));
        assertEquals("zhongguo", PinyinUtil.toPinyin("中国"));
        assertEquals("ls abc-1", PinyinUtil.toPinyinInitials("绿色 abc-1"));
    }

    @Test
    public void hexOfTwoDigitsPerByteAndAsciiLetterStart() {
        // Each character becomes two lowercase hex digits: A is 41, newline is 0a and z is 7a.
        assertEquals("410a7a", PinyinUtil.toHex("A\nz"));
        assertTrue(PinyinUtil.isLetterStart("abc"));
        assertTrue(PinyinUtil.isLetterStart("Zed"));
        assertFalse(PinyinUtil.isLetterStart("1a"));
        assertFalse(PinyinUtil.isLetterStart("中a"));
        // '[' lies between 'Z' and 'a' in ASCII, yet it is not counted as a letter.
        assertFalse(PinyinUtil.isLetterStart("[a"));
    }
}
