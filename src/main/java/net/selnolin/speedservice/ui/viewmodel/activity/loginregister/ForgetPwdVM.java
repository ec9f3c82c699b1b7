/*
 * View model for the reset-password screen. It checks the phone, verification code and password
 * held in data-bound fields, then either asks ForgetPwdModel to send a code or submits the new
 * password. The phone is checked first by checkPhone, which gates both getVerCode and regNext.
 * Each failed check increments a matching shake counter, and the change notifies bound views. A
 * confirmed code send starts an RxJava countdown that swaps the get-code and resend controls; its
 * Disposable is kept so onDestroy can stop it. Server codes "1002" and "1003" redirect to the
 * audit screen through toRegAudit instead of showing the default error.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.loginregister;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.loginregister.ForgetPwdModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterAuditActivity;
import net.selnolin.speedservice.utils.StringNullUtil;
import net.selnolin.speedservice.utils.VerifyUtils;

/**
 * <pre>
 *     desc   : 登录注册
 * </pre>
 */

public class ForgetPwdVM extends BaseViewModel {

    /**
     * Two-way bound input fields. initData sets each one to "" before any of them is read.
     */
    public ObservableField<String> mUserPhoneReg;
    public ObservableField<String> mUserVerCodeReg;
    public ObservableField<String> mUserPwdReg;

    /**
     * Shake counters start at -1 and are only ever incremented. Their value has no meaning; only
     * the change notifies observers.
     */
    public ObservableInt mEtPhoneShake;
    public ObservableInt mEtVerCodeShake;
    public ObservableInt mEtPwdShake;

    private ForgetPwdModel mForgetPwdModel;
    /**
     * Holds InputType flags. mOnCheckedChangeListener switches it between the masked and visible
     * password variations.
     */
    public ObservableInt mEtInputType;
    /**
     * Set opposite to mForgetVerCodeOnceIsVisi. While the countdown runs, the resend text is shown
     * and this control is gone; at zero the two swap back.
     */
    public ObservableInt mForgetVerCodeIsVisi;
    public ObservableInt mForgetVerCodeOnceIsVisi;
    public ObservableField<String> mForgetVerCodeOnceDesc;

    //总共秒数
    private final int TIMER_COUNT = 59;
    //间隔
    private final int TIMER_INTERVAL = 1;
    /**
     * Kept so that onDestroy can dispose the running countdown.
     */
    private Disposable mIntervalDisposable;


