/*
 * Receives the new network type whenever the network state changes.
 */
package net.selnolin.speedservice.listener.network;

import net.selnolin.mobile.lib_common.network.NetWorkUtil;

/**
 * 监听网络状态改变
 */

public interface INetChangeListener {
    void onChangeListener(NetWorkUtil.NetWorkType netWorkType);
}
