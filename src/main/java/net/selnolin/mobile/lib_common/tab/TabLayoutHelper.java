/*
 * Sets the same left and right margins on every tab view of a TabLayout.
 */
package net.selnolin.mobile.lib_common.tab;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * TabLayout 辅助
 */
public class TabLayoutHelper {

    /**
     * 给每个 tab 左右留出边距（px），tab 与指示器随之变窄
     */
    public static void setTabWidth(TabLayout tabLayout, int leftMargin, int rightMargin) {
        // TabLayout 的第一个子 view 是承载各 tab 的横向 LinearLayout
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        // Only tabs that already exist are changed, and tabs added later keep their default
        // margins, so call this after the tabs are added.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            // The cast works because the tab strip is a LinearLayout. setLayoutParams triggers a
            // new layout with the margins.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.leftMargin = leftMargin;
            params.rightMargin = rightMargin;
            tabView.setLayoutParams(params);
        }
        // Redraws the strip, whose indicator follows the now narrower tabs.
        tabStrip.invalidate();
    }
}
