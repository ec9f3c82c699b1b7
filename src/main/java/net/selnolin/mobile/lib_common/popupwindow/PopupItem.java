/*
 * Mutable settings holder. Each setter returns this, so a configuration can be written as one
 * chained expression, and any field left unset keeps its Java default of 0, false or null.
 */
package net.selnolin.mobile.lib_common.popupwindow;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupManager 创建 PopupDialog 时读取的配置
 */
public class PopupItem {

    // 布局 id，customView 为空时使用
    private int contentViewId;
    private View customView;
    /**
     * Width and height are stored exactly as given, with no check. They stay 0 unless set, and
     * negative values such as ViewGroup.LayoutParams.WRAP_CONTENT are kept unchanged.
     */
    private int vWidth;
    private int vHeight;
    /**
     * Null unless setBgDrawable is called.
     */
    private Drawable bgDrawable;
    // 内容 view 的透明度，0 表示不设置
    private float bgAlpha;
    private int animStyle;
    /**
     * clickable, outsideCancel and fouse are all false unless their setters are called.
     */
    private boolean clickable;
    private boolean outsideCancel;
    private boolean fouse;
    private View.OnTouchListener touchInterceptor;
    private View.OnTouchListener touchListener;
    /**
     * Null unless setDismissListener is called.
     */
    private PopupWindow.OnDismissListener dismissListener;

    public int getContentViewId() {
        return contentViewId;
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Returns the same instance, as every setter here does, so calls chain: new
     * PopupItem().setvWidth(w).setvHeight(h).
     */
    public PopupItem setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public int getvWidth() {
        return vWidth;
    }

    public PopupItem setvWidth(int vWidth) {
        this.vWidth = vWidth;
        return this;
    }

    public int getvHeight() {
        return vHeight;
    }

    public PopupItem setvHeight(int vHeight) {
        this.vHeight = vHeight;
        return this;
    }

    public Drawable getBgDrawable() {
        return bgDrawable;
    }

    public PopupItem setBgDrawable(Drawable bgDrawable) {
        this.bgDrawable = bgDrawable;
        return this;
    }

    public float getBgAlpha() {
        return bgAlpha;
    }

    public int getAnimStyle() {
        return animStyle;
    }

    public boolean isClickable() {
        return clickable;
    }

    public PopupItem setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public boolean isOutsideCancel() {
        return outsideCancel;
    }

    public PopupItem setOutsideCancel(boolean outsideCancel) {
        this.outsideCancel = outsideCancel;
        return this;
    }

    public boolean isFouse() {
        return fouse;
    }

    public PopupItem setFouse(boolean fouse) {
        this.fouse = fouse;
        return this;
    }

    public View.OnTouchListener getTouchInterceptor() {
        return touchInterceptor;
    }

    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    public PopupWindow.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public PopupItem setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }
}
