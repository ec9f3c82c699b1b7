package net.selnolin.mobile.lib_common.math;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalculateUtil {

    /**
     * DecimalFormat patterns: "#0.00" turns 2.346 into "2.35", and 0.5 into "0.50".
     */
    public static final String ONE_PATTERN = "#0.0";
    public static final String TWO_PATTERN = "#0.00";

    /**
     * 按 pattern 格式化小数
     *
     * @param price 价格
     * @return
     */
    public static float formatData(float price, String pattern) {
        // Float.parseFloat needs '.' as the decimal separator, so the symbols are Locale.US's
        // whatever the default locale.
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(price));
    }

    /**
     * 按 pattern 格式化小数
     *
     * @param price 价格
     * @return
     */
    public static String formatDataStr(float price, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(price);
    }

    /**
     * 按 pattern 格式化小数
     *
     * @param price 价格
     * @return
     */
    public static float formatData(double price, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(price));
    }

    /**
     * 按 pattern 格式化小数
     *
     * @param price 价格
     * @return
     */
    public static String formatDataStr(double price, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(price);
    }

    /**
     * 按 String.format 的 pattern 格式化小数
     *
     * @param str 数字字符串
     * @return
     */
    public static String formatDataStr(String str, String pattern) {
        // The pattern is a String.format pattern such as "%.2f", not a DecimalFormat pattern. A
        // non-numeric str throws NumberFormatException.
        return String.format(pattern, Double.parseDouble(str));
    }

    /**
     * 转为保留三位小数的 BigDecimal(多余位数直接舍去)
     *
     * @param str 数字字符串
     * @return
     */
    public static BigDecimal formatData(String str) {
        BigDecimal bigDecimal = new BigDecimal(str);
        // ROUND_DOWN truncates toward zero: "1.2349" becomes 1.234, "-1.2349" becomes -1.234, and
        // "5" becomes 5.000.
        bigDecimal = bigDecimal.setScale(3, BigDecimal.ROUND_DOWN);
        return bigDecimal;
    }


    public static BigDecimal str2BigDecimal(String str, int decimal) {
        BigDecimal bigDecimal = new BigDecimal(str);
        // This truncates the same way to the caller's scale, so "12.789" with decimal 1 becomes
        // 12.7.
        bigDecimal = bigDecimal.setScale(decimal, BigDecimal.ROUND_DOWN);
        return bigDecimal;
    }

    /**
     * obj + obj2
     *
     * @param obj
     * @return
     */
    public static double add(BigDecimal obj, BigDecimal obj2) {
        // The sum is exact in BigDecimal, and precision can only be lost in the final
        // doubleValue().
        return obj.add(obj2).doubleValue();
    }

    /**
     * obj - obj2
     *
     * @param obj
     * @return
     */
    public static double sub(BigDecimal obj, BigDecimal obj2) {
        return obj.subtract(obj2).doubleValue();
    }

      /**
     * 是否为最多两位小数的非负数字
     */
    public static boolean isNumber(String str){
        // Matches "0", "12.34" and "12.", but rejects "01", "-1" and "1.234". A null str throws.
        String regex = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern pattern = Pattern.compile(regex);
        Matcher match= pattern.matcher(str);
        return match.matches();
    }

}
