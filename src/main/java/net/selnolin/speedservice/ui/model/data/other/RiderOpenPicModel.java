/*
 * Fetches the token used for storing pictures. Two getQiniuToken overloads send the same
 * parameterless POST. They differ only in whether a BaseActivity or a BaseFragment is passed to
 * getData, along with an observer that wraps the listener. The service proxy is created once, in
 * the constructor.
 */
package net.selnolin.speedservice.ui.model.data.other;

import android.content.Context;

import io.reactivex.Observable;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.other.QiNiuTolenBean;

import retrofit2.http.POST;

public class RiderOpenPicModel extends BaseModel {

    private RiderOpenPicService mRiderOpenPicService;

    public RiderOpenPicModel(Context context) {
        this.mRiderOpenPicService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(RiderOpenPicService.class, this.getCommonRequest());
    }

    /**
     * Activity variant. Each call builds a fresh Observable from the proxy, so repeated calls make
     * separate requests once they are subscribed.
     */
    public void getQiniuToken(BaseActivity activity, IHttpRequestListener<BaseResponse<QiNiuTolenBean>> listener) {
        this.getData(activity, mRiderOpenPicService.getQiniuToken(), new BaseDisposableObserver<BaseResponse<QiNiuTolenBean>>(listener) {
        });
    }

    /**
     * Fragment variant. It sends the same request as the activity overload; only the host passed
     * to getData differs.
     */
    public void getQiniuToken(BaseFragment fragment, IHttpRequestListener<BaseResponse<QiNiuTolenBean>> listener) {
        this.getData(fragment, mRiderOpenPicService.getQiniuToken(), new BaseDisposableObserver<BaseResponse<QiNiuTolenBean>>(listener) {
        });
    }

    public interface RiderOpenPicService {

        //获取存储图片的token
        @POST("rider/order/GetQiniuToken")
        Observable<BaseResponse<QiNiuTolenBean>> getQiniuToken();
    }
}
