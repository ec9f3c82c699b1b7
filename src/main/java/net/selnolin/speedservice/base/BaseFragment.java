/*
 * Base for the app's fragments: onAttach caches the host BaseActivity and the context, and
 * onCreateView inflates the subclass layout with data binding, sets the status bar colour, creates
 * the view model and binds it before initView. On both onStop and onDestroy it stops each order
 * voice in MyApp's list that is playing and calls the view model's onDestroy. Permission requests
 * use AndPermission on the fragment with the host activity's request codes, and a denial finishes
 * the host activity.
 */
package net.selnolin.speedservice.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import net.selnolin.mobile.lib_common.media.MediaPlayerHelper;
import net.selnolin.mobile.lib_common.statusbar.StatusBarHelper;
import net.selnolin.speedservice.MyApp;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;

public abstract class BaseFragment extends RxFragment{

    protected ViewDataBinding binding;
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected BaseActivity mActivity;
    protected BaseFragment mFragment;
    protected BaseViewModel mVM;

    protected boolean fitsSystemWindow = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFragment   = this;
        // The host must be a BaseActivity or this cast throws ClassCastException; mActivity is
        // used later for request codes, the status bar and the fragment manager.
        mActivity   = (BaseActivity) mFragment.getActivity();
        mContext    = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(null != mVM){
            mVM.onCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 帮助类在setContentView()或inflate()之后调用
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        // Runs each time the view is created, so a view rebuilt from the back stack gets the
        // colour again.
        StatusBarHelper.setStatusBarColor(mActivity, mContext.getResources().getColor(R.color.common_color));

        // Unlike BaseActivity, there is no -1 check here, so subclasses must return a real layout
        // id and variable id.
        mVM = initCurrentViewModel();
        binding.setVariable(getVariableId(), mVM);
        // initView runs once the binding holds the view model and before the root view is returned
        // for attachment.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        //停止列表中正在播放的语音
        List<OrderVoiceVM> orderVoiceVMList = MyApp.getInstance().getOrderVoiceVMList();
        for(int i = 0; i<orderVoiceVMList.size();i++){
            OrderVoiceVM orderVoiceVM = orderVoiceVMList.get(i);
            MediaPlayerHelper mediaPlayerHelper = orderVoiceVM.getMediaPlayerHelper();
            // Only players reporting isPlaying are touched; idle entries keep their animation
            // state.
            if(mediaPlayerHelper.isPlaying()){
                //重置动画
                orderVoiceVM.mVoiceAnim.set(-1);
                orderVoiceVM.onStop();
            }
        }

        if(mVM != null){
            mVM.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //停止列表中正在播放的语音
        List<OrderVoiceVM> orderVoiceVMList = MyApp.getInstance().getOrderVoiceVMList();
        for(int i = 0; i<orderVoiceVMList.size();i++){
            OrderVoiceVM orderVoiceVM = orderVoiceVMList.get(i);
            MediaPlayerHelper mediaPlayerHelper = orderVoiceVM.getMediaPlayerHelper();
            if(mediaPlayerHelper.isPlaying()){
                //重置动画
                orderVoiceVM.mVoiceAnim.set(-1);
                // Same loop as in onStop, except the voice model gets onDestroy instead of onStop.
                orderVoiceVM.onDestroy();
            }
        }

        if(mVM != null){
            mVM.onDestroy();
        }
    }

    /**
     *  通过此函数可以找到当前可见的Fragment
     *  1、使用fragmentTransaction.hide隐藏Fragment
     *  2、当fragmentTransaction一次有多个fragment之间的转换时候，需要自己拿到可见的fragment
     * @return 当前可见的Fragment，没有则返回null
     */
    public Fragment getVisibleFragment(){
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Returns the first visible fragment in the manager's list order, skipping null entries;
        // an empty list or no visible fragment gives null. The host's manager is used, so the
        // result may be this fragment or a sibling, not a child.
        for(Fragment fragment : fragments){
            if(fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    /* 下面是有关Android6.+检查权限的代码 */

    /** 检查权限  */
    public void checkPermission(String... permission) {
        // The request is made on the fragment but with the host's REQUEST_CODE_DEFAULT, so the
        // codes match those used by BaseActivity.
        AndPermission.with(mFragment)
                .requestCode(mActivity.REQUEST_CODE_DEFAULT)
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
            if(AndPermission.hasAlwaysDeniedPermission(mFragment, deniedPermissions)) {
                // Shown only for a permanent denial, using the host's REQUEST_CODE_SETTING.
                AndPermission.defaultSettingDialog( mFragment, mActivity.REQUEST_CODE_SETTING)
                        .show();
            }
            // A denial closes the whole host activity, not just this fragment.
            mActivity.finish();
        }
    };

    /**
     * Empty hook for subclasses, called with the list of granted permissions.
     */
    protected void permissionGrant(int requestCode, List<String> grantPermissions) {
    }

    public BaseViewModel getVM() {
        return mVM;
    }

    protected abstract void initView();

    @LayoutRes
    protected abstract int getLayoutResId();

    public abstract int getVariableId();

    protected abstract BaseViewModel initCurrentViewModel();

}
