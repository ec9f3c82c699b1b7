/*
 * String checks for form input: emptiness (blank text and the word null also count as empty, with
 * a toast on request), presence of listed punctuation characters, and presence of emoji code
 * points.
 */
package net.selnolin.speedservice.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

import net.selnolin.mobile.lib_common.toast.ToastUtils;

/**
 * 字符串判空及非法字符校验
 */
public class StringNullUtil {

    // 地址中不允许出现的特殊字符
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[`~!@$%^&*=|{}':;\\[\\]<>/?\\\\！￥…（）—【】‘；：”“’？]");

    /**
     * 为空时提示 msg 并返回 true
     */
    public static boolean checkStringEmpty(String str, String msg) {
        // Returns true to tell the caller to stop; the toast appears only in that case.
        if (isEmptyOrNull(str)) {
            ToastUtils.showShortToast(msg);
            return true;
        }
        return false;
    }

    /**
     * null、空白或 "null" 都算空
     */
    public static boolean isEmptyOrNull(String str) {
        // TextUtils.isEmpty(str) runs first so a null string never reaches trim(); for example "
        // NULL " trims to "NULL" and counts as empty.
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim()) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 是否包含特殊字符
     */
    public static boolean isSpecialChar(String str) {
        return SPECIAL_CHAR.matcher(str).find();
    }

    /**
     * 是否包含表情符号（包含时返回 true）
     */
    public static boolean noContainsEmoji(String str) {
        // Steps by code point rather than by char, so an emoji stored as a surrogate pair is
        // tested whole: for "a" followed by U+1F600, index 0 is 'a', index 1 yields 0x1F600 and
        // the method returns true.
        for (int i = 0; i < str.length(); ) {
            int codePoint = str.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 表情、符号和象形文字
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号、装饰符号
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)  // 杂项技术符号
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)  // 箭头及几何图形
                || codePoint == 0x200D || codePoint == 0xFE0F;   // 组合符、变体选择符
    }
}
