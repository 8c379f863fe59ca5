/*
 * Emptiness checks for text and for text views that accept null, plus a check of a phone number
 * against a fixed pattern.
 */
package com.ixdatro.occupation.utils;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtil {
    // 大陆 11 位手机号
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 非 null 且非空，trim 为 true 时先去掉首尾空白
     */
    public static boolean isNotEmpty(CharSequence s, boolean trim) {
        if (s == null) {
            return false;
        }
        String str = s.toString();
        if (trim) {
            str = str.trim();
        }
        // With trim, "  " counts as empty; without it, it counts as not empty.
        return str.length() > 0;
    }

    public static boolean isNotEmpty(TextView tv, boolean trim) {
        return tv != null && isNotEmpty(tv.getText(), trim);
    }

    public static boolean isPhone(String phone) {
        // Unlike isNotEmpty, this throws on null, so check for emptiness first.
        return PHONE.matcher(phone).matches();
    }
}