    public ForgetPwdVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        // The same instance is also stored in the inherited mModel field.
        mForgetPwdModel = new ForgetPwdModel();
        mModel = mForgetPwdModel;
    }

    @Override
    public void getBindData(IHttpRequestListener httpRequstListener) {
    }

    @Override
    protected void initData() {
        super.initData();
        mUserPhoneReg = new ObservableField<>("");
        mUserVerCodeReg = new ObservableField<>("");
        mUserPwdReg = new ObservableField<>("");
        mEtPhoneShake = new ObservableInt(-1);
        mEtVerCodeShake = new ObservableInt(-1);
        mEtPwdShake = new ObservableInt(-1);
        // The field starts masked: TYPE_CLASS_TEXT combined with the password variation hides the
        // characters.
        mEtInputType = new ObservableInt(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mForgetVerCodeIsVisi = new ObservableInt(View.VISIBLE);
        mForgetVerCodeOnceIsVisi = new ObservableInt(View.GONE);
        // The initial text matches the first countdown value, 59 seconds.
        mForgetVerCodeOnceDesc = new ObservableField<>("重新发送(59s)");
    }

    /**
     * 重置密码
     */
    public void regNext() {
        // checkPhone returns true on failure, so this branch runs only when the phone passed.
        if (!checkPhone()) {
            String verCode = mUserVerCodeReg.get();
            // A true result from checkStringEmpty counts as empty input, and the code field is
            // shaken.
            if (StringNullUtil.checkStringEmpty(verCode, mContext.getString(R.string.user_ver_code_empty))) {
                mEtVerCodeShake.set(mEtVerCodeShake.get() + 1);
                return;
            }
            // Checks run in this order: code empty, code format, password empty, password format.
            // The first failure returns, so only one field shakes per tap.
            if (!VerifyUtils.isVerCode(verCode)) {
                ToastUtils.showShortToast(mContext.getString(R.string.user_reg_ver_code_check_error));
                mEtVerCodeShake.set(mEtVerCodeShake.get() + 1);
                return;
            }
            String pwd = mUserPwdReg.get();
            if (StringNullUtil.checkStringEmpty(pwd, mContext.getString(R.string.user_pwd_empty))) {
                mEtPwdShake.set(mEtPwdShake.get() + 1);
                return;
            }
            if (!VerifyUtils.isPwd(pwd)) {
                ToastUtils.showShortToast(mContext.getString(R.string.user_reg_pwd_error));
                mEtPwdShake.set(mEtPwdShake.get() + 1);
                return;
            }
            // The request keys are "mobile", "password" and "code". The phone is read again from
            // the bound field.
            Map<String, Object> reqParamMap = new HashMap<>();
            reqParamMap.put("mobile", mUserPhoneReg.get());
            reqParamMap.put("password", pwd);
            reqParamMap.put("code", verCode);
            mForgetPwdModel.modifyUserPwd(mActivty, reqParamMap, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在找回...") {
                @Override
                public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    // On success the screen simply closes.
                    ForgetPwdVM.this.mActivty.finish();
                }

                @Override
                public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    // "1002" opens the audit screen in the pending state (type 0, empty reason).
                    // "1003" opens it in the rejected state with the server message as the reason.
                    // Any other code goes to the listener's default error handling.
                    switch (emptyBeanBaseResponse.getCode()) {
                        case "1002":
                            toRegAudit(0, "");
                            break;
                        case "1003":
                            toRegAudit(-1, emptyBeanBaseResponse.getMsg());
                            break;
                        default:
                            super.onRequestError(emptyBeanBaseResponse);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 0 审核中  -1 审核失败  1 审核成功
     */
    public void toRegAudit(int type, String desc) {
        // These keys must match what RegisterAuditVM.getBindData reads. The current screen is then
        // finished.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("regAuditType", type);
        paramMap.put("regAuditSeason", desc);
        UIHelper.showActivity(mContext, RegisterAuditActivity.class, paramMap);
        mActivty.finish();
    }

    /**
     * 验证手机号
     *
     * @return true 验证失败 false 验证成功
     */
    private boolean checkPhone() {
        // Returns true when the phone is invalid, so callers negate the result. Empty input is
        // rejected before the format check.
        String phone = mUserPhoneReg.get();
        if (StringNullUtil.checkStringEmpty(phone, mContext.getString(R.string.user_phone_empty))) {
            mEtPhoneShake.set(mEtPhoneShake.get() + 1);
            return true;
        }
        if (!VerifyUtils.isMobilePhone(phone)) {
            ToastUtils.showShortToast(mContext.getString(R.string.user_reg_phone_error));
            mEtPhoneShake.set(mEtPhoneShake.get() + 1);
            return true;
        }
        return false;
    }

    /**
     * 展示密码
     */
    public CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked masks the password and checked shows it in plain text. Setting the bound
            // int changes the field's input type.
            if (!isChecked)
                mEtInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            else
                mEtInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    };

    /**
     * 获取验证码
     */
    public void getVerCode() {
        // A code is requested only after the phone passes checkPhone.
        if (!checkPhone()) {
            String phone = mUserPhoneReg.get();
            mForgetPwdModel.getMobileVerCode(mActivty, phone, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在获取验证码...") {

                @Override
                public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    ToastUtils.showShortToast(ForgetPwdVM.this.mContext.getResources().getString(R.string.user_reg_ver_code_sended));
                    // The countdown starts only after the server confirms the send, not when the
                    // button is tapped.
                    startInterval();
                }
            });
        }
    }

    /**
     * 开始倒计时
     */
    private void startInterval() {
        // interval(0, 1s) emits 0, 1, 2, … starting at once. take(60) keeps 0..59, and map turns
        // these into 59..0. The label therefore counts from 59s down to 0 over 59 seconds, and
        // then the stream completes.
        mIntervalDisposable = Observable.interval(0, TIMER_INTERVAL, TimeUnit.SECONDS)
                .take(TIMER_COUNT + 1)
                .map(aLong -> TIMER_COUNT - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // At 0 the resend text is reset and the get-code control returns. A positive
                    // value such as 12 shows the resend text with "(12s)" and hides the get-code
                    // control. The map never produces negative values.
                    if (aLong == 0) {
                        mForgetVerCodeOnceDesc.set(mContext.getString(R.string.user_forget_ver_code));
                        mForgetVerCodeIsVisi.set(View.VISIBLE);
                        mForgetVerCodeOnceIsVisi.set(View.GONE);
                    } else if (aLong > 0) {
                        mForgetVerCodeOnceDesc.set(mContext.getString(R.string.user_reg_once_code_desc) + "(" + String.valueOf(aLong) + "s)");
                        mForgetVerCodeIsVisi.set(View.GONE);
                        mForgetVerCodeOnceIsVisi.set(View.VISIBLE);
                    }

                });
    }

    /**
     * 取消倒计时
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Disposable is null if no code was ever sent. Otherwise disposing stops further field
        // updates after destruction.
        if (mIntervalDisposable != null)
            mIntervalDisposable.dispose();
    }

    /**
     * 返回
     */
    @Override
    public void back() {
        super.back();
        // The activity is finished after the base back handling runs.
        mActivty.finish();
    }
}
