/*
 * Two activity-hosted requests of the same shape. getOrderMoney posts a parameter map to
 * rider/order/GetMoney and delivers an OrderPerfectBean. perfectOrderInfo posts a map to
 * rider/order/PerfectOrder and delivers an EmptyBean. Each call forwards the Retrofit Observable
 * and a new listener-wrapping observer to the inherited getData.
 */
package net.selnolin.speedservice.ui.model.data.home;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Map;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.OrderPerfectBean;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/*
 * description:填入更新订单数据Retrofit数据请求参数值填入处,完成Model层定义
 *
 */

public class PerfectOrderInfoModel extends BaseModel {
    /**
     * Assigned by either constructor and used by both requests.
     */
    private PerfectOrderInfoService mPerfectOrderInfoService;

    public PerfectOrderInfoModel() {
        mPerfectOrderInfoService = RetrofitServiceGenerator.getInstance()
                .createService(PerfectOrderInfoService.class);
    }

    /**
     * The Context is ignored. Only the extra getCommonRequest() argument distinguishes this
     * constructor.
     */
    public PerfectOrderInfoModel(Context context) {
        mPerfectOrderInfoService = RetrofitServiceGenerator.getInstance()
                .createServiceWithCommon(PerfectOrderInfoService.class, getCommonRequest());
    }

    // 查询订单价格数据
    public void getOrderMoney(BaseActivity mActivity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<OrderPerfectBean>> listener)
    {
        // Each paramsMap entry becomes a query parameter of the POST. Retrofit rejects a null key
        // or value with IllegalArgumentException.
        getData(mActivity, mPerfectOrderInfoService.getOrderMoney(paramsMap), new BaseDisposableObserver<BaseResponse<OrderPerfectBean>>(listener){});
    }

    // 填写完善订单信息的数据
    public void perfectOrderInfo(BaseActivity mActivity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<EmptyBean>> listener)
    {
        // Same map handling as getOrderMoney. The listener is typed for EmptyBean.
        getData(mActivity, mPerfectOrderInfoService.perfectOrderInfo(paramsMap), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener){});
    }

    /**
     * Both endpoints accept any query map, so nothing here checks which keys are present. The
     * callers decide what is sent.
     */
    public interface PerfectOrderInfoService {
        // 获取订单价格的数据
        @POST("rider/order/GetMoney")
        Observable<BaseResponse<OrderPerfectBean>> getOrderMoney(@QueryMap Map<String, Object> optionsMap);

        // 完善订单信息的数据
        @POST("rider/order/PerfectOrder")
        Observable<BaseResponse<EmptyBean>> perfectOrderInfo(@QueryMap Map<String, Object> optionsMap);
    }

}
