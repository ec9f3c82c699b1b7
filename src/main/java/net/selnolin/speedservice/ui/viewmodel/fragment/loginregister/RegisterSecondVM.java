/*
 * Runs the SMS code step of registration: it shows the code-sent text with the saved phone number,
 * starts a countdown that locks resending, and checks the entered code with the server. initData
 * sets up the fields and starts the countdown; onceGetVerCode requests a new code and restarts the
 * countdown once that request succeeds. A verified code appends the third-step fragment to
 * RegisterVM and moves its index to 2, and onDestroy disposes the timer subscription held in the
 * field.
 */
package net.selnolin.speedservice.ui.viewmodel.fragment.loginregister;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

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
import net.selnolin.speedservice.ui.view.fragment.loginregister.RegisterThirdFragment;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.RegisterVM;
import net.selnolin.speedservice.utils.VerifyUtils;

/**
 * <p>
 * <p>
 * 注册用户 第二步
 * </p>
 */

public class RegisterSecondVM extends BaseViewModel {

    private RegisterModel mRegisterModel;
    private RegisterActivity mRegisterActivity;
    private RegisterVM mRregisterVM;
    public ObservableField<String> mUserCodeDesc;    // 手机验证码收取状态
    /**
     * The normal description and the error text are toggled as a pair, one VISIBLE and the other
     * GONE.
     */
    public ObservableInt mVerCodeDesc;               // 验证码状态描述
    public ObservableInt mVerCodeError;              // 验证码状态错误
    public ObservableField<String> mOnceCodeDesc;    // 重新发送验证码倒计时描述
    public ObservableBoolean mOnceVerCode;           // 是否可以重新发送验证码
    public ObservableInt mOnceVerCodeColor;          // 重新发送验证码颜色
    /**
     * Trigger counter that starts at -1 and is bumped on each failed check or re-request, so bound
     * observers fire every time.
     */
    public ObservableInt mCheckVerCode;          // 手机验证码检查状态

    private Disposable mIntervalDisposable;         // 定时器
    /**
     * The countdown starts at this many seconds; with take(TIMER_COUNT + 1) the timer emits 59
     * down to 0, which is 60 values in all.
     */
    private final int TIMER_COUNT = 59;           // 定时器计时
    private final int TIMER_INTERVAL = 1;         // 定时器间隔 单位:s

    public RegisterSecondVM(Context context, BaseActivity activty, BaseFragment fragment) {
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
        mUserCodeDesc = new ObservableField<>(mContext.getString(R.string.user_reg_ver_code_desc));
        mVerCodeDesc = new ObservableInt(View.VISIBLE);
        mVerCodeError = new ObservableInt(View.GONE);
        // The initial text already shows the full count, matching the first value the timer emits.
        mOnceCodeDesc = new ObservableField<>(mContext.getString(R.string.user_reg_once_code_desc) + "(" +
                TIMER_COUNT + "s)");
        // Resending starts disabled and is enabled only when the countdown reaches 0.
        mOnceVerCode = new ObservableBoolean(false);
        mOnceVerCodeColor = new ObservableInt(mContext.getResources().getColor(R.color.darkgray));
        mCheckVerCode = new ObservableInt(-1);

        // 获取注册的手机号码
        String mobile = (String) SharedPreferencesHelper.getInstanse().getParam("userPhoneReg",
                "");
        if (!TextUtils.isEmpty(mobile)) {
            // With no saved number, the description keeps only the resource text.
            mUserCodeDesc.set(mContext.getString(R.string.user_reg_ver_code_desc) + mobile);
        }

        // 获取activity viewmodel
        mRegisterActivity = (RegisterActivity) mActivty;
        mRregisterVM = mRegisterActivity.getRegisterVM();

        startInterval();

    }

