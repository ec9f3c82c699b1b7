/*
 * Process-wide static settings with no synchronization; fields read as null or false until
 * assigned, except sdkVersion, which starts at "1.0".
 */
package cn.evrorio.analysis;

import android.content.Context;

/**
 * SDK全局配置，由 TestinDataApi.init 设置
 */
public class AppConfig {
    /** application context */
    public static Context context;
    public static String appKey;
    public static String sdkVersion = "1.0";
    /** 是否处于调试版本 */
    public static boolean debugging;
    /** 是否允许调试 */
    public static boolean debugAllowed;
}
