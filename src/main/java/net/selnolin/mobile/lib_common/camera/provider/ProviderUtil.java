/*
 * Builds an authority string by appending .provider to the calling app's package name, e.g. a.b
 * gives a.b.provider.
 */
package net.selnolin.mobile.lib_common.camera.provider;

import android.content.Context;

/**
 * 提供"${applicationId}.provider"常量
 */
public class ProviderUtil {
    /**
     * "${applicationId}.provider"常量
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
