/*
 * Base class for custom views. Every constructor funnels into the three-argument one, which reads
 * styled attributes through the two subclass hooks.
 */
package net.selnolin.mobile.lib_common.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义 View 基类：构造时按 getAttrs() 读取自定义属性交给 initAttrs()
 */
public abstract class BaseView extends View {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected int mWidth;
    protected int mHeight;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // getAttrs and initAttrs run inside this superclass constructor, before the subclass's
        // field initializers. Subclass fields are not yet set here, and a field given a value in
        // initAttrs is overwritten if the subclass declares an initializer for it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, getAttrs(), defStyle, 0);
        initAttrs(typedArray);
        // The array is recycled right after initAttrs, so subclasses must copy values out and must
        // not keep the TypedArray.
        typedArray.recycle();
    }

    /**
     * 自定义属性数组，如 R.styleable.ScanView
     */
    protected abstract int[] getAttrs();

    protected abstract void initAttrs(TypedArray typedArray);
}
