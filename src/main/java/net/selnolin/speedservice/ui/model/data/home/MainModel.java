/*
 * Sends the rider home-screen requests. Each request method takes a fragment or activity host and
 * asks the shared MainService proxy for the matching Observable. It passes that Observable, with a
 * new BaseDisposableObserver wrapping the caller's listener, to the inherited getData. Results
 * reach callers only through that listener, never as a return value. getTabTitles is the one local
 * operation: it combines string resources with counts from the OrdersDao singleton.
 */
package net.selnolin.speedservice.ui.model.data.home;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.model.entry.response.UpdateVersionBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/*
 * description: Main页面的Model，负责与MainActivity的m(Main)Presentser进行交互，
 *              获取服务器的数据
 *
 */
public class MainModel extends BaseModel {
    /**
     * Assigned by both constructors and shared by every request method.
     */
    private MainService mMainService;

    /**
     * Creates the service without passing getCommonRequest().
     */
    public MainModel() {
        mMainService = RetrofitServiceGenerator.getInstance().createService(MainService.class);
    }

    /**
     * The Context is not read. This constructor differs from the no-argument one only in calling
     * createServiceWithCommon with the inherited getCommonRequest() value.
     */
    public MainModel(Context context) {
        mMainService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(MainService.class, getCommonRequest());
    }

    /**
     * 抢单首页，查询可抢附件的订单列表
     */
    public void getGrabOrdersFromServer(BaseFragment mFragment, IHttpRequestListener<BaseResponse<List<GrabOrdersBean>>> listener) {
        // The empty braces make an anonymous BaseDisposableObserver subclass. A fresh one is
        // created on each call, so every request has its own observer bound to the given listener.
        getData(mFragment, mMainService.getGrabOrders(), new BaseDisposableObserver<BaseResponse<List<GrabOrdersBean>>>(listener) {
        });
    }

    /**
     * 抢单首页，获取取货/配送订单的列表
     */
    public void getPickupOrShippingOrdersFromServer(BaseFragment mFragment, IHttpRequestListener<BaseResponse<List<GrabOrdersBean>>> listener) {
        getData(mFragment, mMainService.getPickupOrShippingOrders(), new BaseDisposableObserver<BaseResponse<List<GrabOrdersBean>>>(listener) {
        });
    }

    /**
     * 设置骑手的工作状态信息
     */
    public void setRiderState(BaseActivity mActivity, String workState, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // workState is sent as the "work" query parameter. If it is null, Retrofit leaves the
        // parameter out.
        getData(mActivity, mMainService.setRiderState(workState), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }


    /**
     * 抢单,传递抢单的订单id到服务抢单
     * @param mFragment
     * @param orderId
     * @param listener
     */
    public void robOrder(BaseFragment mFragment, String orderId, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // Fragment-hosted variant. The activity overload further down sends the same RobOrder
        // request and differs only in the host handed to getData.
        getData(mFragment, mMainService.robOrder(orderId), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }

    /**
     * 订单首页中，当抢单成功后，进行点击取货操作得到的事件结果，此时改变订单状态到取货状态
     * @param mFragment
     * @param orderId
     * @param listener
     */
    public void pickupOrder(BaseFragment mFragment, String orderId, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // orderId goes into the URL as order_id, even though the request is a POST.
        getData(mFragment, mMainService.pickupOrder(orderId), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }

    /**
     * 订单首页中，完成订单
     * @param mFragment
     * @param paramsMap
     * @param listener
     */
    public void completeOrder(BaseFragment mFragment, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // Each map entry becomes its own query parameter. A null key or value makes Retrofit fail
        // with IllegalArgumentException.
        getData(mFragment, mMainService.completeOrder(paramsMap), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }


    /**
     *  抢单,传递抢单的订单id到服务抢单
     * @param mActivity
     * @param orderId
     * @param listener
     */
    public void robOrder(BaseActivity mActivity, String orderId, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        getData(mActivity, mMainService.robOrder(orderId), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }

    /**
     * 订单首页中，当抢单成功后，进行点击取货操作得到的事件结果，此时改变订单状态到取货状态
     * @param mActivity
     * @param orderId
     * @param listener
     */
    public void pickupOrder(BaseActivity mActivity, String orderId, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        getData(mActivity, mMainService.pickupOrder(orderId), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }

    /**
     * 订单首页中，完成订单
     * @param mActivity
     * @param paramsMap
     * @param listener
     */
    public void completeOrder(BaseActivity mActivity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        getData(mActivity, mMainService.completeOrder(paramsMap), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }


    /**
     * 获得主页tab标题数据
     */
    public List<String> getTabTitles(Context context) {
        // Arrays.asList returns a fixed-size list backed by the resource array. set() below
        // therefore works in place, while add or remove would throw UnsupportedOperationException.
        final List<String> tabTitles = Arrays.asList(context.getResources().getStringArray(R.array.text_tab_title_home));
        // Queried once per tab on the calling thread.
        OrdersDao dao = OrdersDao.getInstance();
        for (int i = 0; i < tabTitles.size(); i++) {
            // Each title keeps only its first four characters, and the count for index i is
            // appended. The resource order must therefore match the indices OrdersDao expects.
            // Example: "ABCDEF" with a count of 3 becomes "ABCD3". A title shorter than four
            // characters throws StringIndexOutOfBoundsException.
            tabTitles.set(i, tabTitles.get(i).substring(0, 4) + dao.getOrdersCount(i));
        }
        return tabTitles;
    }

    /**
     * 获得版本更新的数据
     */
    public void getUpdateVersion(BaseActivity mActivity, IHttpRequestListener<BaseResponse<UpdateVersionBean>> listener) {
        // Activity-hosted only. The fetched JSON must still parse as a BaseResponse wrapping
        // UpdateVersionBean.
        getData(mActivity, mMainService.getUpdateVersion(), new BaseDisposableObserver<BaseResponse<UpdateVersionBean>>(listener) {
        });
    }


    /**
     * Paths are relative and are resolved against the Retrofit base URL. Each method returns a
     * cold Observable, so nothing is sent until it is subscribed.
     */
    public interface MainService {
        // 获取抢单主页订单列表
        @POST("rider/order/NoPickOrder")
        Observable<BaseResponse<List<GrabOrdersBean>>> getGrabOrders();

        // 获取取货配送列表
        @POST("rider/order/OrderList")
        Observable<BaseResponse<List<GrabOrdersBean>>> getPickupOrShippingOrders();

        // 设置骑手的工作状态
        @POST("rider/rider/SetRiderWork")
        Observable<BaseResponse<EmptyBean>> setRiderState(@Query("work") String workState);

        //抢单
        @POST("rider/order/RobOrder")
        Observable<BaseResponse<EmptyBean>> robOrder(@Query("order_id") String orderId);

        //取货
        @POST("rider/order/GetOrder")
        Observable<BaseResponse<EmptyBean>> pickupOrder(@Query("order_id") String orderId);

        //完成订单
        @POST("rider/order/CheckOrder")
        Observable<BaseResponse<EmptyBean>> completeOrder(@QueryMap Map<String, Object> paramsMap);

        //升级APP更新数据
        @GET("android-rider.json")
        Observable<BaseResponse<UpdateVersionBean>> getUpdateVersion();
    }
}
