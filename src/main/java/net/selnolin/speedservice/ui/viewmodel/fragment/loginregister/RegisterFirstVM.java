/*
 * Handles the first registration step, which takes a phone number and asks the server for a
 * verification code. initData creates the observables and gets the parent RegisterVM from the
 * hosting RegisterActivity, so it must run before getBindData or regNext. getBindData restores the
 * last phone saved under "userPhoneReg". regNext checks the number, requests the code, and on
 * success saves the number and moves the parent to the second fragment. Error codes 1002 and 1003
 * go to the parent's audit screen instead.
 */
package net.selnolin.speedservice.ui.viewmodel.fragment.loginregister;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.loginregister.RegisterModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterActivity;
import net.selnolin.speedservice.ui.view.fragment.loginregister.RegisterSecondFragment;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.RegisterVM;
import net.selnolin.speedservice.utils.StringNullUtil;
import net.selnolin.speedservice.utils.VerifyUtils;

/**
 * 功能：注册
 */

public class RegisterFirstVM extends BaseViewModel {
    public ObservableField<String> mUserPhoneReg;      //注册手机号码
    /**
     * Starts at -1 and goes up by one on each failed check, so every failure is a new value that
     * observers react to.
     */
    public ObservableInt mEtPhoneShake;

    private RegisterActivity mRegisterActivity;
    private RegisterModel mRegisterModel;
    /**
     * The parent activity's view model; back handling and moving between steps are done through
     * it.
     */
    private RegisterVM mRregisterVM;

    public RegisterFirstVM(Context context, BaseActivity activty, BaseFragment fragment) {
        super(context, activty, fragment);
    }

    @Override
    public void initModel() {
        mRegisterModel = new RegisterModel();
        // Also stored in the base mModel field, so base-class code can use the same instance.
        mModel = mRegisterModel;
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        //获取注册界面 已经注册的手机号码
        String mobile = (String) SharedPreferencesHelper.getInstanse().getParam("userPhoneReg", "");
        // An empty stored value leaves the field at its initial "".
        if (!TextUtils.isEmpty(mobile)) {
            mUserPhoneReg.set(mobile);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mUserPhoneReg = new ObservableField<>("");
        mEtPhoneShake = new ObservableInt(-1);
        // The cast only works when the hosting activity is a RegisterActivity.
        mRegisterActivity = (RegisterActivity) mActivty;
        mRregisterVM = mRegisterActivity.getRegisterVM();
    }

    @Override
    public void back() {
        super.back();
        //关闭注册记录
        mRregisterVM.back();
    }


    /**
     * 功能：注册获取验证码
     */
    public void regNext() {

        String mobile = mUserPhoneReg.get();
        // 检测是否为空
        if (StringNullUtil.checkStringEmpty(mobile, mContext.getString(R.string.user_phone_empty))) {
            mEtPhoneShake.set(mEtPhoneShake.get() + 1);
            return;
        }
        // 检测手机号码是否正确
        if (!VerifyUtils.isMobilePhone(mobile)) {
            ToastUtils.showShortToast(mContext.getString(R.string.user_reg_phone_error));
            mEtPhoneShake.set(mEtPhoneShake.get() + 1);
            return;
        }

        //请求网络获取验证码
        mRegisterModel.getMobileVerCode(mFragment, mobile, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在获取验证码...") {
            @Override
            public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                // The number is saved only after the code is sent, so getBindData refills a number
                // that is known to be valid.
                SharedPreferencesHelper.getInstanse().setParam("userPhoneReg", mobile);
                ToastUtils.showShortToast(RegisterFirstVM.this.mContext.getResources().getString(R.string.user_reg_ver_code_sended));
                //进入验证码输入界面
                mRregisterVM.mFragments.add(new RegisterSecondFragment());
                mRregisterVM.mFragmentIndex.set(1);
            }

            @Override
            public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                // For "1002" and "1003" the default error handling is skipped, and the parent's
                // audit screen opens with state 0 or with -1 plus the server message; every other
                // code gets the default handling.
                switch (emptyBeanBaseResponse.getCode()) {
                    case "1002":

                        mRregisterVM.toRegAudit(0, "");

                        break;
                    case "1003":

                        mRregisterVM.toRegAudit(-1, emptyBeanBaseResponse.getMsg());  //审核失败的原因

                        break;
                    default:
                        super.onRequestError(emptyBeanBaseResponse);
                        break;
                }

            }
        });
    }
}
