/*
 * Holds the context, activity and item for a list-row view model and calls initData from its
 * constructor.
 */
package net.selnolin.speedservice.base;

import android.content.Context;

/**
 * 功能描述：封装recycleView的vm ,因为需要些统一的构造方法所必须这做的
 */

public abstract class BaseRVVM<T> {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected BaseActivity mActivity;
    protected T mT;

    public BaseRVVM(Context mContext, BaseActivity mActivity, T t) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mT = t;
        // This runs before subclass field initializers, so initData sees those fields unset.
        initData();
    }

    public abstract void initData();
}
