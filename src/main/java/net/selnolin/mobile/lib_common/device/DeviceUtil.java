/*
 * Returns Build.MODEL, the model name set by the device maker.
 */
package net.selnolin.mobile.lib_common.device;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 设备型号，如 "16 X"
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
