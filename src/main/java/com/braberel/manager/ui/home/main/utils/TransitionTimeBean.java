/*
 * Turns second counts and timestamp strings into Chinese duration text and compares times.
 * timeConversion and timeConversionDS format a given number of seconds. getTimeDifference and
 * getTimeDifferenceSec parse two yyyy-MM-dd HH:mm:ss strings and work on their gap. getTime
 * formats the current local time in that same pattern, and compareDate orders two times to the
 * minute. All methods are static and keep no state.
 */
package com.braberel.manager.ui.home.main.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TransitionTimeBean {


    /**
     * 响应时效算法 把秒数差转换成时间格式
     * <p>
     * 1、秒数差>=1天  显示 天 + 小时 + 分 + 秒
     * 2、秒数差>=1钟头  显示 小时 + 分 + 秒
     * 3、秒数差>=1分钟  显示 分 + 秒（秒为0时只显示分）
     * 4、其余  显示 秒
     *
     * @param seconds
     * @return
     */
    public static String timeConversion(Long seconds) {

        //把秒转换成 天、小时、分钟、秒
        long day = seconds / (24 * 60 * 60);
        // seconds is unboxed, so it must not be null. Each unit is taken modulo the next larger
        // one: 90061 s gives 1 day, 1 h, 1 min and 1 s, shown as 1天1小时1分1秒.
        long hour = (seconds % (24 * 60 * 60)) / (60 * 60);
        long minute = (seconds % (60 * 60)) / (60);
        long second = (seconds % (60));

        if (day > 0) {
            return day + "天" + hour + "小时" + minute + "分" + second + "秒";
        }
        if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        }
        if (minute > 0) {
            // Only this branch drops a zero seconds part: 120 s gives 2分, while 125 s gives 2分5秒.
            return second > 0 ? minute + "分" + second + "秒" : minute + "分";
        }


        return second + "秒";

    }

    /**
     * 阻止算法
     * <p>
     * 1、秒数差>=1天  显示 1天 1小时20分钟
     * 2、秒数差>1钟头 <1天  显示 1小时20分钟
     * 4、秒数差 <1小时    1分钟 显示 1分钟
     * 5、秒数差 <1分钟    1秒  小于1分钟 显示 1秒
     *
     * @param seconds
     * @return
     */
    public static String timeConversionDS(Long seconds) {

        //把秒转换成 天、小时、分钟、秒
        long day = seconds / (24 * 60 * 60);
        long hour = (seconds % (24 * 60 * 60)) / (60 * 60);
        long minute = (seconds % (60 * 60)) / (60);

        // From one minute up, leftover seconds are dropped: 3725 s gives 1小时2分钟.
        if (day > 0) {
            return day + "天" + hour + "小时" + minute + "分钟";
        }
        if (hour > 0) {
            return hour + "小时" + minute + "分钟";
        }
        if (minute > 0) {
            return minute + "分钟";
        }
        // Under a minute the raw count is shown, e.g. 59 s gives 59秒.
        if (seconds < 60) {
            return seconds + "秒";
        }
        return null;

    }


    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String time = simpleDateFormat.format(date);
        return time;

    }

    /**
     * 计算时间的时间差
     *
     * @param mBegin
     * @param mEnd
     * @return
     */
    public static String getTimeDifference(String mBegin, String mEnd) {
        //定义返回的字段
        String day, hour, min, sec, diff;
        // Both strings must match this pattern. The gap is end minus begin.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin = null;
        Date end = null;
        try {
            end = format.parse(mEnd);
            begin = format.parse(mBegin);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long between = end.getTime() - begin.getTime();  //得到两者的时间差
        long dSec = between / 1000; //计算相差的 秒
        // Each unit subtracts the larger units already counted: 93784 s gives 1 day, 26-24=2 h,
        // 1563-1440-120=3 min and 4 s, i.e. 1天2小时3分4秒.
        long dDay = dSec / (3600 * 24); //计算相差的 天
        long dHour = dSec / 3600 - (dDay * 24); //计算相差的 小时
        long dMin = dSec / 60 - (dDay * 24 * 60) - (dHour * 60); //计算相差的 分钟
        dSec = dSec - (dDay * 3600 * 24) - (dHour * 3600) - (dMin * 60); //计算相差的 秒
        day = dDay + "天";
        hour = dHour + "小时";
        min = dMin + "分";
        sec = dSec + "秒";
        if (dDay > 0) {
            diff = day + hour + min + sec;
            return diff;
        }
        if (dHour > 0) {
            diff = hour + min + sec;
            return diff;
        }
        if (dMin > 0) {
            diff = min + sec;
            return diff;
        } if(dSec>0){
            diff = sec;
            return diff;
        }
        // Reached when no part is positive. Equal times, for example, give 0天0小时0分0秒.
        diff = day + hour + min + sec;
        return diff;
    }

    /**
     * 获取时间差的秒数
     * @param mBegin
     * @param mEnd
     * @return
     */
    public static long getTimeDifferenceSec(String mBegin, String mEnd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin = null;
        Date end = null;
        try {
            end = format.parse(mEnd);
            begin = format.parse(mBegin);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long between = end.getTime() - begin.getTime();  //得到两者的时间差
        // Integer division drops leftover milliseconds, and the result is negative when end is
        // before begin.
        return between / 1000; //计算相差的秒数
    }

    /**
     * 判断date1是否在date2的前面,
     * date1在date2前面返回true, 否则返回false
     */
    public static boolean compareDate(String date1, String date2) {
        // Uses a minute-precision pattern. parse reads only the leading text, so any seconds in
        // the input are ignored, and two times in the same minute give false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date mDate1;
        Date mDate2;
        try {
            mDate1 = format.parse(date1);
            mDate2 = format.parse(date2);
            boolean b = mDate1.before(mDate2);
            if (b)
                return true;
            else
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, which counts as not before.
        return false;

    }

}
