/*
 * Second registration step: verification-code entry. It applies the same white status bar, toolbar
 * styling and device-specific fitsSystemWindows switch as the other steps. It then wires the code
 * input so that a completed code goes to RegisterSecondVM.verCode. The view model answers through
 * mCheckVerCode: any change to a value other than -1 clears the input.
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
import net.selnolin.speedservice.databinding.FragmentRegisterSecondBinding;
import net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterSecondVM;

/**
 * 注册第二步
 */
public class RegisterSecondFragment extends BaseFragment {
    private FragmentRegisterSecondBinding mFragmentRegisterSecondBinding;
    private RegisterSecondVM mRegisterSecondVM;

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mFragmentRegisterSecondBinding = (FragmentRegisterSecondBinding) binding;
        // Brand "A" and model "B" give "A B"; only an exact, case-sensitive match disables
        // fitsSystemWindows.
        String phoneBrandDesc = Build.BRAND + " " + DeviceUtil.getDeviceModel();
        if (TextUtils.equals(phoneBrandDesc, "Meizu 16 X")) {
            fitsSystemWindow = false;
            mFragmentRegisterSecondBinding.idITlSecond.idTlCommon.setFitsSystemWindows(fitsSystemWindow);
        }
        return new RegisterSecondVM(mContext, mActivity, mFragment);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_second;
    }

    @Override
    protected void initView() {
        int systemWindowColor = mContext.getResources().getColor(R.color.white);
        StatusBarHelper.setStatusBarColor(mActivity, systemWindowColor);

        // Without fitsSystemWindows the system adds no inset, so the toolbar is padded by the
        // status bar height instead.
        if (!fitsSystemWindow) {
            int barHeight = StatusBarHelper.getBarHeight(mContext, 0);
            mFragmentRegisterSecondBinding.idITlSecond.idTlCommon.setPadding(0, barHeight, 0, 0);
        }

        mFragmentRegisterSecondBinding.idITlSecond.idTlCommon.setBackgroundColor(systemWindowColor);
        mRegisterSecondVM = (RegisterSecondVM) mVM;

        // Fires once the input reports completion and passes the whole code string to the view
        // model.
        mFragmentRegisterSecondBinding.idIclVerCode.setOnInputCompleteListener(code -> mRegisterSecondVM.verCode(code));

        mRegisterSecondVM.mCheckVerCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ObservableInt notifies only when its value changes, so the model must move it to
                // a new value, for example 0 and then 1, to clear the input twice.
                int value = ((ObservableInt) sender).get();
                if (value != -1) {
                    mFragmentRegisterSecondBinding.idIclVerCode.clear();
                }
            }
        });

    }

    @Override
    public int getVariableId() {
        return 26;
    }

}
