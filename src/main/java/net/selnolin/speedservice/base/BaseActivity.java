/*
 * Base for the app's activities: onCreate registers the activity with ActivityHelper and sets the
 * window, orientation and status bar. It then asks the subclass for its view model, layout and
 * binding variable id and binds them before calling initParam and initView. A network-change
 * receiver is registered in every onResume and unregistered in onPause, and the view model gets
 * onStop and onDestroy from the matching activity callbacks. BugOutApi receives resume, pause and
 * touch events. Runtime permissions go through AndPermission with one shared listener that hands
 * grants to permissionGrant and finishes the activity on a denial.
 */
package net.selnolin.speedservice.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.EditText;

import cn.evrorio.analysis.bug.BugOutApi;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import net.selnolin.mobile.lib_common.activity.ActivityHelper;
import net.selnolin.mobile.lib_common.network.NetWorkUtil;
import net.selnolin.mobile.lib_common.statusbar.StatusBarHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.listener.network.INetChangeListener;
import net.selnolin.speedservice.receiver.NetWorkReceiver;
import net.selnolin.speedservice.utils.ScreenReceiverHelper;
import net.selnolin.speedservice.utils.ShakeHelper;

/**
 * <p>
 * 基Activity，抽象方法子类重写实现，此处做基本设置和抽象
 */
public abstract class BaseActivity extends RxAppCompatActivity implements INetChangeListener{
    protected final String TAG = getClass().getSimpleName();
    protected ViewDataBinding binding;
    protected Context   mContext;
    protected BaseActivity mActivity;
    protected BaseViewModel mVM;
    private AlertDialog mDialog;
    /**
     * Non-null only between registerNetReceiver and the next onPause or onDestroy; the null checks
     * there rely on this, so a receiver already unregistered in onPause is not unregistered again
     * in onDestroy, which Android would reject with an exception.
     */
    private NetWorkReceiver mNetworkReceiver;
    /**
     * Request code for every permission request made here, and also by BaseFragment through its
     * host activity.
     */
    public   final int  REQUEST_CODE_DEFAULT    = 100;
    /**
     * Request code given to the library's settings dialog that is shown after a permanent denial.
     */
    public   final int  REQUEST_CODE_SETTING    = 300;
    private ScreenReceiverHelper mScreenReceiverHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same constant is passed as the flag value and as the mask, so only that one bit of
        // the window flags is changed.
        getWindow().setFlags(FLAG_HOME_KEY_DISPATCHED , FLAG_HOME_KEY_DISPATCHED);

        mContext    = this;
        mActivity   = this;

        // Added here and removed in onDestroy, so ActivityHelper holds each instance for as long
        // as it lives.
        ActivityHelper.getInstance().addActivity(mActivity);
        // Must run before the content view is set below, since Android rejects
        // requestWindowFeature after setContentView.
        setWindowFeature();//设置窗口风格
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置强制竖屏
        setStatusAndNavigation();

        // The view model is built before the binding so that setVariable below receives it; a
        // subclass returns -1 from getLayoutResId or getVariableId to skip that step.
        mVM = initCurrentViewModel();
        if(getLayoutResId() !=  -1){
            binding = DataBindingUtil.setContentView(mActivity, getLayoutResId());
        }

        //业务相关
        if(getVariableId() != -1){
            // binding is only created when a layout id was given, so a subclass that returns a
            // variable id must also return a layout id.
            binding.setVariable(getVariableId(), mVM);
        }

        // Both hooks run last, after binding and mVM are set, so subclasses can use them inside.
        initParam(savedInstanceState);
        initView();
    }

    protected void initParam(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        BugOutApi.onResume(this);

        // Registered on each resume and unregistered on each pause, so network broadcasts reach
        // the activity only while it is in the foreground.
        registerNetReceiver();
    }

    public void registerNetReceiver() {
        //注册网络变换监听广播
        mNetworkReceiver = new NetWorkReceiver(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        // Connectivity changes, Wi-Fi on/off changes and Wi-Fi connection state changes all
        // deliver to the same receiver.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mActivity.registerReceiver(mNetworkReceiver, intentFilter);
    }

    @Override
    public void onChangeListener(NetWorkUtil.NetWorkType netWorkType) {
        switch (netWorkType) {

        }
    }

    private void setWindowFeature(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
    }

    private void setStatusAndNavigation(){
        StatusBarHelper.setStatusBarColor(mActivity, mContext.getResources().getColor(R.color.common_color));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销网络状态监听广播
        if (mNetworkReceiver != null) {
            // Reached only when onPause has not already unregistered and cleared the receiver.
            mActivity.unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }

        if(mVM != null){
            // The view model is told to tear down before the activity is removed from
            // ActivityHelper.
            mVM.onDestroy();
        }

        ActivityHelper.getInstance().removeActivity(mActivity);
    }

    public BaseViewModel getVM() {
        return mVM;
    }

    /**
     *  输入框内容无效时抖动提示，清空内容并重新获取焦点
     */
    public void handleEtEmpty(EditText editText) {
        // The shake signals the invalid input; the text is cleared and focus and focusable flags
        // are restored so the user can type again at once.
        ShakeHelper.shake(editText);
        editText.setText("");
        editText.requestFocus();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    public void resetToolbar(CommonToolbarBinding commonToolbarBinding){
        commonToolbarBinding.idTlCommon.setBackgroundResource(R.color.common_color);
        commonToolbarBinding.idIvBackToolbar.setImageResource(R.mipmap.back);
        commonToolbarBinding.idTvTitleToolbar.setTextColor(Color.WHITE);
    }

    /* 下面是有关Android6.+检查权限的代码 */

    /** 检查权限  */
    public void checkPermission(String... permission) {
        // Results arrive in listener rather than in onRequestPermissionsResult, and every request
        // uses REQUEST_CODE_DEFAULT, so that is the code permissionGrant receives.
        AndPermission.with(mActivity)
                .requestCode(REQUEST_CODE_DEFAULT)
                .callback(listener)
                .permission(permission)
                .send();
    }

    /**  统一处理权限请求结果。*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 授权结果由AndPermission的PermissionActivity回调给listener。
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 回调监听。
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            permissionGrant(requestCode, grantPermissions);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if(AndPermission.hasAlwaysDeniedPermission(mActivity, deniedPermissions)) {
                // The settings dialog appears only when the library reports a permission as
                // permanently denied; for an ordinary denial nothing is shown.
                AndPermission.defaultSettingDialog( mActivity, REQUEST_CODE_SETTING)
                        .show();
            }
            // Runs on every denial, whether or not the dialog was shown, so the activity closes
            // after any failed request.
            mActivity.finish();
        }
    };

    /**
     * Empty hook; subclasses override it to go on once the requested permissions are granted.
     */
    protected void permissionGrant(int requestCode, List<String> grantPermissions) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        BugOutApi.onPause(this);
        //注销网络状态监听广播，onResume中重新注册
        if (mNetworkReceiver != null) {
            // Clearing the field lets onResume register a fresh receiver and makes the check in
            // onDestroy skip it.
            mActivity.unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mVM != null){
            // Of the view model's lifecycle hooks, this class calls only onStop and onDestroy.
            mVM.onStop();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // BugOutApi sees every touch before normal dispatch; the value returned is the framework's
        // own.
        BugOutApi.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    public abstract int getVariableId();

    protected abstract BaseViewModel initCurrentViewModel();

    protected abstract void initView();

    public static final int FLAG_HOME_KEY_DISPATCHED = Integer.MIN_VALUE;//0x80000000 因为这个没有暴露出来，所以要单独定义
}
