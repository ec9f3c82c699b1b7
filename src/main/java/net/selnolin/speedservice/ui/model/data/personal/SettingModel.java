/*
 * Logs the rider out with one parameterless POST. Its Observable is passed to getData, together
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
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;

import retrofit2.http.POST;

public class SettingModel extends BaseModel {

    private SettingService mSettingService;

    public SettingModel() {
        this.mSettingService = RetrofitServiceGenerator.getInstance().createService(SettingService.class);
    }

    public SettingModel(Context context) {
        this.mSettingService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(SettingService.class, this.getCommonRequest());
    }

    //注销账号的接口
    public void loginOut(BaseActivity activity, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // The reply is typed as EmptyBean. This method makes only the request and clears no local
        // login state.
        this.getData(activity, mSettingService.loginOut(), new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
        });
    }

    public interface SettingService {
        /**
         * The leading slash makes Retrofit resolve this path against the host root. Any path
         * segments of the base URL are dropped, unlike the relative paths used in the other
         * models.
         */
        @POST("/rider/logout")
        Observable<BaseResponse<EmptyBean>> loginOut();
    }
}
