/*
 * Static helpers that read the current time, convert date strings from one pattern to another,
 * turn second or millisecond timestamps into text, compare two dates and step forward over working
 * days. Each call builds its own SimpleDateFormat, so no formatter state is shared between calls;
 * patterns without a Locale use the device's default locale and time zone. Most converters catch
 * ParseException, print the stack trace and return null, while DateStrFormat hands back its input
 * and getTimeMillis returns 0.
 */
package net.selnolin.mobile.lib_common.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.selnolin.mobile.lib_common.log.LOG;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * String转Date日期格式
     */
    public static String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Log tag; only stringToDate logs through LOG, the other failure paths print stack traces.
     */
    private static final String TAG="DateUtil";

    /**
     * 按指定格式获取当前系统日期时间字符串
     * @param format 时间格式
     * @return 当前时间的字符串
     */
    public static String getCurrentDateStr(String format){
        Date date = new Date();
        // A malformed pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, which is not caught here or in the other pattern-taking
        // methods.
        DateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }
    /**
     * 获取当前系统日期字符串yyyy-MM-dd
     * @return 当前日期的字符串 yyyy-MM-dd
     */
    public static String getCurrentTime(){
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }
    /**
     * 获取当前系统日期时间字符串yyyy-MM-dd HH:mm:ss
     * @return 当前时间的字符串 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTimePrecise(){
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);
    }

    /**
     * 获取当前系统日期Date形式
     * @return 当前日期的date形式
     */
    public static Date getCurrentDate(){
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting today and parsing it back through strToDate drops the time of day, so the
        // result is midnight at the start of the current day in the default time zone; the date
        // string is also echoed to standard output.
        String strTmp = df.format(date);
        System.out.println("当前的日期==="+strTmp);
        Date resultDate = strToDate(strTmp);
        return resultDate;
    }

    /**
     * 获取当前系统日期Date形式
     * @return 当前日期的date形式
     */
    public static Date getCurrentDate(String format){
        Date date = new Date();
        DateFormat df = new SimpleDateFormat(format);
        String strTmp = df.format(date);
        System.out.println("当前的日期==="+strTmp);
        Date resultDate = strToDate(strTmp);
        return resultDate;
    }

    /**
     * 转换日期格式
     */
    public static String formatDateString(String time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        String stringTmp = null;
        try {
            // Only the date part survives, so input shaped yyyy-MM-dd HH:mm:ss comes out as
            // yyyy.MM.dd; text that does not start with that full pattern gives null.
            stringTmp = df.format(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringTmp;
    }

    public static String formatDateString2(String date){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String stringTmp = null;
        try {
            // Same conversion as formatDateString(String) but keeps the dashes, so it only trims
            // the time off.
            stringTmp = df.format(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringTmp;
    }
    /**
     * 转换为时分秒
     */
    public static String formatTimeString(String time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat df = new SimpleDateFormat("HH:mm:ss");
        String stringTmp = null;
        try {
            // Keeps just the clock part, e.g. an input ending in 14:30:05 comes out as 14:30:05
            // alone.
            stringTmp = df.format(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringTmp;
    }
    /**
     * 转换为年月日时分秒
     */
    public static String formatYMdHmsString(String time){
        // Null or empty input returns an empty string instead of reaching parse, unlike
        // formatDateString, which has no such guard.
        if(time==null||time.length()==0){
            return "";
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String stringTmp = null;
        try {
            stringTmp = df.format(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringTmp;
    }
    /**
     * 转换为年月日
     */
    public static String formatShortDateString(String time){
        if(time==null||time.length()==0){
            return "";
        }
        // DateFormat.parse reads from the start and may ignore trailing text, so a full yyyy-MM-dd
        // HH:mm:ss string is also accepted here and its time part dropped.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        String stringTmp = null;
        try {
            stringTmp = df.format(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringTmp;
    }
    /**
     * 转换为年月日时分秒中文
     */
    public static String formatChinaDateString(String time){
        if(time==null||time.length()==0){
            return "";
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Output puts Chinese unit characters between fields, e.g. a 14:30:05 time becomes
        // 14点30分05秒 after the date part.
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日HH点mm分ss秒");
        String stringTmp = null;
        try {
            stringTmp = df.format(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringTmp;
    }
    /**
     * 转换为年月日中文
     */
    public static String formatChinaDayString(String time){
        if(time==null||time.length()==0){
            return "";
        }
        // Date-only input with the same prefix rule as formatShortDateString, so a full date-time
        // string also parses.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        String stringTmp = null;
        try {
            stringTmp = df.format(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringTmp;
    }

    /**
     * 转换日期格式
     * 需要带着毫秒的
     * @param format 日期格式指示
     */
    public static String formatDateString(String time,String format){
        // The input needs a millisecond part, as in yyyy-MM-dd HH:mm:ss.SSS. Without it parsing
        // fails and null is returned.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        DateFormat df = new SimpleDateFormat(format);
        String stringTmp = null;
        try {
            stringTmp = df.format(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringTmp;
    }


    /**
     * 时间戳转换成日期格式字符串
     * @param seconds 精确到秒的时间戳
     * @return  yyyy.MM.dd
     */
    public static String longToDateString(long seconds){
        // Seconds are scaled to milliseconds, e.g. 90 becomes 90,000 ms, an instant 90 seconds
        // after the epoch, then shown in the default time zone.
        Date date = new Date(seconds*1000);
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        String stringTmp = df.format(date);
        return stringTmp;
    }
    /**
     * 时间戳转换成日期格式字符串
     * @param seconds 精确到秒的时间戳
     * @param formats 日期格式指示
     */
    public static String longToDateString(long seconds, String formats){
        Date date = new Date(seconds * 1000);
        DateFormat df = new SimpleDateFormat(formats);
        String stringTmp = df.format(date);
        return stringTmp;
    }
    /**
     * 时间戳转换成日期格式字符串
     * @param seconds 精确到毫秒的时间戳
     * @param formats 日期格式指示
     * @return  返回的是date格式化的
     */
    public static String longToDateStringNo1000(long seconds, String formats){
        // The value is used as milliseconds as is, unlike the two longToDateString overloads that
        // multiply by 1000.
        Date date = new Date(seconds);
        DateFormat df = new SimpleDateFormat(formats);
        String stringTmp = df.format(date);
        return stringTmp;
    }
    /**
     * 判断时间1是否在时间2的后面
     * @param d1 第一个时间
     * @param d2 第二个时间
     * @return 第一个时间在第二个时间后面返回true，第一个时间在第二个时间前面或者等于第二个时间返回false
     */
    public static boolean compareDate(Date d1 ,Date d2){
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);
        // Calendar.compareTo compares the millisecond instants, so equal instants give 0 and
        // return false; only a strictly later d1 returns true.
        int result = c1.compareTo(c2);
          if(result>0)
            return true;
          else
            return false;
    }

    /**
     * 把日期格式字符串转换成 Date格式
     */
    public static Date strToDate(String dateStr){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dateFront = null;
        try {
            // SimpleDateFormat is lenient unless told otherwise, so out-of-range fields roll over,
            // e.g. month 13 lands in January of the following year, instead of failing.
            dateFront = df.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFront;
    }
    /**
     * 把日期格式字符串转换成 Date格式
     * @param dateStr 需要转换的日期字符串
     * @param format 转换的格式
     */
    public static Date strToDate(String dateStr,String format){
        DateFormat df = new SimpleDateFormat(format);
        Date dateFront = null;
        try {
            // Same lenient parsing with a caller-chosen pattern; a failure gives null.
            dateFront = df.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFront;
    }
    //获取当前系统时间的年份yyyy
    public static int getCurYear(){
            Date dNow = new Date();
            SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.CHINA);
            // The yyyy field prints ASCII digits under Locale.CHINA, so parseInt reads it directly
            // as the year number.
            int yyyy = Integer.parseInt(year.format(dNow));
            return yyyy;
    }
    //获取当前的周
    public static String getCurWeek(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        StringBuilder week=new StringBuilder();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Minus one gives 1 for Monday through 6
        // for Saturday, and 0 for Sunday.
        int  weekTmp=(calendar.get(Calendar.DAY_OF_WEEK))-1;
        week.append("星期");
        switch (weekTmp){
            case 1:
                week.append("一"); break;
            case 2:
                week.append("二"); break;
            case 3:
                week.append("三"); break;
            case 4:
                week.append("四"); break;
            case 5:
                week.append("五"); break;
            case 6:
                week.append("六"); break;
            case 0:
                week.append("日"); break;
        }
        return week.toString();
    }
    //获取当前天
    public static int getCurDay(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.DATE is the day of the month, 1 to 31.
        int count=calendar.get(Calendar.DATE);
        return count;
    }
    //获取当前系统时间的月份mm
    public static int getCurMOnth(){
        Date dNow = new Date();
        SimpleDateFormat month = new SimpleDateFormat("MM", Locale.CHINA);
        // MM is zero-padded, e.g. 03, and parseInt turns that into 3, giving a value from 1 to 12.
        int MM = Integer.parseInt(month.format(dNow));
        return MM;
    }
    /**
     *
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param diff 时间单位对应的毫秒数
     * @param diffVal 比较的差值
     * @return diffVal 减去按单位计算的时间差
     */
    public static float isDiffTime(Date startDate,Date endDate,long diff,int diffVal){
        long diffTmp=endDate.getTime()-startDate.getTime();
        // Worked example: start and end 90 minutes apart with diff 3,600,000 ms (one hour) give
        // 1.5 units, and with diffVal 2 the method returns 0.5. A positive result means the gap is
        // shorter than diffVal units, a negative one longer; a diff of 0 divides a double by zero
        // and yields infinity or NaN rather than throwing.
        float result = (float) ((diffTmp*1.0)/diff) ;
        return diffVal-result;
    }

    /**
     * 提取日期中的年月日,并进行格式转换
     * @param dateStr 输入的日期数据
     * @param format 需要转换的日期格式
     * @return 转换完成的时间
     */
    public static String DateStrFormat(String dateStr, String format){
        DateFormat sdf=new SimpleDateFormat(format, Locale.CHINA);
        try {
            // Parsing and formatting with the same pattern normalizes the text, e.g. an unpadded
            // month 3 becomes 03 and trailing text after the pattern is dropped; on ParseException
            // the original string is returned unchanged, and a null input throws
            // NullPointerException at toString.
            dateStr = sdf.format(sdf.parse(dateStr.toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 日期格式转换
     * @param dateStr 要转换的日期
     * @param fromFormat 原日期格式
     * @param toFormat 转换到的日期格式
     * @return 转换过后的日期字符串
     */
    public static String DateStrFormat(String dateStr,String fromFormat,String toFormat){
        DateFormat sdfFrom=new SimpleDateFormat(fromFormat, Locale.CHINA);
        DateFormat sdfTo=new SimpleDateFormat(toFormat, Locale.CHINA);
        try {
            // Converts between two caller patterns with the same fallback: a parse failure returns
            // the input as given.
            dateStr = sdfTo.format(sdfFrom.parse(dateStr.toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  dateStr;
    }

    /**
     * 提去日期中的年月日,只适配 "yyyy-MM-dd" 格式
     * @param dateStr 输入的日期数据
     * @return 需要返回的日期字符串
     */
    public static String DateStrFormat(String dateStr){
        // Because parse ignores trailing text, a yyyy-MM-dd HH:mm:ss input comes back as just its
        // yyyy-MM-dd part.
        return DateStrFormat(dateStr,"yyyy-MM-dd");
    }

    /**
     * 获取具体时间的毫秒数
     * @param date 需要转换的时间格式"yyyy-MM-dd"
     * @return 对应时间的毫秒数
     */
    public static long getTimeMillis(String date){
        long longDate=0;
        try{
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            // The result is local midnight of that day in milliseconds; any failure, including a
            // null argument, is caught and yields 0.
            Date date1=sdf.parse(date);
             longDate =date1.getTime();
            return longDate;
        }catch (Exception e){
            System.out.println("Test-super-exception:"+e.toString());
        }
        return longDate;
    }

    //根据天数返回指定天数的日期数据yyyy.MM.dd
    public static String getDateAfter(int after){
        // Counts working days, not calendar days, through the two-argument overload.
        return getDateAfter(after,"yyyy.MM.dd");
    }
    //根据指定工作日天数返回日期
    public static String getDateAfter(int after,String format){
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();cal.setTime(new Date());
        int i=0;
        // Steps one calendar day at a time and counts only days that are not Saturday (6) or
        // Sunday (0). Example: called on a Friday with after 1, Saturday and Sunday are skipped
        // and Monday is returned; an after of 0 or less skips the loop and gives today.
        while(i<after){
            cal.add(Calendar.DATE, 1);int week=cal.get(Calendar.DAY_OF_WEEK)-1;//跳过周六周日
            if (week!=0&&week!=6){//真实天数后移
                i++;
            }
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            // Formatting and reparsing with yyyy-MM-dd resets the time to midnight, so any hour or
            // minute fields in format print as 00.
            d = sdf1.parse(sdf1.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateStr=sdf.format(d);
        return dateStr;
    }
    /**
     * date类型的数据转化为指定格式的字符串
     */
    public static String DateToString(Date source, String pattern){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern);
        return simpleDateFormat.format(source);
    }


    /**
     * 时间戳转换为自定义日期格式
     * @param source 时间戳
     * @param pattern 自定义日期格式
     * @return  返回时间字符串
     */
    public static String timeStampToString(long source, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // Like longToDateString(long, String), the source is taken as seconds and multiplied by
        // 1000.
        Date date = new Date(source*1000);
        return simpleDateFormat.format(date);
    }

    /**
     * 字符串转date
     * @param source 字符串
     * @param pattern 自定义日期格式
     * @return  Date
     */
    public static Date stringToDate(String source, String pattern){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern);
        Date date = null;
        try {
            // A failure logs through LOG and returns null instead of printing a stack trace.
            date = simpleDateFormat.parse(source);
        } catch (ParseException e) {
            LOG.e(TAG,"字符串转换日期异常");
        }
        return date;
    }

    /**
     * 当前日期 格式化得到指定格式的字符串
     */
    public static String currentFormatDate(String pattern){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date());
    }


    /**
     * 当前时间戳(秒)
     */
    public static long currentTimeStamp(){
        // Integer division drops the millisecond remainder, e.g. 1,999 ms gives 1 second, not 2.
        return System.currentTimeMillis()/1000;
    }
}
