/*
 * Converts between Date and year-month strings: one parser for the dash form and two formatters,
 * one for the dash form and one for the dot form. Each tolerates null, and each call builds its
 * own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.ixdatro.occupation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 年月转换：服务端格式 "yyyy-MM"，显示格式 "yyyy.MM"
 */
public class TimeUtil {

    /**
     * "yyyy-MM" 转 Date，解析失败返回 null
     */
    public static Date yearMothToDate(String str) {
        if (str == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so "2019-13" rolls over to January 2020
            // instead of failing; the day is set to the 1st.
            return new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date 转显示用的 "yyyy.MM"，null 返回 ""
     */
    public static String dateToYearAndMonth(Date date) {
        if (date == null) {
            return "";
        }
        // A date in March 2019 gives "2019.03" here and "2019-03" from dateToYearMonth.
        return new SimpleDateFormat("yyyy.MM", Locale.CHINA).format(date);
    }

    /**
     * Date 转上传用的 "yyyy-MM"，null 返回 ""
     */
    public static String dateToYearMonth(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }
}
