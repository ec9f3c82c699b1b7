/*
 * Base for reusable page parts that own a data binding and an optional view model and pass
 * lifecycle events on to it. Both onCreateView variants store the binding first and then call
 * initParam, initCurrentViewModel, initView and initData in that order, so a subclass can cast the
 * binding in initParam and use it in the later steps. Each lifecycle method calls mVM only when it
 * is not null, so a part whose initCurrentViewModel returns null gets no forwarding from here.
 */
package net.selnolin.speedservice.ui.view.part;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.life.ILifeListener;

/**
 * 如果是fragment中的页面元素，就传入fragment 为fragment的v
 */

public abstract class BasePart implements ILifeListener {

    protected final String TAG = getClass().getSimpleName();

    // 上下文
    protected Context mContext;

    //所在的activity
    protected BaseActivity mActivity;
    // 所属的fragment，有可能为空
    protected BaseFragment mFragment;
    // 父view
    protected ViewGroup mParent;
    // 当前的BasePart中包含的dataBinding
    protected ViewDataBinding mViewDataBinding;

    protected BaseViewModel mVM;

    /**
     * With this constructor mFragment stays null; the pop-up subclasses then anchor their pop-ups
     * on the activity's decor view.
     */
    public BasePart(Context context, BaseActivity baseActivity) {
        mContext = context;
        mActivity = baseActivity;
    }

    public BasePart(Context context, BaseActivity baseActivity, BaseFragment fragment) {
        mContext = context;
        mActivity = baseActivity;
        mFragment = fragment;
    }

    /**
     * Takes a binding the caller already has, so nothing is inflated and no view is returned.
     */
    public void onCreateView(ViewDataBinding ViewBinding) {
        mViewDataBinding = ViewBinding;
        initParam();
        mVM = initCurrentViewModel();
        initView();
        initData();
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params; the caller must add
     * the returned root to a parent itself.
     */
    public View onCreateView(int layoutId, ViewGroup parent) {
        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        initParam();
        mVM = initCurrentViewModel();
        initView();
        initData();
        return mViewDataBinding.getRoot();
    }

    /**
     * May return null; the lifecycle methods below then do nothing.
     */
    protected abstract BaseViewModel initCurrentViewModel();

    public void initParam() {
    }

    public void initView() {

    }

    public void initData() {

    }

    @Override
    public void onCreate() {
        if (mVM != null) {
            mVM.onCreate();
        }
    }

    @Override
    public void onStart() {
        if (mVM != null) {
            mVM.onStart();
        }
    }

    @Override
    public void onResume() {
        if (mVM != null) {
            mVM.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mVM != null) {
            mVM.onPause();
        }
    }

    @Override
    public void onStop() {
        if (mVM != null) {
            mVM.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (mVM != null) {
            mVM.onDestroy();
        }
    }

}
