/*
 * Turns Chinese text into pinyin, either whole syllables or first letters, using pinyin4j set to
 * lowercase, toneless output that writes ü as v, and also offers hex and leading-letter helpers.
 * Both conversions walk the text one char at a time, look up each character's readings through
 * toPinyinArray and keep only the first reading, so a character with several readings gets its
 * first one. Characters that are not looked up, or whose lookup gives no readings, are copied
 * through unchanged.
 */
package com.dornemex.sdk.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * <p>汉语拼音工具。</p>
 */
public class PinyinUtil {

    /**
     * 汉字转全拼。
     */
    public static String toPinyin(String text) {

        char[] chars = text.toCharArray();
        String pinyin = "";

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        for (int i = 0, len = chars.length; i < len; i++) {
            String s = Character.toString(chars[i]);
            // Only chars from U+4E00 to U+9FA5 are looked up; digits, Latin letters and
            // punctuation are appended as they are, so 绿a1 becomes lva1.
            if (s.matches("[\\u4E00-\\u9FA5]+")) {
                String[] readings = toPinyinArray(chars[i], format);
                pinyin += readings[0];
            } else {
                pinyin += Character.toString(chars[i]);
            }
        }

        return pinyin;
    }

    /**
     * 汉字转拼音首字母缩写。
     */
    public static String toPinyinInitials(String text) {

        String initials = "";

        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            format.setVCharType(HanyuPinyinVCharType.WITH_V);

            String[] readings = toPinyinArray(ch, format);
            // A null array, whether from a format error or a character with no Chinese reading,
            // keeps the char itself, so 中A gives zA.
            if (readings != null) {
                initials += readings[0].charAt(0);
            } else {
                initials += ch;
            }
        }

        return initials;
    }

    /**
     * 一个汉字的全部读音；格式组合无效时返回null。
     */
    private static String[] toPinyinArray(char ch, HanyuPinyinOutputFormat format) {
        try {
            return PinyinHelper.toHanyuPinyinStringArray(ch, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将字符串按默认编码的字节转为16进制串。
     */
    public static String toHex(String text) {
        StringBuffer sb = new StringBuffer();
        // getBytes uses the platform default charset, so the hex for non-ASCII text depends on
        // that charset.
        byte[] bytes = text.getBytes();
        // Masking with 0xFF keeps negative bytes from sign-extending, so byte -1 becomes ff rather
        // than ffffffff.
        for (int i = 0; i < bytes.length; i++) {
            // Two digits per byte: byte 0x0A gives "0a".
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }

        return sb.toString();
    }

    /**
     * 取字符串首字母是否为英文。
     */
    public static boolean isLetterStart(String text) {
        // An empty string gives false; only ASCII a-z and A-Z count as letters.
        if (text.isEmpty()) {
            return false;
        }
        // Reached only for a non-empty string; a null text fails earlier, on the isEmpty call.
        char ch = text.charAt(0);
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

}
