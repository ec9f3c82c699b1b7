/*
 * Drives the popup where an order's verification code is entered to complete the order.
 * completeOrder reads the bound code and validates it as exactly four digits. It then sends
 * order_id and verify_code through MainModel, and the callbacks update the local order store, the
 * popup state and the inline error fields. mOrderId has to be set before completeOrder runs, since
 * it defaults to 0. mVerifyCodeOrderPopup holds -1 for "closed", which both a successful
 * completion and closePopup set.
 */
package net.selnolin.speedservice.ui.viewmodel.other;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.home.MainModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.view.activity.home.OrderDetailsActivity;
import net.selnolin.speedservice.utils.StringNullUtil;
import net.selnolin.speedservice.utils.VerifyUtils;

public class PopupVerCodeVM extends BaseViewModel {

    /**
     * Popup state; the shown code only writes -1 to close it, so any other value comes from
     * outside this class.
     */
    public ObservableInt mVerifyCodeOrderPopup;
    public ObservableField<String> mVerifyCodeOrder;//订单的接收验证码
    public ObservableField<String> mVerifyCodeOrderError;//核销码错误描述
    public ObservableInt mVerifyCodeOrderErrorIsVisi;//核销码错误描述是否可见
    /**
     * Counter that starts at -1 and goes up by one on every rejected code, so observers react to
     * each change rather than to a specific value.
     */
    public ObservableInt mClearVerCode;
    /**
     * Created with value 0; the caller must set the real order id before completeOrder.
     */
    public ObservableInt mOrderId;//要验证的订单id
    private MainModel mMainModel;

    public PopupVerCodeVM(Context context, BaseActivity activty, BaseFragment fragment) {
        super(context, activty, fragment);
    }

    @Override
    public void initModel() {
        mMainModel = new MainModel(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        mVerifyCodeOrderPopup = new ObservableInt(-1);
        mVerifyCodeOrder = new ObservableField<>();
        // Placeholder text only; it stays hidden until a failure replaces it and flips the
        // visibility field.
        mVerifyCodeOrderError = new ObservableField<>("核销码错误描述");
        mVerifyCodeOrderErrorIsVisi = new ObservableInt(View.GONE);
        mClearVerCode = new ObservableInt(-1);
        mOrderId = new ObservableInt();
    }

    @Override
    public void getBindData(IHttpRequestListener httpRequstListener) {

    }

    /**
     * 完成订单
     */
    public void completeOrder() {
        String verCode = mVerifyCodeOrder.get();
        // The bound input is emptied before validation, so the box clears whatever the outcome;
        // the local verCode keeps the entered text.
        mVerifyCodeOrder.set("");
        if (StringNullUtil.isEmptyOrNull(verCode)) {
            ToastUtils.showLongToast("核销码不能为空...");
        } else {
            LOG.d(TAG, "completeOrder: 核销订单的验证码==" + verCode);
            // The pattern accepts exactly four digits: "1234" is sent, while "123" or "12a4" falls
            // through to the invalid-code branch.
            if (VerifyUtils.isVerCode(verCode, "^\\d{4}$")) {
                Map<String, Object> params = new HashMap<>();
                // Copied into a local so both callbacks use the id that was sent, even if mOrderId
                // changes while the request is in flight.
                int orderId = mOrderId.get();
                params.put("order_id", orderId);
                params.put("verify_code", verCode);
                final OrdersDao ordersDao = OrdersDao.getInstance();
                // Hides any earlier error before the request starts, so a stale message is not
                // shown during or after success.
                mVerifyCodeOrderErrorIsVisi.set(View.GONE);
                mMainModel.completeOrder(mActivty, params, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在核销订单...") {

                    @Override
                    public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                        // Removes the order from the local store with the two-argument delete,
                        // then closes the popup.
                        ordersDao.deleteGrabOrder(orderId, 2);
                        mVerifyCodeOrderPopup.set(-1);
                        ToastUtils.showShortToast("核销成功！！");
                        // Only an order-details screen is closed; other hosts stay open and rely
                        // on the bus event to refresh.
                        if (mActivty instanceof OrderDetailsActivity) {
                            mActivty.finish();
                        }
                        // Subscribers listening for the "shippingOrder" tag with value 2 are told
                        // to refresh their lists.
                        RxBus.getInstance().post(new RxBusMsgEvent<>(null, "shippingOrder", 2));
                    }

                    @Override
                    public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                        // Runs the base listener's error handling first, then applies the
                        // response-code rules below.
                        super.onRequestError(emptyBeanBaseResponse);
                        // For code "1004" no inline error is shown; the local order is deleted and
                        // the refresh event posted only if the store still holds it.
                        if (TextUtils.equals(emptyBeanBaseResponse.getCode(), "1004")) {
                            if (ordersDao.getOrder(orderId) != null) {
                                ordersDao.deleteGrabOrder(orderId);
                                RxBus.getInstance().post(new RxBusMsgEvent<>(null, "shippingOrder", 2));
                            }
                        } else {
                            // Any other error code bumps the clear counter and shows the server
                            // message in the inline error area.
                            mClearVerCode.set(mClearVerCode.get() + 1);
                            mVerifyCodeOrderError.set(emptyBeanBaseResponse.getMsg());
                            mVerifyCodeOrderErrorIsVisi.set(View.VISIBLE);
                        }
                    }
                });

            } else {
                // A malformed code is reported twice, as a toast and as the inline error, and no
                // request is made.
                String errorStr = "核销码不合法...";
                ToastUtils.showShortToast(errorStr);
                mVerifyCodeOrderError.set(errorStr);
                mVerifyCodeOrderErrorIsVisi.set(View.VISIBLE);
                mClearVerCode.set(mClearVerCode.get() + 1);
            }
        }
    }

    /**
     * 关闭验证码Popup
     */
    public void closePopup() {
        mVerifyCodeOrderPopup.set(-1);
    }
}
