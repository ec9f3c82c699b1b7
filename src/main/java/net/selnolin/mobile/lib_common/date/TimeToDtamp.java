/*
 * Converts formatted date-time text to epoch milliseconds.
 */
package net.selnolin.mobile.lib_common.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期字符串与时间戳互转
 */
public class TimeToDtamp {

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的日期转为毫秒时间戳字符串
     */
    public static String dateToStamp(String date) throws ParseException {
        // The text is parsed in the device's default time zone, so the same string gives different
        // stamps in different zones; text in another format throws ParseException.
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime());
    }
}
