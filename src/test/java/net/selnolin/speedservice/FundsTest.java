/*
 * Exercises the funds screens opened from 资产管理: balance display with WeChat unbinding and binding,
 * the withdrawal amount rules, and dues paid through WeChat Pay. WeChat's replies are handed to
 * WXEntryActivity and WXPayEntryActivity through fromWeChat as SDK response objects, and the
 * backend's rider record is checked after each step.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Arrays;

import net.selnolin.backend.BackendServer;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.ui.view.activity.personal.FundsManagerActivity;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderNeedPayVM;
import net.selnolin.speedservice.wxapi.WXEntryActivity;
import net.selnolin.speedservice.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FundsTest extends PersonalTestCase {

    /**
     * Opens the funds screen and waits until it shows the backend balance as "￥ " plus two
     * decimals, so a balance of 120.5 gives "￥ 120.50".
     */
    private Activity funds() {
        tap(centre(), "资产管理");
        Activity funds = next();
        waitUntil(() -> texts(funds).contains("￥ " + String.format("%.2f", server.rider(PHONE).balance)));
        return funds;
    }

    @Test
    public void fundsShowBalanceAndWeChatIsUnboundAndBoundUpToWeChatsServers() {
        Activity funds = funds();
        waitUntil(() -> texts(funds).containsAll(Arrays.asList("￥ 120.50", "张三")));
        tap(funds, "张三");
        // Tapping the bound name offers unbinding in a popup; confirming clears wx_bind on the
        // backend.
        assertTrue(texts(popup()).containsAll(Arrays.asList("解绑微信", "确定解除与绑定账号的绑定吗？", "暂不解绑")));
        tap(popup(), "确定解绑");
        waitUntil(() -> texts(funds).contains("未绑定"));
        assertEquals("解绑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.rider(PHONE).wx_bind);

        // binding: the WeChat app is absent, so the request to it is refused; its answer then goes to WeChat's servers
        tap(funds, "未绑定");
        assertTrue(texts(popup()).containsAll(Arrays.asList("您确定要绑定此微信？", "我再想想")));
        tap(popup(), "确定绑定");
        // With no WeChat app the SDK refuses the request and its message becomes the toast.
        assertEquals("wxSdkVersion = 0\ntimeline not supported", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled authorization only toasts; the entry screen still closes.
        assertTrue(fromWeChat(WXEntryActivity.class, cancelled).isFinishing());
        assertEquals("已取消微信授权", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "auth-code-1";
        // The granted code fails beyond the app, so nothing reaches UploadBind and the screen
        // stays unbound with a failure toast.
        assertTrue(fromWeChat(WXEntryActivity.class, granted).isFinishing());
        idle();
        assertTrue(texts(funds).contains("未绑定"));
        assertFalse(server.requests.stream().anyMatch(r -> r.contains("UploadBind")));
        waitUntil(() -> "微信绑定失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        tap(funds, "提现");
        // Withdrawal is refused while unbound: a toast and no new screen.
        assertEquals("尊敬的用户，请先绑定微信账号！！！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Inserts one character at a time at the cursor, idling after each, so whatever checks the
     * amount field's text runs on every keystroke as with typing, rather than once as with
     * setText.
     */
    private static void typeKeys(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
            idle();
        }
    }

    @Test
    public void withdrawKeepsTheAmountRulesAndReturnsToFunds() {
        Activity funds = funds();
        tap(funds, "提现");
        Activity withdraw = next();
        waitUntil(() -> texts(withdraw).contains("120.50"));
        EditText amount = (EditText) find(withdraw, "请输入提现金额");
        typeKeys(amount, "123456");
        // The fifth key would make 12345, over the 10000.00 limit, so it and the sixth are refused
        // and 1234 stays.
        assertEquals("1234", amount.getText().toString());
        assertEquals("提现金额最高为10000.00元", ShadowToast.getTextOfLatestToast());
        amount.setText("");
        typeKeys(amount, "10000");
        // The limit is inclusive: 10000 is accepted.
        assertEquals("10000", amount.getText().toString());
        amount.setText("");
        typeKeys(amount, "0.125");
        // A third decimal is dropped, leaving 0.12.
        assertEquals("0.12", amount.getText().toString());
        assertEquals("小数点不能超过两位...", ShadowToast.getTextOfLatestToast());
        tap(withdraw, "全部提现");
        assertEquals("120.50", amount.getText().toString());
        amount.setText("");
        typeKeys(amount, "20.5");
        tap(withdraw, "申请提现");
        // A successful withdrawal starts FundsManagerActivity again, which shows 120.50 - 20.50 =
        // 100.00, matching the backend.
        Activity back = next();
        assertEquals(FundsManagerActivity.class, back.getClass());
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> texts(back).contains("￥ 100.00"));
        assertEquals(100.0, server.rider(PHONE).balance, 0.001);
    }

    @Test
    public void duesArePaidThroughWeChatPayOnly() {
        server.rider(PHONE).balance = 10;
        Activity funds = funds();
        tap(funds, "代缴收费");
        Activity dues = next();
        RiderNeedPayVM vm = (RiderNeedPayVM) ((BaseActivity) dues).getVM();
        waitUntil(() -> texts(dues).contains("36.00"));
        // A balance of 10 against 36.00 due sets mRiderMoneyNoSufficient.
        assertTrue(vm.mRiderMoneyNoSufficient.get());
        tap(dues, "立即缴纳");
        // 立即缴纳 makes the backend record one WeChat payment of 36.00 with a prepay id.
        waitUntil(() -> server.wxPayments.size() == 1);
        BackendServer.WxPayment payment = server.wxPayments.get(0);
        assertEquals(36.0, payment.money, 0.001);
        // WeChat Pay's answer without a payment made is no success: the dues stay
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        failed.prepayId = payment.prepayid;
        fromWeChat(WXPayEntryActivity.class, failed);
        // ERR_COMM is neither success nor cancel, so the generic failure toast shows and the dues
        // remain.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(dues).containsAll(Arrays.asList("36.00", "立即缴纳")));

        // only here, among the tests, does WeChat report the payment made
        server.settleWxPay(payment.prepayid);
        PayResp paid = new PayResp();
        paid.prepayId = payment.prepayid;
        // A new PayResp's errCode defaults to 0, ERR_OK, so this is a success reply, which the
        // dues screen shows as settled after idling.
        fromWeChat(WXPayEntryActivity.class, paid);
        idle();
        assertTrue(texts(dues).containsAll(Arrays.asList("0.00", "尊敬的用户，您本次应缴账单已结清。")));
        assertFalse(texts(dues).contains("立即缴纳"));

        tap(funds, "代缴收费");
        Activity again = next();
        // A fresh dues screen finds nothing owed and the shortfall flag is cleared.
        waitUntil(() -> texts(again).contains("尊敬的用户，您本次没有应缴账单。"));
        assertFalse(((RiderNeedPayVM) ((BaseActivity) again).getVM()).mRiderMoneyNoSufficient.get());
    }
}
