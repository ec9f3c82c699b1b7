/*
 * Fetches one order's details from rider/order/OrderInfo. The two overloads build the same request
 * and differ only in whether a BaseActivity or a BaseFragment host goes to the inherited getData.
 * That call receives a new BaseDisposableObserver wrapping the caller's listener.
 */
package net.selnolin.speedservice.ui.model.data.home;

import android.content.Context;

import io.reactivex.Observable;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

/*
 * description: 订单详细内容Model，负责与mOrderDetailsPresenter进行交互，获取服务器的数据
 *
 */
public class OrderDetailsModel extends BaseModel {
    /**
     * Assigned by whichever constructor runs and reused by both overloads.
     */
    private OrderDetailsService mOrderDetailsService;

    public OrderDetailsModel() {
        mOrderDetailsService = RetrofitServiceGenerator.getInstance().createService(OrderDetailsService.class);
    }

    /**
     * The Context is not read. This constructor only adds getCommonRequest() when the service
     * proxy is created.
     */
    public OrderDetailsModel(Context context) {
        mOrderDetailsService = RetrofitServiceGenerator.getInstance()
                .createServiceWithCommon(OrderDetailsService.class, getCommonRequest());
    }

    /**
     * 获取服务器订单详细内容的数据
     */
    public void getOrderDetails(BaseActivity mActivity, int orderId, IHttpRequestListener<BaseResponse<OrderDetailsBean>> listener) {
        // A new Observable and observer are built on each call, so nothing is shared between
        // calls.
        getData(mActivity, mOrderDetailsService.getOrderDetails(orderId), new BaseDisposableObserver<BaseResponse<OrderDetailsBean>>(listener) {
        });
    }

    /**
     * 获取服务器订单详细内容的数据
     */
    public void getOrderDetails(BaseFragment mFragment, int orderId, IHttpRequestListener<BaseResponse<OrderDetailsBean>> listener) {
        getData(mFragment, mOrderDetailsService.getOrderDetails(orderId), new BaseDisposableObserver<BaseResponse<OrderDetailsBean>>(listener) {
        });
    }

    /*
     * description: 填入Retrofit数据请求参数值填入处,完成Model层定义
     */
    public interface OrderDetailsService {
        /**
         * The int id is written as text in the URL query string even for this POST. For example,
         * 42 becomes order_id=42.
         */
        @POST("rider/order/OrderInfo")
        Observable<BaseResponse<OrderDetailsBean>> getOrderDetails(@Query("order_id") int orderId);
    }
}
