/*
 * Counts activities that are started but not yet stopped, and reports to the listener when that
 * count leaves zero (switchForeground) or returns to zero (switchBackground). Only the start and
 * stop callbacks act; the others are empty. Exceptions from the listener are printed and swallowed
 * so they never escape the lifecycle callback.
 */
package cn.evrorio.analysis.data.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import cn.evrorio.analysis.data.common.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 判断Activity的显示状态，监听SDK API >= 14
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TestinActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private AtomicInteger startCount;
    private AppDisplayStateListener listener;

    /**
     * A null listener is allowed; the notifications are then skipped.
     */
    public TestinActivityLifecycleCallbacks(AppDisplayStateListener listener) {
        this.listener = listener;
        startCount = new AtomicInteger();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // Checked before incrementing, so only the move from zero notifies: A starts (0 to 1,
            // foreground), then B starts (1 to 2, no call).
            if (startCount.get() == 0) {
                LogUtils.d("switch to foreground!");
                if (listener != null) {
                    listener.switchForeground(activity);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Outside the try, so the count still rises when the listener throws and stays balanced
        // with the stops.
        startCount.incrementAndGet();
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            // Decrement first: with A and B started, stopping B leaves 1 with no call, and
            // stopping A leaves 0 and calls switchBackground.
            startCount.decrementAndGet();
            if (startCount.get() == 0) {
                LogUtils.d("switch to background!");
                if (listener != null) {
                    listener.switchBackground(activity);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {}

    /**
     * 提供Activity的显示状态监听
     */
    public interface AppDisplayStateListener {
        public void switchForeground(Activity activity);

        public void switchBackground(Activity activity);
    }
}
