/*
 * The grab-order tab. It fetches available orders from the server and passes them through
 * BaseOrderVM.handleServerOrders. It also grabs a single order through MainModel.robOrder, then
 * updates or deletes the cached copy and tells other lists over RxBus.
 */
package net.selnolin.speedservice.ui.viewmodel.fragment.home;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.listener.network.BaseHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.listener.order.IGetCommonOrder;
import net.selnolin.speedservice.listener.order.IOrderResult;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.viewmodel.recycleview.OrderRVVM;

/**
 * @explain：抢单列表的处理层
 */

public class GrabOrderVM extends BaseOrderVM implements IGetCommonOrder {

    public GrabOrderVM(Context context, BaseActivity activty,BaseFragment fragment) {
        super(context, activty,fragment);
    }

    @Override
    public void getOrdersFromServer(IOrderResult listener) {
        super.getOrdersFromServer(listener);
        // On success the response goes through the shared reconciliation in the base class. On
        // failure the listener receives -1001 with a null list, which marks a failed fetch rather
        // than an order type.
        mMainModel.getGrabOrdersFromServer(mFragment,new BaseHttpRequestListener<BaseResponse<List<GrabOrdersBean>>>() {
            @Override
            public void onRequestSuccess(BaseResponse<List<GrabOrdersBean>> listBaseResponse) {
                handleServerOrders(listBaseResponse, listener);
            }

            @Override
            public void onRequestError(BaseResponse<List<GrabOrdersBean>> listBaseResponse) {
                super.onRequestError(listBaseResponse);
                if(listener!=null){
                    listener.orderResult(-1001,null);
                }
            }
        });
    }

    @Override
    public void changeOrderState(GrabOrdersBean grabOrdersBean,IOrderResult listener) {
        // The base class only logs; orderId is kept final so both callbacks can use it.
        super.changeOrderState(grabOrdersBean,listener);
        final OrdersDao ordersDao = OrdersDao.getInstance();
        final int orderId = grabOrdersBean.getOrder_id();
        String orderIdStr=String.valueOf(orderId);
        mMainModel.robOrder(
                mFragment,
                orderIdStr,
                new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext,"","拼命抢单中...") {
                    @Override
                    public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                        // After a successful grab, the cached row is updated through
                        // updateOrder(orderId, 7, 1). The pickup list is then told through tag
                        // "pickupOrder", code 1.
                        ToastUtils.showShortToast("抢单成功!!!");
                        //处理结果
                        ordersDao.updateOrder(orderId, 7, 1);

                        //通知提货订单列表
                        RxBus.getInstance().post(new RxBusMsgEvent<>(null,"pickupOrder"
                                ,1));
                    }

                    @Override
                    public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                        super.onRequestError(emptyBeanBaseResponse);
                        // Only error code "1004" gets more than the base error handling. Its
                        // message is shown, and if a cached copy of the order exists it is
                        // deleted. A "grabOrder" code 7 event is then posted, the same event
                        // handleServerOrders posts after deleting stale rows.
                        if(TextUtils.equals(emptyBeanBaseResponse.getCode(),"1004")){
                            ToastUtils.showLongToast(emptyBeanBaseResponse.getMsg());
                            //抢单失败，判断本地是否有数据，如果有就删除并通知抢单列表
                            if(ordersDao.getOrder(orderId)!=null) {
                                ordersDao.deleteGrabOrder(orderId);
                                RxBus.getInstance().post(new RxBusMsgEvent<>(null,"grabOrder",7));
                            }
                        }
                    }
                });

    }

    @Override
    protected void subHandlerRVItem(OrderRVVM orderRVVM, GrabOrdersBean grabOrdersBean) {
        // Sets the row button label for every grab-tab item.
        orderRVVM.mBtnName.set("抢 单");
    }
}
