/*
 * On each broadcast it is registered for, it asks NetWorkUtil for the current network type and
 * passes it to the single listener given at construction. The intent's contents are never read.
 */
package net.selnolin.speedservice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.selnolin.mobile.lib_common.network.NetWorkUtil;
import net.selnolin.speedservice.listener.network.INetChangeListener;

/**
 * 网络状态变化广播，把当前网络类型回调给监听者
 */
public class NetWorkReceiver extends BroadcastReceiver {

    /**
     * Must be non-null, because onReceive calls it without a check.
     */
    private INetChangeListener mNetChangeListener;

    public NetWorkReceiver(INetChangeListener netChangeListener) {
        mNetChangeListener = netChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mNetChangeListener.onChangeListener(NetWorkUtil.getNetWorkType(context));
    }
}
