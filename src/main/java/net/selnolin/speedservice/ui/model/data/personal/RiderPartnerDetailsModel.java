/*
 * Loads one partner's details by id. getPartnerInfo passes the id to the service, which sends it
 * as the partner_id query parameter of a POST. The resulting Observable goes to getData, together
 * with the activity and an observer wrapping the listener.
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
import net.selnolin.speedservice.ui.model.entry.response.RiderPartnerDetails;

import retrofit2.http.POST;
import retrofit2.http.Query;

public class RiderPartnerDetailsModel extends BaseModel {

    private RiderPartnerDetailsService mRiderPartnerDetailsService;

    public RiderPartnerDetailsModel() {
        this.mRiderPartnerDetailsService = RetrofitServiceGenerator.getInstance().createService(RiderPartnerDetailsService.class);
    }

    public RiderPartnerDetailsModel(Context context) {
        this.mRiderPartnerDetailsService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(RiderPartnerDetailsService.class, this.getCommonRequest());
    }

    //获取合伙人详细信息
    public void getPartnerInfo(BaseActivity activity, String partnerId, IHttpRequestListener<BaseResponse<RiderPartnerDetails>> listener) {
        // Retrofit's Observable sends nothing until it is subscribed. Building it here does not
        // start the request.
        this.getData(activity, mRiderPartnerDetailsService.getPartnerInfo(partnerId), new BaseDisposableObserver<BaseResponse<RiderPartnerDetails>>(listener) {
        });
    }

    /**
     * With Query, Retrofit leaves the parameter out when partner_id is null, so the POST then goes
     * without any id.
     */
    public interface RiderPartnerDetailsService {
        //获取合伙人详细信息
        @POST("rider/rider/PartnerInfo")
        Observable<BaseResponse<RiderPartnerDetails>> getPartnerInfo(@Query("partner_id") String partner_id);
    }
}
