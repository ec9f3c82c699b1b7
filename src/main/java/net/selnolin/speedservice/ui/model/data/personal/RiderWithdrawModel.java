/*
 * Covers the rider's money-out and payment calls: a withdrawal request and a WeChat payment
 * request. Each one sends the caller's map as query parameters. Both pass the Observable, the
 * activity and an observer wrapping the listener to getData.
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
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderWXPayBean;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class RiderWithdrawModel extends BaseModel {

    private RiderWithdrawService mRiderWithdrawService;

    public RiderWithdrawModel() {
        this.mRiderWithdrawService = RetrofitServiceGenerator.getInstance().createService(RiderWithdrawService.class);
    }

    public RiderWithdrawModel(Context context) {
        this.mRiderWithdrawService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(RiderWithdrawService.class, this.getCommonRequest());
    }

    //骑手提现申请
    public void riderWithdraw(BaseActivity activity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // The reply is typed as EmptyBean. None of the values that WithDraw needs are added here,
        // so paramsMap must already carry them.
        this.getData(activity, mRiderWithdrawService.riderWithdraw(paramsMap), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }

    //微信支付接口调取
    public void riderWXPay(BaseActivity activity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<RiderWXPayBean>> listener) {
        // Uses the same path and types as RiderNeedPayModel.riderWXPay, so any change to the WxPay
        // contract affects both models.
        this.getData(activity, mRiderWithdrawService.riderWXPay(paramsMap), new BaseDisposableObserver<BaseResponse<RiderWXPayBean>>(listener) {
        });
    }

    public interface RiderWithdrawService {

        /**
         * A null key or value in either QueryMap makes Retrofit throw IllegalArgumentException
         * when the call is built.
         */
        @POST("rider/payment/WithDraw")
        Observable<BaseResponse<EmptyBean>> riderWithdraw(@QueryMap Map<String, Object> paramsMap);

        @POST("rider/payment/WxPay")
        Observable<BaseResponse<RiderWXPayBean>> riderWXPay(@QueryMap Map<String, Object> paramsMap);
    }
}
