package com.dornemex.sdk.common.util;

import a.a.a.a.b;

/**
 * <p>汉语拼音工具。</p>
 */
public class PinyinUtil {

    /**
     * 汉字转全拼。
     */
    public static String toPinyin(String text) {

        char[] chars = text.toCharArray();
        String[] leftCodeTemp = new String[chars.length];
        String leftCode = "";

        // The same format is reused for every character in the loop.
        b format = new b();
        format.a(a.a.a.a.a_2.b);
        format.a(a.a.a.a.c.b);
        format.a(a.a.a.a.d.b);

        for (int i = 0, len = chars.length; i < len; i++) {
            String s = Character.toString(chars[i]);
            // Only characters in the CJK range U+4E00 to U+9FA5 are converted; all other
            // characters are copied unchanged.
            if (s.matches("[\\u4E00-\\u9FA5]+")) {
                leftCodeTemp = a.a.a.a_2.a(chars[i], format);
                // Only the first reading is used for a character with several readings. Strings
                // are built with +=, so the cost grows quadratically with text length.
                leftCode += leftCodeTemp[0];
            } else {
                leftCode += Character.toString(chars[i]);
            }
        }

        return leftCode;
    }

    /**
     * 汉字转拼音首字母缩写。
     */
    public static String toPinyinInitials(String text) {

        String leftCode = "";

        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            b format = new b();
            format.a(a.a.a.a.a_2.b);
            format.a(a.a.a.a.c.b);
            format.a(a.a.a.a.d.b);

            // Unlike toPinyin, this tests the result for null rather than the range, so any
            // character without a reading is copied as it is.
            String[] pyStr = a.a.a.a_2.a(ch, format);
            if (pyStr != null) {
                leftCode += pyStr[0].charAt(0);
            } else {
                leftCode += ch;
            }
        }

        return leftCode;
    }

    /**
     * 将字符串按默认编码的字节转为16进制串。
     */
    public static String toHex(String text) {
        StringBuffer sb = new StringBuffer();
        // Uses the platform default charset, so the output depends on the device's encoding.
        byte[] by = text.getBytes();
        for (int i = 0; i < by.length; i++) {
            // No zero padding: byte 0x0A gives "a", so the output cannot be split back into bytes
            // unambiguously.
            sb.append(Integer.toHexString(by[i] & 0xFF));
        }

        return sb.toString();
    }

    /**
     * 取字符串首字母是否为英文。
     */
    public static boolean isLetterStart(String text) {
        // An empty string throws StringIndexOutOfBoundsException; only ASCII a-z and A-Z count as
        // letters.
        char ch = text.charAt(0);
        return (ch >= 97 && ch <= 122) || (ch >= 65 && ch <= 90);
    }

}
