/*
 * Fetches a rider's message list and a single message over HTTP for a calling activity. Each
 * instance builds its Retrofit service once, from the common request supplied by BaseModel. Each
 * public method takes the Observable from that service and passes it to the inherited getData,
 * together with an observer that wraps the caller's listener. Both calls report through the same
 * listener type, so the single-message call also yields a BaseResponse holding a list of
 * RiderMsgBean.
 */
package net.selnolin.speedservice.ui.model.data.ridermsg;

import android.content.Context;

import io.reactivex.Observable;

import java.util.List;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *<p>骑手端:消息列表数据</p>
 */
public class RiderMessageListModel extends BaseModel {

    public RiderMessageListModel(Context context) {
        super();
    }

    /**
     * Field initializers run after super() returns, so getCommonRequest() is called on an already
     * constructed BaseModel.
     */
    private RiderMessageListService mRiderMessageListService =
            RetrofitServiceGenerator.getInstance().createServiceWithCommon(RiderMessageListService.class, getCommonRequest());

    public void getRiderMsgList(BaseActivity activity,IHttpRequestListener<BaseResponse<List<RiderMsgBean>>> listener){
        getData(activity,mRiderMessageListService.getRiderMsgList(),
                new BaseDisposableObserver<BaseResponse<List<RiderMsgBean>>>(listener){});
    }

    public void getRiderMsg(BaseActivity activity,String msgId,IHttpRequestListener<BaseResponse<List<RiderMsgBean>>> listener){
        getData(activity,mRiderMessageListService.getRiderMsg(msgId),
                new BaseDisposableObserver<BaseResponse<List<RiderMsgBean>>>(listener){});
    }

    /**
     * Retrofit resolves these paths against the generator's base URL; getRiderMsg sends its
     * argument as the info_id query parameter in the URL, not in the POST body.
     */
    public interface RiderMessageListService {

        /**
         * 骑手【消息列表】
         */
        @POST("rider/rider/InfoList")
        Observable<BaseResponse<List<RiderMsgBean>>> getRiderMsgList();

        /**
         * 骑手【消息详情】
         */
        @POST("rider/rider/ReadInfo")
        Observable<BaseResponse<List<RiderMsgBean>>> getRiderMsg(@Query("info_id") String infoId);

    }
}
