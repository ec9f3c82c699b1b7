/*
 * Keeps the Application in a static field; getContext returns null until init has run.
 */
package net.selnolin.mobile.lib_common.toast;

import android.app.Application;
import android.content.Context;

/**
 * 保存 Application，供不带 context 的工具（ToastUtils）使用。需在 Application.onCreate 中 init。
 */
public class Utils {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Context getContext() {
        return sApp;
    }
}
