/*
 * Base class for custom view groups. It uses the same constructor pattern as BaseView, caches the
 * screen size in pixels, and overrides the layout-param factories so children carry
 * MarginLayoutParams, which lets subclass measure and layout code cast to read margins.
 */
package net.selnolin.mobile.lib_common.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import net.selnolin.mobile.lib_common.display.DisplayUtil;

/**
 * 自定义 ViewGroup 基类：构造时读取自定义属性；子 view 使用 MarginLayoutParams。
 */
public abstract class BaseViewGroup extends ViewGroup {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    // 测量时累计的宽高
    protected int mTotalWidth;
    protected int mTotalHeight;

    //整个屏幕的宽高
    protected int mScreenWidth;
    protected int mScreenHeight;

    public BaseViewGroup(Context context) {
        this(context, null);
    }

    public BaseViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Read once, in pixels, at construction; nothing here refreshes these values after a
        // configuration change.
        mScreenWidth = DisplayUtil.getScreenWidth(context);
        mScreenHeight = DisplayUtil.getScreenHeight(context);
        // As in BaseView, initAttrs runs before the subclass's field initializers.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, getAttrs(), defStyle, 0);
        initAttrs(typedArray);
        typedArray.recycle();
    }

    protected abstract int[] getAttrs();

    protected abstract void initAttrs(TypedArray typedArray);

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used for children inflated from XML, so their layout_margin attributes are read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params: wrap_content in both directions and zero
        // margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Copies only the width and height of p; the margins start at 0.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // A false result makes ViewGroup convert the child's params through
        // generateLayoutParams(p) when the child is added.
        return p instanceof MarginLayoutParams;
    }
}
