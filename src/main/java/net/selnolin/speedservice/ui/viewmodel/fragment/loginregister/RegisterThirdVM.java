/*
 * Handles the password step of registration: the user types a password and can switch it between
 * masked and plain text, and pressing next checks it for emptiness and format. A valid password is
 * put into the arguments of a new fourth-step fragment under "userPwdReg", where
 * RegisterFourthVM.getBindData reads it back. That fragment is then appended to RegisterVM and the
 * index moves to 3.
 */
package net.selnolin.speedservice.ui.viewmodel.fragment.loginregister;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CompoundButton;

import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.data.loginregister.RegisterModel;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterActivity;
import net.selnolin.speedservice.ui.view.fragment.loginregister.RegisterFourthFragment;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.RegisterVM;
import net.selnolin.speedservice.utils.StringNullUtil;
import net.selnolin.speedservice.utils.VerifyUtils;

/**
 * <p>
 * <p>
 * 注册用户 第三步
 * </p>
 */

public class RegisterThirdVM extends BaseViewModel {

    private RegisterModel mRegisterModel;
    private RegisterActivity mRegisterActivity;
    private RegisterVM mRregisterVM;
    public ObservableField<String> mUserPwdReg;      // 密码
    public ObservableInt mEtPwdShake;                // 密码框晃动
    /**
     * Holds the input type bound to the password field; initData starts it as masked.
     */
    public ObservableInt mEtInputType;               // 密码输入框类型
    // 监听密码是否显示的变化
    public CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked shows plain text and unchecked masks it, and both keep TYPE_CLASS_TEXT; the
            // listener reads mEtInputType only when it fires, after initData has created it.
            if (!isChecked) {
                mEtInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                mEtInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        }
    };

    public RegisterThirdVM(Context context, BaseActivity activty, BaseFragment fragment) {
        super(context, activty, fragment);
    }

    @Override
    public void initModel() {
        mRegisterModel = new RegisterModel();
        mModel = mRegisterModel;
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {

    }

    @Override
    protected void initData() {
        super.initData();
        mUserPwdReg = new ObservableField<>("");
        mEtPwdShake = new ObservableInt(-1);
        mEtInputType = new ObservableInt(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // 获取activity viewmodel
        mRegisterActivity = (RegisterActivity) mActivty;
        // Requires the host activity to be a RegisterActivity because of the cast above.
        mRregisterVM = mRegisterActivity.getRegisterVM();
    }

    @Override
    public void back() {
        super.back();

        mRregisterVM.back();
    }

    // 点击注册下一步
    public void regNext() {

        final String pwd = mUserPwdReg.get();

        // An empty password only shakes the field; a non-empty one that fails VerifyUtils.isPwd
        // also shows a toast before shaking.
        if (StringNullUtil.checkStringEmpty(pwd, mContext.getString(R.string.user_pwd_empty))) {
            mEtPwdShake.set(mEtPwdShake.get() + 1);
        } else if (!VerifyUtils.isPwd(pwd)) {
            ToastUtils.showShortToast(mContext.getString(R.string.user_reg_pwd_error));
            mEtPwdShake.set(mEtPwdShake.get() + 1);
        } else {
            RegisterFourthFragment registerFourthFragment = new RegisterFourthFragment();

            // 开始 Bundle 保存数据，跳转传递参数
            Bundle bundle = new Bundle();
            // This key must match the one RegisterFourthVM.getBindData reads.
            bundle.putString("userPwdReg", pwd);
            registerFourthFragment.setArguments(bundle);

            // The fragment is appended before the index moves to 3, as in the second step.
            mRregisterVM.mFragments.add(registerFourthFragment);
            mRregisterVM.mFragmentIndex.set(3);
        }
    }
}
