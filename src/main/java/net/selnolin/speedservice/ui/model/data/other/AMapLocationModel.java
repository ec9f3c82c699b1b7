/*
 * Sends the rider's location to the server. The constructor builds a Retrofit proxy of the nested
 * service interface with BaseModel's common request settings. uploadRiderLocation then hands the
 * resulting Observable and an observer that wraps the listener to getData.
 */
package net.selnolin.speedservice.ui.model.data.other;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Map;

import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class AMapLocationModel extends BaseModel {

    /**
     * Retrofit-generated proxy. It is set once in the constructor and reused for every upload.
     */
    private IAMapLocationService mIAMapLocationService;

    public AMapLocationModel(Context context) {
        this.mIAMapLocationService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(IAMapLocationService.class, this.getCommonRequest());
    }

    public void uploadRiderLocation(Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // Each paramsMap entry becomes a URL query parameter of the POST. The reply is typed as a
        // BaseResponse of EmptyBean.
        this.getData(this.mIAMapLocationService.uploadRiderLocation(paramsMap), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }

    public interface IAMapLocationService {

        @POST("rider/rider/SetRiderLocation")
        Observable<BaseResponse<EmptyBean>> uploadRiderLocation(@QueryMap Map<String, Object> paramsMap);
    }

}
