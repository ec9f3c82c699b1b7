/*
 * Receives WeChat Pay's result for a payment. The WeChat API object is built with WX_PAY_APP_ID,
 * and handleIntent passes each incoming intent on to onResp, where only pay responses are acted
 * on. Success is posted on RxBus under the rider pay-result tag and code, cancellation and other
 * errors only show a toast, and the activity finishes after every response.
 */
package net.selnolin.speedservice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.Constants;

/**
 * 微信支付回调：支付成功时通过RxBus通知RiderNeedPayVM代缴已结清
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 与RiderNeedPayVM发起支付时使用的AppID一致
     */
    private static final String WX_PAY_APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_PAY_APP_ID);
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 成功  -1 错误  -2 用户取消
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The posted payload is errCode, which in this branch is always ERR_OK, so
                // listeners learn only that the payment succeeded.
                RxBus.getInstance().post(new RxBusMsgEvent<>(baseResp.errCode, Constants.RIDER_WX_PAY_RESULT_TAG, Constants.RIDER_WX_PAY_RESULT_CODE));
            } else {
                // Nothing is posted here, so a failed or cancelled payment leaves the waiting
                // screen unchanged.
                ToastUtils.showShortToast(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : "支付失败");
            }
        }
        finish();
    }
}
