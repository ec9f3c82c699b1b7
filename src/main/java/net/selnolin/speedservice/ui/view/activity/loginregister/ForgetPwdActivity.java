/*
 * Runs the forgot-password screen. It creates a ForgetPwdVM, paints the status bar and toolbar
 * white and sets the screen title. It then subscribes to three ObservableInt fields on the view
 * model, one each for the phone, verification-code and new-password inputs. When one of them
 * changes to any value other than -1, the matching EditText is passed to handleEtEmpty. initView
 * casts the base-class binding and mVM, so both must already be set and of the matching types when
 * it runs.
 */
package net.selnolin.speedservice.ui.view.activity.loginregister;

import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Bundle;

import net.selnolin.mobile.lib_common.statusbar.StatusBarHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityForgetPwdBinding;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.ForgetPwdVM;

public class ForgetPwdActivity extends BaseActivity {

    private ActivityForgetPwdBinding mActivityForgetPwdBinding;
    private ForgetPwdVM mForgetPwdVM;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // The colour is read from resources on each call, so changing R.color.white in resources
        // changes this status bar too.
        StatusBarHelper.setStatusBarColor(mActivity, mContext.getResources().getColor(R.color.white));
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        return new ForgetPwdVM(mContext, mActivity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    protected void initView() {
        // The cast holds only while activity_forget_pwd generates ActivityForgetPwdBinding. Any
        // other layout fails here with a ClassCastException.
        mActivityForgetPwdBinding = (ActivityForgetPwdBinding) binding;
        mActivityForgetPwdBinding.idITlForget.idTlCommon
                .setBackgroundColor(mContext.getResources().getColor(R.color.white));
        mForgetPwdVM = (ForgetPwdVM) mVM;
        mForgetPwdVM.handleCommonTitle("忘记密码");
        // ObservableInt notifies only when its value changes, so the view model must set a new
        // value each time it wants to flag the phone field again. For example, a change from -1 to
        // 1 fires this callback, but setting 1 a second time does not.
        mForgetPwdVM.mEtPhoneShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // -1 is the resting value: a change back to -1 is ignored, and any other value
                // triggers the empty-field handling.
                if (((ObservableInt) observable).get() != -1) {
                    handleEtEmpty(mActivityForgetPwdBinding.idEtPhoneForgetPwd);
                }
            }
        });

        mForgetPwdVM.mEtVerCodeShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableInt) observable).get() != -1) {
                    handleEtEmpty(mActivityForgetPwdBinding.idEtVerCodeForgetPwd);
                }
            }
        });

        mForgetPwdVM.mEtPwdShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableInt) observable).get() != -1) {
                    handleEtEmpty(mActivityForgetPwdBinding.idEtNewPwdForgetPwd);
                }
            }
        });
    }

}
