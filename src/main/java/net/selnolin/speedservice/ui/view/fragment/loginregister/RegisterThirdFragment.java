/*
 * Drives the third registration screen: it casts the generic binding, creates the RegisterThirdVM,
 * styles the title bar and makes the password field react to a signal from the view model.
 * initView reads the binding field that initCurrentViewModel sets, so initCurrentViewModel must
 * run first. The title bar either fits system windows or, when that is switched off for one
 * device, is padded by hand under the status bar.
 */
package net.selnolin.speedservice.ui.view.fragment.loginregister;

import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Build;
import android.text.TextUtils;

import net.selnolin.mobile.lib_common.device.DeviceUtil;
import net.selnolin.mobile.lib_common.statusbar.StatusBarHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.FragmentRegisterThirdBinding;
import net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterThirdVM;

/**
 * 注册第三个界面
 */

public class RegisterThirdFragment extends BaseFragment {

    private FragmentRegisterThirdBinding mFragmentRegisterThirdBinding;
    private RegisterThirdVM mRegisterThirdVM;

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mFragmentRegisterThirdBinding = (FragmentRegisterThirdBinding) binding;
        // Brand and model are joined with one space, and the result must match the literal below
        // exactly, including case.
        String barndModel = Build.BRAND + " " + DeviceUtil.getDeviceModel();
        // Only for that exact device string is fitsSystemWindow turned off, and the title bar
        // stops fitting system windows; initView then adds the status-bar padding itself.
        if (TextUtils.equals(barndModel, "Meizu 16 X")) {
            fitsSystemWindow = false;
            mFragmentRegisterThirdBinding.idITlThird.idTlCommon.setFitsSystemWindows(fitsSystemWindow);
        }
        return new RegisterThirdVM(mContext, mActivity, mFragment);
    }

    @Override
    public int getVariableId() {
        return 27;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_third;
    }

    @Override
    protected void initView() {
        int color = mContext.getResources().getColor(R.color.white);
        // 顶部标题
        StatusBarHelper.setStatusBarColor(mActivity, color);
        // When the bar no longer fits system windows, its top padding is set to the status bar
        // height so the title is not drawn under the status bar.
        if (!fitsSystemWindow) {
            int barHeight = StatusBarHelper.getBarHeight(mContext, 0);
            mFragmentRegisterThirdBinding.idITlThird.idTlCommon.setPadding(0, barHeight, 0, 0);
        }
        mFragmentRegisterThirdBinding.idITlThird.idTlCommon.setBackgroundColor(color);
        // mVM holds the object that initCurrentViewModel returned, so this cast always yields a
        // RegisterThirdVM.
        mRegisterThirdVM = (RegisterThirdVM) mVM;
        // 弹动
        mRegisterThirdVM.mEtPwdShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback runs on every change of mEtPwdShake; -1 is ignored, and any other
                // value hands the password field to the activity's empty-field handling.
                int choice = ((ObservableInt) sender).get();
                if (choice != -1) {
                    mActivity.handleEtEmpty(mFragmentRegisterThirdBinding.idEtPwdReg);
                }
            }
        });
    }
}
