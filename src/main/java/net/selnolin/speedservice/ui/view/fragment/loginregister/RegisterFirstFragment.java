/*
 * First registration step: sets up the phone-number screen with a white status bar and toolbar,
 * builds a RegisterFirstVM, and reacts when the view model flags the phone field.
 * initCurrentViewModel stores the binding and, for one device string, switches off
 * fitsSystemWindows on the toolbar. initView depends on both, so it must run second.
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
import net.selnolin.speedservice.databinding.FragmentRegisterFirstBinding;
import net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFirstVM;

/**
 * 注册第一步
 */
public class RegisterFirstFragment extends BaseFragment {
    private FragmentRegisterFirstBinding mFragmentRegisterFirstBinding;
    private RegisterFirstVM mRegisterFirstVM;

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mFragmentRegisterFirstBinding = (FragmentRegisterFirstBinding) binding;
        // Brand "A" and model "B" give "A B"; TextUtils.equals compares this exactly and
        // case-sensitively against the single device string that needs the workaround.
        String phoneBrandDesc = Build.BRAND + " " + DeviceUtil.getDeviceModel();
        if (TextUtils.equals(phoneBrandDesc, "Meizu 16 X")) {
            fitsSystemWindow = false;
            mFragmentRegisterFirstBinding.idITlFirst.idTlCommon.setFitsSystemWindows(fitsSystemWindow);
        }
        return new RegisterFirstVM(mContext, mActivity, mFragment);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_first;
    }

    @Override
    protected void initView() {
        int white = mContext.getResources().getColor(R.color.white);
        StatusBarHelper.setStatusBarColor(mActivity, white);
        // With fitsSystemWindows off, the system no longer insets the toolbar, so its top padding
        // is set to the status bar height to keep its content below the bar.
        if (!fitsSystemWindow) {
            int barHeight = StatusBarHelper.getBarHeight(mContext, 0);
            mFragmentRegisterFirstBinding.idITlFirst.idTlCommon.setPadding(0, barHeight, 0, 0);
        }
        mFragmentRegisterFirstBinding.idITlFirst.idTlCommon.setBackgroundColor(white);
        mRegisterFirstVM = (RegisterFirstVM) mVM;
        mRegisterFirstVM.getBindData(null);

        mRegisterFirstVM.mEtPhoneShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // -1 means no request; any other value passes the phone EditText to the activity's
                // handleEtEmpty. ObservableInt notifies only when its value changes, so each new
                // signal needs a different value.
                int value = ((ObservableInt) sender).get();
                if (value != -1) {
                    mActivity.handleEtEmpty(mFragmentRegisterFirstBinding.idEtPhoneRegister);
                }
            }
        });
    }

    @Override
    public int getVariableId() {
        return 24;
    }

}
