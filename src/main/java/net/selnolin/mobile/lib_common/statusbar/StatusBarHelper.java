/*
 * Colours the status bar, makes it transparent for edge-to-edge screens, and reads bar heights
 * from system dimension resources. Both setters clear FLAG_TRANSLUCENT_STATUS and add
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, because the window uses the colour from setStatusBarColor
 * only when it draws the bar background itself and the translucent flag is off.
 */
package net.selnolin.mobile.lib_common.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色、沉浸式与高度
 */
public class StatusBarHelper {

    /**
     * 设置状态栏颜色，浅色背景时状态栏图标改为深色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Weighted brightness from 0 to 1. White gives 1.0, which is above 0.8, so dark icons
            // are requested. Grey 0x808080 gives 128/255, about 0.50, so the light-status-bar bit
            // is cleared.
            double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
            // The current flags are read first, so only the light-status-bar bit changes and all
            // the other bits are kept.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(luminance > 0.8 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 内容延伸到状态栏下，状态栏透明（如启动页）
     */
    public static void fullScreenOrTransStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets steady. This call replaces every other system UI flag, including a
        // light-status-bar bit set earlier.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @param type 0 状态栏高度，其他为导航栏高度；单位 px
     */
    public static int getBarHeight(Context context, int type) {
        int resId = context.getResources().getIdentifier(type == 0 ? "status_bar_height" : "navigation_bar_height",
                "dimen", "android");
        // Returns 0 when the system does not define the resource.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
