/*
 * Routes d, i, w and e calls to android.util.Log only when one shared static threshold allows that
 * level, so setting it once affects every caller.
 */
package net.selnolin.mobile.lib_common.log;

import android.util.Log;

/**
 * 日志：只输出级别不低于 setLogLevel 所设级别（android.util.Log 常量）的日志
 */
public class LOG {

    /**
     * The default VERBOSE lets every method log. After setLogLevel(Log.WARN), d and i are skipped
     * while w and e still log.
     */
    private static int sLogLevel = Log.VERBOSE;

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void d(String tag, String msg) {
        if (sLogLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLogLevel <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLogLevel <= Log.WARN) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sLogLevel <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }
}
