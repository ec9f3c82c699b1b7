/*
 * Sends SDK errors and notes to logcat under one tag: log writes at error level, logException and
 * logWarning at warn level, and logMessage at info.
 */
package cn.evrorio.analysis;

import android.util.Log;

/**
 * SDK内部错误日志
 */
public class ErrorLogger {

    private static final String TAG = "TestinAB";

    public static void log(Throwable t) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void logException(Throwable t) {
        Log.w(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void logMessage(String msg) {
        Log.i(TAG, msg);
    }

    public static void logWarning(String msg) {
        Log.w(TAG, msg);
    }
}
