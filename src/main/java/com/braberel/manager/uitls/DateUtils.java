/*
 * Builds and parses dates. Each call makes its own SimpleDateFormat with Locale.CHINA and the
 * device's default time zone.
 */
package com.braberel.manager.uitls;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具，日期都按 yyyy-MM-dd
 */
public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /** 今天 */
    public static String getNowDate() {
        return getBeforeAndAfterDate(0);
    }

    /** 今天前后 days 天，正数往后，负数往前 */
    public static String getBeforeAndAfterDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year; adding 1 day on a month's last day gives the 1st
        // of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // A new formatter per call, so no SimpleDateFormat instance, which is not thread-safe, is
        // shared between callers.
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /** 按 pattern 解析，空串或格式不对返回 null */
    public static Calendar parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
