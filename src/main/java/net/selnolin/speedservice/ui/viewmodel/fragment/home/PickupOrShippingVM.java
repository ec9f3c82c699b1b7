/*
 * Backs the order list for orders being picked up or delivered. It loads those orders from the
 * server and hands them to the inherited handleServerOrders. It also sets each row's button and
 * info icons and acts on a row according to the inherited orderType. With type 1 it picks the
 * order up, marks it picked up in the local OrdersDao record and posts a "shippingOrder" RxBus
 * event. With type 2 it fetches the order details and then raises the verification-code popup
 * through PopupVerCodeVM. initModel must run before changeOrderState, because it creates both
 * helper objects used there.
 */
package net.selnolin.speedservice.ui.viewmodel.fragment.home;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.listener.network.BaseHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.listener.order.IGetCommonOrder;
import net.selnolin.speedservice.listener.order.IOrderResult;
import net.selnolin.speedservice.ui.model.data.home.OrderDetailsModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean;
import net.selnolin.speedservice.ui.viewmodel.other.PopupVerCodeVM;
import net.selnolin.speedservice.ui.viewmodel.recycleview.OrderRVVM;
import net.selnolin.speedservice.utils.StringNullUtil;

/**
 * 功能：订单页 取货与配货 操作
 * <p>
 * 开始取货、配货
 */

public class PickupOrShippingVM extends BaseOrderVM implements IGetCommonOrder {

    /**
     * Used only on the orderType 2 path, to fetch the order details before the verification popup
     * opens; it stays null until initModel runs.
     */
    private OrderDetailsModel mOrderDetailsModel;

    /**
     * The popup is driven through its observable mOrderId and mVerifyCodeOrderPopup fields, and
     * the view reaches it through getPopupVerCodeVM.
     */
    private PopupVerCodeVM mPopupVerCodeVM;    //核销订单弹出输入验证码界面

    public PickupOrShippingVM(Context context, BaseActivity activty, BaseFragment fragment) {
        super(context, activty, fragment);
    }