    // 开始定时器
    private void startInterval() {

        // interval(0, ...) emits at once and then every second, and map turns tick n into
        // TIMER_COUNT - n; for example, tick 0 shows 59s, and tick 59 gives 0 and enables
        // resending. Values are observed on the main thread, where the bound fields are set.
        mIntervalDisposable = Observable.interval(0, TIMER_INTERVAL, TimeUnit.SECONDS)
                .take(TIMER_COUNT + 1)
                .map(aLong -> TIMER_COUNT - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // 倒计时
                    if (aLong == 0) {
                        // 可以重新发送验证码了
                        mOnceVerCode.set(true);
                        // At zero the text and colour switch to the resend state.
                        mOnceCodeDesc.set(mContext.getString(R.string.user_reg_ver_code_once));
                        mOnceVerCodeColor.set(mContext.getResources().getColor(R.color.tv_once_ver_code));

                    } else if (aLong > 0) {
                        // 还不能重新发送验证码
                        mOnceVerCode.set(false);
                        // Positive values show the remaining seconds; for example, 42 gives the
                        // once-code text followed by "(42s)".
                        mOnceCodeDesc.set(mContext.getString(R.string.user_reg_once_code_desc) + "(" + String.valueOf
                                (aLong) + "s)");
                        mOnceVerCodeColor.set(mContext.getResources().getColor(R.color.darkgray));
                    }
                });

    }

    @Override
    public void back() {
        super.back();

        // Delegates to RegisterVM after the base back.
        mRregisterVM.back();
    }

    // 验证码验证
    public void verCode(String verCode) {
        // 验证验证码
        if (VerifyUtils.isVerCode(verCode)) {
            // 获取注册的手机号码
            String mobile = (String) SharedPreferencesHelper.getInstanse().getParam("userPhoneReg",
                    "");

            // 校验验证码
            mRegisterModel.verifyMobileVerCode(mFragment, mobile, verCode, new ProgressBarHttpRequstListener
                    <BaseResponse<EmptyBean>>(mContext, "", "正在校验验证码...") {
                // verCode first checks the format with VerifyUtils.isVerCode; only well-formed
                // codes are sent, with the saved phone number, for server verification.
                @Override
                public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    mVerCodeDesc.set(View.VISIBLE);
                    mVerCodeError.set(View.GONE);
                    // The third-step fragment is appended before the index changes to 2.
                    mRregisterVM.mFragments.add(new RegisterThirdFragment());
                    mRregisterVM.mFragmentIndex.set(2);
                }

                @Override
                public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    //把 mVerCodeError 设置为可见
                    super.onRequestError(emptyBeanBaseResponse);
                    // Runs after the default error handling and shows the error text in place of
                    // the description.
                    mVerCodeDesc.set(View.GONE);
                    mVerCodeError.set(View.VISIBLE);
                    mCheckVerCode.set(mCheckVerCode.get() + 1);
                }
            });

        } else {
            // 验证码输入错误
            ToastUtils.showShortToast(mContext.getString(R.string.user_reg_ver_code_check_error));
            // A malformed code is rejected locally with a toast, and no request is sent.
            mCheckVerCode.set(mCheckVerCode.get() + 1);
        }
    }

    // 重新获取验证码
    public void onceGetVerCode() {
        // 获取注册的手机号码
        final String mobile = (String) SharedPreferencesHelper.getInstanse().getParam("userPhoneReg", "");
        // Reads the same "userPhoneReg" key as verCode; an empty string if it is absent.
        Log.e(TAG, "onceGetVerCode: mobile=-===="+mobile );
        // Bumps the check trigger before the request is sent.
        mCheckVerCode.set(mCheckVerCode.get() + 1);

        mRegisterModel.getMobileVerCode(mFragment, mobile, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>
                (mContext, "", "正在获取验证码...") {
            @Override
            public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                // 显示 短信已发送
                ToastUtils.showShortToast(mContext.getResources().getString(R.string.user_reg_ver_code_sended));
                // Rebuilds the description with the number the code was just sent to.
                mUserCodeDesc.set(mContext.getString(R.string.user_reg_ver_code_desc) + mobile);

                mVerCodeDesc.set(View.VISIBLE);
                mVerCodeError.set(View.GONE);

                // 不能重新获取验证码，开始定时器
                startInterval();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes the subscription held in mIntervalDisposable so its ticks stop updating fields
        // after destruction.
        if (mIntervalDisposable != null) {
            mIntervalDisposable.dispose();
        }
    }
}
