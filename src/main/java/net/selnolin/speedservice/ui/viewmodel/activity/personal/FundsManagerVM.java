/*
 * Backs the funds screen: on load it fetches whether the rider's WeChat account is bound and the
 * available balance, and it opens the withdraw, payment and record screens. Binding goes through
 * the WeChat SDK: onOk sends an authorization request, and a matching RxBus event handled in
 * onCreate hands back a code. getAccessToken, checkAuth and getUserInfo then chain three WeChat
 * OAuth calls before the nickname and openid are uploaded through FundsManagerModel. Unbinding is
 * a single model request. The integer mRiderBindWXPopup is shared by the dialog, withdraw and
 * confirm methods: -1 is the reset state, and otherwise its parity tells bound (odd) from unbound
 * (even).
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.BaseHttpRequestListener;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.personal.FundsManagerModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.other.BindWxDescBean;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderBindWxBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderRemainMoney;
import net.selnolin.speedservice.ui.view.activity.personal.RiderAccountRecordActivity;
import net.selnolin.speedservice.ui.view.activity.personal.RiderNeedPayActivity;
import net.selnolin.speedservice.ui.view.activity.personal.RiderPayRecordActivity;
import net.selnolin.speedservice.ui.view.activity.personal.RiderWithdrawActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易管理viewmodel
 * <p>
 * 微信绑定
 */

public class FundsManagerVM extends BaseViewModel {

    private FundsManagerModel mFundsManagerModel;

    public ObservableField<String> mRiderBindWxName;
    public ObservableField<RiderBindWxBean> mRiderIsBindWx;
    /**
     * Dialog state: -1 after a reset; otherwise its parity mirrors the bind flag, and each reopen
     * adds 2 so the value changes while the parity stays the same.
     */
    public ObservableInt mRiderBindWXPopup;
    /**
     * Balance text whose currency sign is resized; see getMoneySpan.
     */
    public ObservableField<SpannableString> mRiderRemainMoney;

    //微信绑定
    private IWXAPI mWxApi;

    /**
     * Shown whenever the nickname is empty; toRiderWithdraw compares against the same literal to
     * detect an unbound account.
     */
    private final String defWxBindName = "未绑定";

