/*
 * Login screen backed by a LoginVM created in initCurrentViewModel; the activity itself only
 * colours the status bar white and turns two integer flags of the view model into feedback on the
 * phone and password fields. initView casts the base binding and view model, then listens on
 * mEtPhoneShake and mEtPwdShake, calling handleEtEmpty on the matching field whenever a flag
 * changes to anything but -1.
 */
package net.selnolin.speedservice.ui.view.activity.loginregister;

import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Bundle;

import net.selnolin.mobile.lib_common.statusbar.StatusBarHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityLoginBinding;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.LoginVM;

/**
 * 登录页：登录、注册、忘记密码都交给LoginVM，输入为空时抖动对应输入框
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding mActivityLoginBinding;
    private LoginVM mLoginVM;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        StatusBarHelper.setStatusBarColor(mActivity, mContext.getResources().getColor(R.color.white));
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        return new LoginVM(mContext, mActivity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public int getVariableId() {
        return 13;
    }

    @Override
    protected void initView() {
        // These casts hold only while getLayoutResId names activity_login, whose generated binding
        // is ActivityLoginBinding, and initCurrentViewModel returns a LoginVM.
        mActivityLoginBinding = (ActivityLoginBinding) binding;
        mLoginVM = (LoginVM) mVM;
        // 手机号为空时抖动
        mLoginVM.mEtPhoneShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // ObservableInt notifies only on a real change, so each new shake needs a new flag
                // value; -1 never shakes.
                if (((ObservableInt) observable).get() != -1) {
                    handleEtEmpty(mActivityLoginBinding.idEtPhoneLogin);
                }
            }
        });
        // 密码为空时抖动
        mLoginVM.mEtPwdShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableInt) observable).get() != -1) {
                    handleEtEmpty(mActivityLoginBinding.idEtPwdLogin);
                }
            }
        });
    }
}
