/*
 * Chooses a view size from a MeasureSpec and a preferred default size.
 */
package net.selnolin.mobile.lib_common.widget;

import android.view.View;

/**
 * 按 MeasureSpec 计算尺寸
 */
public class MeasureSpecHelper {

    /**
     * EXACTLY 取规格尺寸，AT_MOST 取两者较小值，UNSPECIFIED 取 defaultSize
     */
    public static int getChildSize(int defaultSize, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // Example with defaultSize 200: EXACTLY 300 gives 300, AT_MOST 150 gives 150, AT_MOST 500
        // gives 200, and UNSPECIFIED gives 200.
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                return size;
            case View.MeasureSpec.AT_MOST:
                return Math.min(defaultSize, size);
            default:
                return defaultSize;
        }
    }
}
