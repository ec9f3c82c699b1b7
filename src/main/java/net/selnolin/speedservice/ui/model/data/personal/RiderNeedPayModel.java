/*
 * Handles what the rider owes. One call reads the amount owed; the other starts a WeChat payment
 * and returns its payment data. Both build an Observable from the service proxy and pass it to
 * getData, together with the activity and an observer wrapping the listener.
 */
package net.selnolin.speedservice.ui.model.data.personal;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Map;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderNeedPayBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderWXPayBean;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class RiderNeedPayModel extends BaseModel {

    private RiderNeedPayService mRiderNeedPayService;

    public RiderNeedPayModel() {
        this.mRiderNeedPayService = RetrofitServiceGenerator.getInstance().createService(RiderNeedPayService.class);
    }

    public RiderNeedPayModel(Context context) {
        this.mRiderNeedPayService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(RiderNeedPayService.class, this.getCommonRequest());
    }

    //获取骑手应交余额
    public void getRiderRemainMoney(BaseActivity activity, IHttpRequestListener<BaseResponse<RiderNeedPayBean>> listener) {
        // Requests GetRiderNeedPay and delivers a RiderNeedPayBean. FundsManagerModel's method of
        // the same name calls GetRiderMoney instead.
        this.getData(activity, mRiderNeedPayService.getRiderNeedPay(), new BaseDisposableObserver<BaseResponse<RiderNeedPayBean>>(listener) {
        });
    }

    //微信支付接口调取
    public void riderWXPay(BaseActivity activity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<RiderWXPayBean>> listener) {
        // paramsMap goes out as query parameters. RiderWithdrawModel declares the same WxPay path,
        // so both models reach one endpoint.
        this.getData(activity, mRiderNeedPayService.riderWXPay(paramsMap), new BaseDisposableObserver<BaseResponse<RiderWXPayBean>>(listener) {
        });
    }

    public interface RiderNeedPayService {
        @POST("rider/rider/GetRiderNeedPay")
        Observable<BaseResponse<RiderNeedPayBean>> getRiderNeedPay();

        /**
         * A null key or value in the QueryMap makes Retrofit throw IllegalArgumentException while
         * it builds the call.
         */
        @POST("rider/payment/WxPay")
        Observable<BaseResponse<RiderWXPayBean>> riderWXPay(@QueryMap Map<String, Object> paramsMap);

    }
}
