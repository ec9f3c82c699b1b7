/*
 * Debug-level logging under a fixed tag kept separate from ErrorLogger's tag.
 */
package cn.evrorio.analysis.data.common.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "TestinData";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
