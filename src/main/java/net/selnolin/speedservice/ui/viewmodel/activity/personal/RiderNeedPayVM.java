/*
 * Runs the rider's outstanding-payment screen through observable fields bound to the layout.
 * getBindData loads the amount owed and the rider's balance. It switches between the "nothing
 * owed", "balance sufficient" and "balance insufficient" views. riderPopupNeedPay asks the server
 * to create a WeChat payment for the owed amount and hands the returned fields to the WeChat SDK.
 * The payment result arrives later as an RxBus event, which is subscribed in onCreate and released
 * in onDestroy; that event marks the bill as settled. The two payment-type toggles keep at most
 * one option selected.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.math.CalculateUtil;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.personal.RiderNeedPayModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderNeedPayBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderWXPayBean;

public class RiderNeedPayVM extends BaseViewModel {

    /**
     * Created in initModel, and needed by getBindData and riderPopupNeedPay.
     */
    private RiderNeedPayModel mRiderNeedPayModel;

    /**
     * Reset to -1 by closePopup.
     */
    public ObservableInt mRiderNeedPayPopup;
    public ObservableField<String> mRiderNeedPayMoney; // 代缴金额
    public ObservableField<String> mRiderRemainMoney; // 骑士余额
    public ObservableField<String> mRiderPaySucessDesc; // 骑士缴费结果描述
    public ObservableInt mRiderPaySucessDescIsVisi; // 骑士缴费结果描述
    public ObservableInt mRiderMoneyNoSufficientIsVisi; // 骑士余额不足
    public ObservableInt mRiderMoneySufficientIsVisi; // 骑士余额充足
    public ObservableInt mRiderMoneyComIsVisi; // 骑士待缴布局

    public ObservableBoolean mRemainPayType; // 余额支付
    public ObservableBoolean mWXPayType; // 微信支付
    public ObservableBoolean mRiderMoneyNoSufficient; // 骑士余额不足

    private int payType;

    public RiderNeedPayVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        mRiderNeedPayModel = new RiderNeedPayModel(mContext);
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        mRiderNeedPayModel.getRiderRemainMoney(mActivty,
                new ProgressBarHttpRequstListener<BaseResponse<RiderNeedPayBean>>(mContext, "", "正在获取骑士代缴金额...") {
                    @Override
                    public void onRequestSuccess(BaseResponse<RiderNeedPayBean> riderNeedPayBeanBaseResponse) {
                        // An owed amount written as "0", "0.0" or "0.00" counts as nothing owed.
                        // Then the payment layout is hidden and the description is shown, which
                        // still has its initial "no bill" text. Other spellings of zero are not
                        // matched here.
                        RiderNeedPayBean riderNeedPayBean = riderNeedPayBeanBaseResponse.getData();

                        String needPayMoney = riderNeedPayBean.getNeedpay();
                        if (TextUtils.equals(needPayMoney,"0") || TextUtils.equals(needPayMoney,"0.0") || TextUtils.equals(needPayMoney,"0.00")){
                            mRiderMoneyComIsVisi.set(View.GONE);
                            mRiderPaySucessDescIsVisi.set(View.VISIBLE);
                        }
                        String remainMoney = riderNeedPayBean.getMoney();
                        mRiderNeedPayMoney.set(needPayMoney);
                        mRiderRemainMoney.set(remainMoney);

                        // Both strings are compared as two-decimal BigDecimals, not as text. For
                        // example, "10.5" owed against "8.00" in balance is greater, so the
                        // insufficient view is shown and the flag is set. Equal amounts count as
                        // sufficient.
                        if (CalculateUtil.str2BigDecimal(needPayMoney, 2).compareTo(
                                CalculateUtil.str2BigDecimal(remainMoney, 2)) > 0) {
                            //代缴大于余额，余额不足
                            mRiderMoneyNoSufficientIsVisi.set(View.VISIBLE);
                            mRiderMoneySufficientIsVisi.set(View.GONE);
                            mRiderMoneyNoSufficient.set(true);
                        } else {
                            mRiderMoneyNoSufficientIsVisi.set(View.GONE);
                            mRiderMoneySufficientIsVisi.set(View.VISIBLE);
                            mRiderMoneyNoSufficient.set(false);
                        }
                    }

                });
    }

    @Override
    protected void initData() {
        super.initData();

        // The defaults assume a bill is due and the balance is sufficient until getBindData
        // replaces them.
        mRiderNeedPayPopup = new ObservableInt(-1);
        mRiderNeedPayMoney = new ObservableField<>("0.00");
        mRiderRemainMoney = new ObservableField<>("0.00");

        mRiderMoneyNoSufficientIsVisi = new ObservableInt(View.GONE);
        mRiderMoneySufficientIsVisi = new ObservableInt(View.VISIBLE);
        mRemainPayType = new ObservableBoolean(false);
        mWXPayType = new ObservableBoolean(false);

        mRiderMoneyNoSufficient = new ObservableBoolean(false);

        mRiderMoneyComIsVisi = new ObservableInt(View.VISIBLE);
        mRiderPaySucessDescIsVisi = new ObservableInt(View.GONE);
        // This text stays in place for the zero-amount case in getBindData. It is replaced only by
        // the payment-success event.
        mRiderPaySucessDesc = new ObservableField<>("尊敬的用户，您本次没有应缴账单。");


        payType = -1;

    }

    @Override
    public void back() {
        super.back();
        // Closes the activity after the base handling runs.
        mActivty.finish();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //订阅微信支付结果，在onDestroy中取消订阅
        RxBus rxBus = RxBus.getInstance();
        // Subscribes under this view model, so the unSubscribe(this) call in onDestroy releases
        // the subscription.
        rxBus.addSubscription(this,
                rxBus.doSubscribe(RxBusMsgEvent.class,
                        rxBusMsgEvent -> {
                            int sendCode = rxBusMsgEvent.getSendCode();
                            String tag = rxBusMsgEvent.getTag();
                            LOG.d(TAG,"onCreate: sendCode=="+sendCode+"==tag=="+tag);

                            // Only the event with the WeChat pay-result tag and code 101 counts as
                            // success. It zeroes the shown amount and swaps the payment layout for
                            // the settled message. Other events are only logged.
                            if (TextUtils.equals(tag, "riderWxPayResultTag") && sendCode == 101) {
                                LOG.e(TAG, "onCreate: 微信支付成功的的回调");
                                mRiderNeedPayMoney.set("0.00");
                                mRiderPaySucessDesc.set("尊敬的用户，您本次应缴账单已结清。");
                                mRiderMoneyComIsVisi.set(View.GONE);
                                mRiderPaySucessDescIsVisi.set(View.VISIBLE);
                            }

                        },
                        throwable -> {
                            // A failing event stream is only printed, and the screen state is left
                            // as it was.
                            throwable.printStackTrace();
                        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //及时解绑，管理内存
        RxBus.getInstance().unSubscribe(this);
    }

    public void riderPopupNeedPay() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("body", "骑士微信支付");
        paramMap.put("detail", "骑士代缴金额");
        // Sends the currently shown owed amount, which is "0.00" until getBindData has loaded it.
        paramMap.put("money", mRiderNeedPayMoney.get());

        mRiderNeedPayModel.riderWXPay(mActivty, paramMap, new ProgressBarHttpRequstListener<BaseResponse<RiderWXPayBean>>(mContext, "", "正在支付...") {
            @Override
            public void onRequestSuccess(BaseResponse<RiderWXPayBean> riderWXPayBeanBaseResponse) {
                //微信支付
                IWXAPI mIWXApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                // Registers the app with WeChat before sendReq, so the SDK can route the payment
                // request.
                mIWXApi.registerApp("YOUR_WECHAT_APP_ID");
                // 将该app注册到微信
                RiderWXPayBean riderWXPayBean = riderWXPayBeanBaseResponse.getData();
                PayReq request = new PayReq();
                // Each PayReq field is copied unchanged from the server response; the signature is
                // computed server-side and the app does not alter it.
                request.appId = riderWXPayBean.getAppid();
                request.partnerId = riderWXPayBean.getPartnerid();
                request.prepayId = riderWXPayBean.getPrepayid();
                request.packageValue = riderWXPayBean.getPackageX();
                request.nonceStr = riderWXPayBean.getNoncestr();
                request.timeStamp = riderWXPayBean.getTimestamp();
                request.sign = riderWXPayBean.getSign();
                // Only starts the WeChat payment. The outcome comes back through the RxBus
                // subscription set up in onCreate.
                mIWXApi.sendReq(request);
            }
        });
    }

    public void closePopup() {
        mRiderNeedPayPopup.set(-1);
    }

    public void riderWXPay() {

    }

    public void remainTypePay() {
        setTypeCheck(mRemainPayType, mWXPayType);
    }

    public void wxTypePay() {
        setTypeCheck(mWXPayType, mRemainPayType);
    }

    /**
     * Flips type1 and clears type2, so both can be off but never both on. For example, with
     * balance off and WeChat on, remainTypePay turns balance on and WeChat off. Calling it again
     * turns balance off and leaves WeChat off.
     */
    private void setTypeCheck(ObservableBoolean type1, ObservableBoolean type2) {
        //切换type1并取消type2的选中
        boolean isRemainType = type1.get();
        type1.set(!isRemainType);
        if (type2.get()) {
            type2.set(false);
        }
    }

}
