/*
 * Base view model: both constructors store the context and activity, create the default title
 * fields, then call onCreate, which makes the child list and calls initModel then initData.
 * Subclasses supply the model and getBindData; the lifecycle hooks, back and getBindingPresenter
 * do nothing by default.
 */
package net.selnolin.speedservice.base;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import net.selnolin.speedservice.listener.life.ILifeListener;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;

/**
 * <p>
 * 功能描述：ViewModel父类，触发网络数据交互
 */
public abstract class BaseViewModel<T> implements ILifeListener {
    protected final String TAG = getClass().getSimpleName();
    protected IBindingPresenter mBindingPresenter;
    protected BaseModel      mModel;
    protected Context        mContext;
    protected BaseActivity   mActivty;
    public    ObservableField<String>  mTitle;         //默认标题
    public    ObservableInt            mTitleIsVisi;  //默认标题是否可见
    public    ObservableInt            mBackIsVisi;   //默认返回是否可见
    protected ObservableList<BaseViewModel<T>> mChildVM; //子VM集合
    protected BaseResponse<T> data;          //当前数据

    /**
     * Set only by the three-argument constructor; it stays null for view models built with the
     * two-argument one.
     */
    protected BaseFragment mFragment;

    public BaseViewModel(Context context, BaseActivity activty){
        this.mContext = context;
        this.mActivty = activty;
        this.mTitle         = new ObservableField<>("标题");
        // The title starts hidden and the back control starts visible; handleCommonTitle makes the
        // title visible.
        this.mTitleIsVisi   = new ObservableInt(View.GONE);
        this.mBackIsVisi    = new ObservableInt(View.VISIBLE);
        // Called from the constructor, so initModel and initData run before any subclass field
        // initializers.
        onCreate();
    }

    public BaseViewModel(Context context, BaseActivity activty, BaseFragment fragment){
        this.mContext = context;
        this.mActivty = activty;
        this.mFragment = fragment;
        this.mTitle         = new ObservableField<>("标题");
        this.mTitleIsVisi   = new ObservableInt(View.GONE);
        this.mBackIsVisi    = new ObservableInt(View.VISIBLE);
        onCreate();
    }

    /**
     * 初始化工作，在onCreate中于initModel之后调用
     */
    protected void initData() {

    }

    /**
     * 初始化VM对应的Model在子类去具体实现
     */
    public abstract void initModel();

    @Override
    public void onCreate() {
        // Each call replaces the child list, so calling onCreate again drops any children already
        // added.
        this.mChildVM = new ObservableArrayList<>();
        initModel();
        initData();
    }

    /**
     * 通用绑定方法去触发点击事件
     */
    public IBindingPresenter getBindingPresenter(){
        // Returns null by default; a subclass overrides it to supply a presenter.
        return null;
    }

    /**
     * 触发数据绑定
     * 当前页数据有两种绑定请求，一种是带页数，一种是不带页数的数据请求,由子类根据需求实现
     */
    public abstract void getBindData(IHttpRequestListener<T> requestListener);

    /**
     * 点击返回做销毁前台Activity
     */
    public void back(){

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    public BaseModel getModel() {
        return mModel;
    }


    /**
     * 设置默认标题内容并显示标题
     */
    public void handleCommonTitle(String title) {
        // Both fields are observable, so bound views update as soon as these are set.
        mTitle.set(title);
        mTitleIsVisi.set(View.VISIBLE);
    }
}
