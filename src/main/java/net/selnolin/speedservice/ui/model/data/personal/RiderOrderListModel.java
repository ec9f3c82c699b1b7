/*
 * Fetches five lists for the rider: delivery orders, owed or paid records, account transactions,
 * partner merchants and the promotion team. Each public method forwards the caller's paramsMap
 * unchanged to one endpoint. It then passes the resulting Observable, the activity and an observer
 * wrapping the listener to getData. No keys are added here, so the caller decides every query
 * parameter.
 */
package net.selnolin.speedservice.ui.model.data.personal;

import android.content.Context;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderAccountRecordBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderMerchantBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderOrderBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderPartnerBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderPayRecordBean;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class RiderOrderListModel extends BaseModel {

    /**
     * Proxy shared by all five list requests. It is assigned only in the constructors.
     */
    private RiderOrderListService mRiderOrderListService;

    public RiderOrderListModel() {
        this.mRiderOrderListService = RetrofitServiceGenerator.getInstance().createService(RiderOrderListService.class);
    }

    public RiderOrderListModel(Context context) {
        this.mRiderOrderListService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(RiderOrderListService.class, this.getCommonRequest());
    }

    //获取配送骑手的订单
    public void getRiderOrderList(BaseActivity activity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<List<RiderOrderBean>>> listener) {
        // Calls OrderMana. Nothing is added to or checked in the map, so it must already hold
        // whatever that endpoint expects.
        this.getData(activity, mRiderOrderListService.getRiderOrderList(paramsMap), new BaseDisposableObserver<BaseResponse<List<RiderOrderBean>>>(listener) {
        });
    }

    //获取应交记录
    public void getRiderPayRecordList(BaseActivity activity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<List<RiderPayRecordBean>>> listener) {
        // The interface comment says NeedPayLog serves both owed and paid records. paramsMap is
        // the only input that varies per call.
        this.getData(activity, mRiderOrderListService.getRiderPayRecordList(paramsMap), new BaseDisposableObserver<BaseResponse<List<RiderPayRecordBean>>>(listener) {
        });
    }

    //获取账户往来记录
    public void getRiderAccountRecordList(BaseActivity activity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<List<RiderAccountRecordBean>>> listener) {
        // Calls RiderLog; each item of the returned list is a RiderAccountRecordBean.
        this.getData(activity, mRiderOrderListService.getRiderAccountRecordList(paramsMap), new BaseDisposableObserver<BaseResponse<List<RiderAccountRecordBean>>>(listener) {
        });
    }

    //获取商户列表
    public void getRiderMerchantList(BaseActivity activity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<List<RiderMerchantBean>>> listener) {
        // Calls PartnersMerchant; each item of the returned list is a RiderMerchantBean.
        this.getData(activity, mRiderOrderListService.getRiderMerchantList(paramsMap), new BaseDisposableObserver<BaseResponse<List<RiderMerchantBean>>>(listener) {
        });
    }

    //获取推广列表
    public void getRiderPartnerList(BaseActivity activity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<List<RiderPartnerBean>>> listener) {
        // Calls PartnersTeam; each item of the returned list is a RiderPartnerBean.
        this.getData(activity, mRiderOrderListService.getRiderPartnerList(paramsMap), new BaseDisposableObserver<BaseResponse<List<RiderPartnerBean>>>(listener) {
        });
    }

    /**
     * Every endpoint here takes a QueryMap. A map with a null key or value makes Retrofit throw
     * IllegalArgumentException when the call is created. An empty map sends the POST with no query
     * string.
     */
    public interface RiderOrderListService {
        //获取配送订单
        @POST("rider/rider/OrderMana")
        Observable<BaseResponse<List<RiderOrderBean>>> getRiderOrderList(@QueryMap Map<String, Object> paramsMap);

        //获取应交或者已交的记录
        @POST("rider/rider/NeedPayLog")
        Observable<BaseResponse<List<RiderPayRecordBean>>> getRiderPayRecordList(@QueryMap Map<String, Object> paramsMap);

        //获取账户资金往来记录
        @POST("rider/rider/RiderLog")
        Observable<BaseResponse<List<RiderAccountRecordBean>>> getRiderAccountRecordList(@QueryMap Map<String, Object> paramsMap);

        //获取合作商户列表
        @POST("rider/rider/PartnersMerchant")
        Observable<BaseResponse<List<RiderMerchantBean>>> getRiderMerchantList(@QueryMap Map<String, Object> paramsMap);

        //获取骑手的推广列表
        @POST("rider/rider/PartnersTeam")
        Observable<BaseResponse<List<RiderPartnerBean>>> getRiderPartnerList(@QueryMap Map<String, Object> paramsMap);

    }

}