    @Override
    public void initModel() {
        super.initModel();
        mOrderDetailsModel = new OrderDetailsModel(mContext);
        mPopupVerCodeVM = new PopupVerCodeVM(mContext, mActivty, mFragment);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void getOrdersFromServer(final IOrderResult listener) {
        // The base-class logic runs first, then the request. On failure the listener gets code
        // -1001 with a null list, and the null check lets callers pass no listener.
        super.getOrdersFromServer(listener);
        mMainModel.getPickupOrShippingOrdersFromServer(mFragment, new BaseHttpRequestListener<BaseResponse<List<GrabOrdersBean>>>() {
            @Override
            public void onRequestSuccess(BaseResponse<List<GrabOrdersBean>> listBaseResponse) {
                handleServerOrders(listBaseResponse, listener);
            }

            @Override
            public void onRequestError(BaseResponse<List<GrabOrdersBean>> listBaseResponse) {
                super.onRequestError(listBaseResponse);
                if (null != listener) {
                    listener.orderResult(-1001, null);
                }
            }
        });
    }

    @Override
    protected void subHandleOrders(final List<GrabOrdersBean> serverGrabOrderList, final IOrderResult listener) {
        // Only logs the grouped list; this screen adds no further processing and never calls the
        // listener here.
        LOG.i(TAG, "subHandleOrders: 分组完的信息==" + serverGrabOrderList.toString());
    }

    //配货中取货开始
    @Override
    public void changeOrderState(GrabOrdersBean grabOrdersBean, final IOrderResult listener) {
        super.changeOrderState(grabOrdersBean, listener);

        // Kept final so that both request callbacks below can use it after this method returns.
        final int orderId = grabOrdersBean.getOrder_id();

        // Type 1 picks up an order that has not been dispatched yet, and type 2 verifies an order
        // already out for delivery; any other orderType does nothing.
        if (orderType == 1) {//未配货的取货操作
            mMainModel.pickupOrder(mFragment, String.valueOf(orderId), new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在取货...") {
                @Override
                public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    ToastUtils.showShortToast("取货成功!!!");
                    OrdersDao ordersDao = OrdersDao.getInstance();
                    // The local record moves to state 2 first, then the "shippingOrder" event with
                    // 2 tells subscribers to refresh.
                    ordersDao.updateOrder(orderId, orderType, 2);

                    //订单已取货
                    RxBus.getInstance().post(new RxBusMsgEvent<>(null, "shippingOrder", 2));
                }
            });
        } else if (orderType == 2) {//配送中的取货(核销订单操作)
            // The details call serves only as a check before verification; the success callback
            // ignores the response body.
            mOrderDetailsModel.getOrderDetails(mFragment, orderId, new ProgressBarHttpRequstListener<BaseResponse<OrderDetailsBean>>(mContext, "", "核销准备中...") {
                @Override
                public void onRequestSuccess(BaseResponse<OrderDetailsBean> orderDetailsBeanBaseResponse) {
                    mPopupVerCodeVM.mOrderId.set(orderId);
                    // A counter is bumped instead of a flag being set, so each tap is a new value
                    // (for example 3 becomes 4) and observers fire even if the popup was shown
                    // before.
                    mPopupVerCodeVM.mVerifyCodeOrderPopup.set(mPopupVerCodeVM.mVerifyCodeOrderPopup.get() + 1);
                }

                @Override
                public void onRequestError(BaseResponse<OrderDetailsBean> orderDetailsBeanBaseResponse) {
                    // After the default error handling, the order is removed from local storage,
                    // the order screen is closed and the same refresh event is posted.
                    super.onRequestError(orderDetailsBeanBaseResponse);
                    // 删除本地保存订单
                    OrdersDao.getInstance().deleteGrabOrder(orderId);
                    mActivty.finish();//关闭订单界面
                    RxBus.getInstance().post(new RxBusMsgEvent<>(null, "shippingOrder", 2));
                }
            });

        }


    }

    //配货中界面，需要过滤几个异常的订单
    @Override
    protected void subHandlerRVItem(OrderRVVM orderRVVM, GrabOrdersBean grabOrdersBean) {

        LOG.d(TAG, "subHandlerRVItem: grabOrdersBean==" + grabOrdersBean.toString());

        // Kept for every orderType other than 1.
        String btnName = "核销订单";//默认为配送理货界面按钮

        if (orderType == 1) {
            btnName = "取 货";

            int tvInfoIsVisi;           // 信息
            int voiceInfoIsVisi;        // 语音

            // An order_type of 1 shows only the voice icon and 2 shows only the text icon; any
            // other value hides both.
            switch (grabOrdersBean.getOrder_type()) {
                case 1:     // 语音
                    tvInfoIsVisi = View.GONE;
                    voiceInfoIsVisi = View.VISIBLE;
                    break;
                case 2:     // 信息
                    tvInfoIsVisi = View.VISIBLE;
                    voiceInfoIsVisi = View.GONE;
                    break;
                default:
                    tvInfoIsVisi = View.GONE;
                    voiceInfoIsVisi = View.GONE;
            }
            //隐藏 抢单按钮
            int btnIsVisi = !StringNullUtil.isEmptyOrNull(grabOrdersBean.getS_lat()) &&
                    !StringNullUtil.isEmptyOrNull(grabOrdersBean.getS_lng()) &&
                    !StringNullUtil.isEmptyOrNull(grabOrdersBean.getS_map_addr()) &&
                    !StringNullUtil.isEmptyOrNull(grabOrdersBean.getS_address())
                    ? View.VISIBLE : View.GONE;

            orderRVVM.mBtnIsVisi.set(btnIsVisi);  // 抢单
            orderRVVM.mPerfectTvInfoIsVisi.set(tvInfoIsVisi); //文字 图文
            orderRVVM.mPerfectVoiceInfoIsVisi.set(voiceInfoIsVisi);     //语音
        }


        // Set on every row, including those where the type-1 branch was skipped.
        orderRVVM.mBtnName.set(btnName);
    }

    public PopupVerCodeVM getPopupVerCodeVM() {
        return mPopupVerCodeVM;
    }

}
