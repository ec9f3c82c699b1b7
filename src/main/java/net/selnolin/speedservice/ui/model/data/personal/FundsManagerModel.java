/*
 * Wraps the rider's account endpoints: reading the balance, checking whether a WeChat account is
 * bound, unbinding it and uploading binding data. Every public method builds one Observable from
 * the service proxy. It passes that Observable, the calling activity and an observer wrapping the
 * listener to getData. Either constructor creates the proxy; they differ only in whether
 * BaseModel's common request settings are applied.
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
import net.selnolin.speedservice.ui.model.entry.response.RiderBindWxBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderRemainMoney;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class FundsManagerModel extends BaseModel {

    private FundsManagerService mFundsManagerService;

    /**
     * Builds the proxy through createService, without the common request settings that the Context
     * constructor supplies.
     */
    public FundsManagerModel() {
        this.mFundsManagerService = RetrofitServiceGenerator.getInstance().createService(FundsManagerService.class);
    }

    public FundsManagerModel(Context context) {
        // getCommonRequest is an inherited BaseModel method, called while this object is still
        // being constructed.
        this.mFundsManagerService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(FundsManagerService.class, this.getCommonRequest());
    }

    //获取骑手余额
    public void getRiderRemainMoney(BaseActivity activity, IHttpRequestListener<BaseResponse<RiderRemainMoney>> listener) {
        this.getData(activity, mFundsManagerService.getRiderRemainMoney(), new BaseDisposableObserver<BaseResponse<RiderRemainMoney>>(listener) {
        });
    }

    //校验骑手的微信信息
    public void checkRiderIsBindWx(BaseActivity activity, IHttpRequestListener<BaseResponse<RiderBindWxBean>> listener) {
        this.getData(activity, mFundsManagerService.checkRiderBindWx(), new BaseDisposableObserver<BaseResponse<RiderBindWxBean>>(listener) {
        });
    }

    /**
     * Sends the UnBind POST with no parameters. The reply is typed as EmptyBean.
     */
    public void clearUserWXInfo(BaseActivity activity, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        this.getData(activity, mFundsManagerService.clearUserWXInfo(), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }

    /**
     * paramsMap entries are sent as query parameters. The reply is typed as RiderRemainMoney, the
     * same type that getRiderRemainMoney delivers.
     */
    public void uploadUserWXInfo(BaseActivity activity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<RiderRemainMoney>> listener) {
        this.getData(activity, mFundsManagerService.uploadUserWXInfo(paramsMap), new BaseDisposableObserver<BaseResponse<RiderRemainMoney>>(listener) {
        });
    }

    public interface FundsManagerService {
        @POST("rider/rider/GetRiderMoney")
        Observable<BaseResponse<RiderRemainMoney>> getRiderRemainMoney();

        @POST("rider/rider/CheckBind")
        Observable<BaseResponse<RiderBindWxBean>> checkRiderBindWx();

        @POST("rider/rider/UnBind")
        Observable<BaseResponse<EmptyBean>> clearUserWXInfo();

        /**
         * With QueryMap, Retrofit rejects a null key or a null value in the map with an
         * IllegalArgumentException when the request is built.
         */
        @POST("rider/rider/UploadBind")
        Observable<BaseResponse<RiderRemainMoney>> uploadUserWXInfo(@QueryMap Map<String, Object> paramsMap);
    }

}