    public FundsManagerVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        mFundsManagerModel = new FundsManagerModel(mContext);
    }

    /**
     * The balance request is issued right after the bind-status request, without waiting on its
     * result; only the balance request shows a progress dialog.
     */
    @Override
    public void getBindData(IHttpRequestListener listener) {
        //第一步 获取是否微信绑定
        mFundsManagerModel.checkRiderIsBindWx(mActivty, new BaseHttpRequestListener<BaseResponse<RiderBindWxBean>>() {
            @Override
            public void onRequestSuccess(BaseResponse<RiderBindWxBean> riderBindWxBeanBaseResponse) {
                RiderBindWxBean data = riderBindWxBeanBaseResponse.getData();
                mRiderIsBindWx.set(data);
                // An empty nickname falls back to defWxBindName.
                mRiderBindWxName.set(TextUtils.isEmpty(data.getNickname()) ? defWxBindName : data.getNickname());
            }
        });

        //第二步获取可用余额
        mFundsManagerModel.getRiderRemainMoney(mActivty, new ProgressBarHttpRequstListener<BaseResponse<RiderRemainMoney>>
                (mContext, "", "正在获取可用余额...") {
            @Override
            public void onRequestSuccess(BaseResponse<RiderRemainMoney> riderRemainMoneyBaseResponse) {
                mRiderRemainMoney.set(getMoneySpan(riderRemainMoneyBaseResponse.getData().getMoney()));
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        //默认设为0.00
        mRiderRemainMoney = new ObservableField<>(getMoneySpan("0.00"));
        // -1 marks the dialog state as not yet seeded, so the first bindRiderWX takes the value
        // from the bind flag.
        mRiderBindWXPopup = new ObservableInt(-1);
        mRiderIsBindWx = new ObservableField<>();
        mRiderBindWxName = new ObservableField<>(defWxBindName);
    }

    @NonNull
    private SpannableString getMoneySpan(String charSequence) {
        // The amount string is used as given; the span covers index 0 to 1, only the currency
        // sign, which is drawn at 16sp while the space and amount keep the view's text size.
        SpannableString spannableString = new SpannableString("￥ " + charSequence);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2pxTypedValue(mContext, 16))
                , 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    public void back() {
        super.back();
        mActivty.finish();
    }

    public void toRiderWithdraw() {
        // Withdrawal is blocked only when the state is not odd (in Java, -1 % 2 is -1) and the
        // name still reads as unbound; a real nickname or an odd state lets it through.
        if (mRiderBindWXPopup.get() % 2 != 1 && TextUtils.equals(mRiderBindWxName.get(), "未绑定")) {
            ToastUtils.showShortToast("尊敬的用户，请先绑定微信账号！！！");
            return;
        }

        UIHelper.showActivity(mContext, RiderWithdrawActivity.class);
    }


    public void toRiderNeedPay() {
        UIHelper.showActivity(mContext, RiderNeedPayActivity.class);
    }

    public void toRiderPayRecord() {
        UIHelper.showActivity(mContext, RiderPayRecordActivity.class);
    }

    public void toRiderAccountRecord() {
        UIHelper.showActivity(mContext, RiderAccountRecordActivity.class);
    }

    //更改icon的方向
    //popup双向绑定  双数时 是打开状态  单数时是收起 默认-1
    public void bindRiderWX() {

        // A null value means the bind status has not arrived yet, so it is treated as unbound with
        // no nickname.
        RiderBindWxBean riderBindWxBean = mRiderIsBindWx.get();
        if (riderBindWxBean != null) {
            setBindWxType(riderBindWxBean.getIs_bind(), riderBindWxBean.getNickname());
        } else {
            setBindWxType(0, "");
        }
    }

    /**
     * k is the bind flag from the server response, 1 when bound.
     */
    private void setBindWxType(int k, String wxname) {

        //状态为负数  设置好原始状态后 先不处理
        if (mRiderBindWXPopup.get() == -1) {
            // First open after a reset: the state takes the bind flag, so 1 makes getBindWxBean
            // show the unbind wording.
            mRiderBindWXPopup.set(k);
        } else if (mRiderBindWXPopup.get() >= 0) {
            // Later opens add 2, e.g. 1 becomes 3, so observers see a new value while the parity,
            // and with it the dialog mode, stays the same; values below -1 are left unchanged.
            mRiderBindWXPopup.set(mRiderBindWXPopup.get() + 2);
        }

        mRiderBindWxName.set(TextUtils.isEmpty(wxname) ? defWxBindName : wxname);
    }

    //获取弹出内容
    public BindWxDescBean getBindWxBean() {

        // The bind wording is the default and is swapped for the unbind wording when the state is
        // odd; -1 is not odd, so a reset state gets the bind text.
        BindWxDescBean bindWxDescBean = new BindWxDescBean();
        bindWxDescBean.setTitle("您确定要绑定此微信？");
        bindWxDescBean.setDesc("微信绑定之后将作为您的提现账户和支付账户");
        bindWxDescBean.setCancle("我再想想");
        bindWxDescBean.setOk("确定绑定");

        //默认已经绑定 为解绑
        if (mRiderBindWXPopup.get() % 2 == 1) {

            bindWxDescBean.setTitle("解绑微信");
            bindWxDescBean.setDesc("确定解除与绑定账号的绑定吗？");
            bindWxDescBean.setCancle("暂不解绑");
            bindWxDescBean.setOk("确定解绑");
        }

        return bindWxDescBean;
    }

    //点击取消绑定
    public void onCancle() {
        // Resetting to -1 makes the next bindRiderWX seed the state again from the current bind
        // flag.
        mRiderBindWXPopup.set(-1);
    }

    /**
     * 点击确定之后的请求
     * <p>
     * 使用微信sdk的请求
     */
    public void onOk() {

        // 先初始化 AppID 字段
        mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        // 注册到微信
        mWxApi.registerApp("YOUR_WX_APP_ID");

        //更改状态
        if (mRiderBindWXPopup.get() % 2 == 0) {

            // An even state means unbound, so this branch starts binding; the WeChat API object is
            // created and registered on every call, before the parity is read.
            Log.d(TAG, "onOk: 绑定微信");
            // The state is reset before the request so the next dialog open seeds it again from
            // the bind flag.
            mRiderBindWXPopup.set(-1);

            // Authorization is sent only when the installed WeChat reports an API level of at
            // least TIMELINE_SUPPORTED_SDK_INT; otherwise a toast shows the level in hex.
            int wxSdkVersion = mWxApi.getWXAppSupportAPI();
            if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                final SendAuth.Req req = new SendAuth.Req();
                //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // sendReq only dispatches the request; the flow continues in the onCreate
                // subscription when a matching RxBus event carries the code.
                mWxApi.sendReq(req);
            } else {
                ToastUtils.showLongToast("wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported");
            }
        } else {
            // An odd state means bound, so this branch unbinds through FundsManagerModel.
            Log.d(TAG, "onOk: 解绑微信");
            //状态为负数  设置好原始状态后 先不处理
            //发起解绑请求  调用下次绑定的重置
            mRiderBindWXPopup.set(-1);

            mFundsManagerModel.clearUserWXInfo(mActivty, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在解绑微信...") {
                @Override
                public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    // On success the local state is rewritten to unbound, so the dialog and the
                    // withdraw check see the change without a reload.
                    mRiderIsBindWx.set(new RiderBindWxBean(0, ""));
                    mRiderBindWxName.set("未绑定");
                    ToastUtils.showShortToast("解绑成功！");

                }
            });
        }
    }

    //回调结果 监听绑定情况

    @Override
    public void onCreate() {
        super.onCreate();

        //绑定接收bus 设置码和参数
        RxBus rxBus = RxBus.getInstance();
        // Registered under this instance so that onDestroy can remove it with unSubscribe(this).
        rxBus.addSubscription(this,
                rxBus.doSubscribe(RxBusMsgEvent.class, rxBusMsgEvent -> {

                    int sendCode = rxBusMsgEvent.getSendCode();
                    String tag = rxBusMsgEvent.getTag();

                    LOG.d(TAG, "onCreate: sendCode==" + sendCode + "==tag==" + tag);
                    // Only events tagged wxUserInfoTag with send code 100 are handled; their data
                    // must be the authorization code as a String, or the cast throws.
                    if (TextUtils.equals(tag, "wxUserInfoTag") && sendCode == 100) {
                        //上传到服务器
                        LOG.e(TAG, "onCreate: 微信回到的用户信息 上传");
                        String code = (String) rxBusMsgEvent.getData();
                        getAccessToken(code);

                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription added in onCreate, so bus events stop reaching this view model
        // after the screen is destroyed.
        RxBus.getInstance().unSubscribe(this);
    }


    /**
     * 获取openId accessToken值用于后期操作
     *
     * @param code
     */
    private void getAccessToken(String code) {

        // Exchanges the authorization code for an access token and openid; the request runs on the
        // io scheduler and the callbacks on the main thread, so toasts can be shown directly.
        OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token")
                .params("appid", "YOUR_WX_APP_ID")
                .params("secret", "YOUR_WX_APP_SECRET".trim())
                .params("code", code)
                .params("grant_type", "authorization_code")
                .converter(new StringConvert())
                .adapt(new ObservableResponse<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse.body());
                            // Both fields are needed to continue; a reply without them is treated
                            // as an error and its errmsg is logged.
                            if (jsonObject.has("access_token") && jsonObject.has("openid")) {
                                // access_token  接口调用凭证
                                //expires_in access_token接口调用凭证超时时间，单位（秒）
                                //refresh_token 用户刷新access_token
                                //openid 授权用户唯一标识
                                //scope 用户授权的作用域，使用逗号（,）分隔

                                checkAuth(jsonObject.getString("access_token"), jsonObject.getString("openid"));
                            } else {
                                ToastUtils.showShortToast("微信绑定失败，请重试！");
                                // If errmsg is also absent, getString throws and the catch below
                                // shows the failure toast.
                                LOG.e(TAG, "获取微信token失败: " + jsonObject.getString("errmsg"));
                            }


                        } catch (JSONException e) {
                            // A body that cannot be parsed ends the flow with the same failure
                            // toast.
                            e.printStackTrace();
                            ToastUtils.showShortToast("微信绑定失败，请重试！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("微信绑定失败，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 检查授权凭证（access_token）是否有效
     *
     * @param access_token 接口调用凭证
     * @param openId
     */
    private void checkAuth(String access_token, String openId) {

        // Checks that the token is valid before it is used to read the user's profile.
        OkGo.<String>get("https://api.weixin.qq.com/sns/auth")
                .params("access_token", access_token)
                .params("openid", openId)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {

                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse.body());
                            // getInt throws when errcode is missing, which lands in the catch; a
                            // non-zero code stops the chain with no message to the user.
                            int errcode = jsonObject.getInt("errcode");
                            if (errcode == 0) {
                                //ok  获取用户信息
                                getUserInfo(access_token, openId);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param access_token 接口调用凭证
     * @param openId       openId
     */
    private void getUserInfo(String access_token, String openId) {

        // Last OAuth step: reads the user's profile with the verified token.
        OkGo.<String>get("https://api.weixin.qq.com/sns/userinfo")
                .params("access_token", access_token)
                .params("openid", openId)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse.body());
                            // Both nickname and openid must be present; otherwise nothing is
                            // uploaded and the user gets no message.
                            if (jsonObject.has("nickname") && jsonObject.has("openid")) {
                                // Only nickname and openid are sent on, through
                                // FundsManagerModel.uploadUserWXInfo.
                                Map<String, Object> params = new HashMap<>();
                                String nickname = jsonObject.getString("nickname");
                                params.put("nickname", nickname);
                                params.put("openid", jsonObject.getString("openid"));
                                //上传信息
                                mFundsManagerModel.uploadUserWXInfo(mActivty, params, new ProgressBarHttpRequstListener<BaseResponse<RiderRemainMoney>>(mContext, "", "") {
                                    @Override
                                    public void onRequestSuccess(BaseResponse<RiderRemainMoney> riderRemainMoneyBaseResponse) {
                                        //返回可用余额
                                        mRiderIsBindWx.set(new RiderBindWxBean(1, nickname));
                                        // The upload response carries the balance, so it is
                                        // refreshed here together with the bind flag and nickname.
                                        mRiderRemainMoney.set(getMoneySpan(riderRemainMoneyBaseResponse.getData().getMoney()));
                                        mRiderBindWxName.set(nickname);
                                        ToastUtils.showShortToast("绑定成功！");
                                    }
                                });

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
