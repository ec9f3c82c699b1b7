/*
 * Sorts the active connection into wifi, mobile or none.
 */
package net.selnolin.mobile.lib_common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtil {

    public enum NetWorkType {
        NETWORK_WIFI, NETWORK_MOBILE, NETWORK_NO
    }

    /**
     * 当前网络类型（无连接为 NETWORK_NO）
     */
    public static NetWorkType getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network are both treated as no
        // network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetWorkType.NETWORK_NO;
        }
        // Any connected type other than wifi, for example ethernet, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkType.NETWORK_WIFI : NetWorkType.NETWORK_MOBILE;
    }
}
