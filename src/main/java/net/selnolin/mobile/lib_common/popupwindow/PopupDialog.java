/*
 * A PopupWindow subclass with no added behaviour. It gives PopupManager its own type to build and
 * hold.
 */
package net.selnolin.mobile.lib_common.popupwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 与PopupWindow 一样；只想用它的属性设置 方法 ；如果想修改样式或者其他具体逻辑
 * 可以改写这个类
 */
public class PopupDialog extends PopupWindow {
    public PopupDialog() {

    }

    public PopupDialog(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
