/*
 * Format checks for phone number, password and verification code, each a fixed regex handed to the
 * two-argument isVerCode.
 */
package net.selnolin.speedservice.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、密码、验证码格式校验
 */
public class VerifyUtils {

    private static final String MOBILE_REG = "^1[3-9]\\d{9}$";      // 大陆手机号
    private static final String PWD_REG = "^[0-9A-Za-z]{6,16}$";     // 6-16位字母或数字
    private static final String VER_CODE_REG = "^(\\d{4}|\\d{6})$";  // 4位或6位数字

    public static boolean isMobilePhone(String mobile) {
        return isVerCode(mobile, MOBILE_REG);
    }

    public static boolean isPwd(String pwd) {
        return isVerCode(pwd, PWD_REG);
    }

    public static boolean isVerCode(String verCode) {
        return isVerCode(verCode, VER_CODE_REG);
    }

    /**
     * 按 regex 校验
     */
    public static boolean isVerCode(String verCode, String regex) {
        // Null or empty gives false before any regex runs; Pattern.matches needs the whole string
        // to match, so "12345" fails VER_CODE_REG, being neither 4 nor 6 digits.
        return !TextUtils.isEmpty(verCode) && Pattern.matches(regex, verCode);
    }
}
