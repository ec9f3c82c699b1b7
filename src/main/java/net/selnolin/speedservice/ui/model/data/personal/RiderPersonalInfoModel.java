/*
 * Updates the rider's avatar. updateHeadImg sends the given image URL as the rid_head query
 * parameter of a POST. The Observable, the activity and an observer wrapping the listener are
 * handed to getData.
 */
package net.selnolin.speedservice.ui.model.data.personal;

import android.content.Context;

import io.reactivex.Observable;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

public class RiderPersonalInfoModel extends BaseModel {

    private RiderPersonalInfoService mRiderPersonalInfoService;

    public RiderPersonalInfoModel() {
        this.mRiderPersonalInfoService = RetrofitServiceGenerator.getInstance().createService(RiderPersonalInfoService.class);
    }

    public RiderPersonalInfoModel(Context context) {
        this.mRiderPersonalInfoService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(RiderPersonalInfoService.class, this.getCommonRequest());
    }

    //更新骑手的头像
    public void updateHeadImg(BaseActivity activity, String headUrl, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // headUrl is passed through as is. Retrofit encodes it as a query value, so characters
        // such as & or = inside it do not split the parameter.
        this.getData(activity, mRiderPersonalInfoService.updateHeadImg(headUrl), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }

    /**
     * A null headUrl drops rid_head from the request entirely, because Retrofit omits null Query
     * values.
     */
    public interface RiderPersonalInfoService {
        //更新骑手头像
        @POST("rider/rider/UpdateHeadImg")
        Observable<BaseResponse<EmptyBean>> updateHeadImg(@Query("rid_head") String headUrl);
    }
}
