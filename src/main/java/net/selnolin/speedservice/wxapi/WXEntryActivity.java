/*
 * Receives WeChat's replies to authorization requests. handleIntent on the WeChat API object reads
 * each incoming intent and calls back onReq or onResp; only authorization responses are acted on,
 * a granted one posting its code on RxBus under the WeChat user-info tag and code, a refused or
 * cancelled one showing a toast. The activity finishes after every response.
 */
package net.selnolin.speedservice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.Constants;

/**
 * 微信授权回调：授权成功后把code通过RxBus交给FundsManagerVM绑定微信
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the reused activity, and the new intent is
        // dispatched the same way as in onCreate.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) baseResp).code;
                RxBus.getInstance().post(new RxBusMsgEvent<>(code, Constants.WX_USER_INFO_TAG, Constants.WX_USER_INFO_CODE));
            } else {
                ToastUtils.showShortToast(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信授权" : "微信授权失败");
            }
        }
        // Runs after every response, whatever its type, so the entry screen closes once the reply
        // is handled.
        finish();
    }
}
