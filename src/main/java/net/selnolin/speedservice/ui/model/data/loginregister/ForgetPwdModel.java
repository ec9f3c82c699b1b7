/*
 * Two activity-hosted password-recovery requests. getMobileVerCode calls rider/BackPwdSms with a
 * phone number. modifyUserPwd posts a parameter map to rider/BackPwd. Each hands its Observable
 * and a new listener-wrapping observer to the inherited getData.
 */
package net.selnolin.speedservice.ui.model.data.loginregister;

import io.reactivex.Observable;

import java.util.Map;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/*
 * description: ForgetPwdModel页面的Modl，负责与ForgetPwdActivity方法的mForgetPwdPresenter交互，
 *              获取服务器的数据
 *
 */
public class ForgetPwdModel extends BaseModel {
    private ForgetPwdService mForgetPwdService;

    /**
     * This is the only constructor, so this service is always built without getCommonRequest().
     */
    public ForgetPwdModel() {
        mForgetPwdService = RetrofitServiceGenerator.getInstance().createService(ForgetPwdService.class);
    }

    /**
     * 获得验证手机号码时的验证码
     */
    public void getMobileVerCode(BaseActivity mActivity, String mobile, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // mobile goes in the GET query string. A null value makes Retrofit drop the parameter.
        getData(mActivity, mForgetPwdService.getMobileVerCode(mobile),
                new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
                });
    }

    /**
     * 修改用户密码
     */
    public void modifyUserPwd(BaseActivity mActivity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // Map entries become query parameters of the POST. A null key or value makes Retrofit fail
        // with IllegalArgumentException.
        getData(mActivity, mForgetPwdService.modifyUserPwd(paramsMap),
                new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
                });
    }


    /**
     * Paths are relative to the Retrofit base URL.
     */
    public interface ForgetPwdService {
        //验证码的获取
        @GET("rider/BackPwdSms")
        Observable<BaseResponse<EmptyBean>> getMobileVerCode(@Query("mobile") String mobile);

        //用户密码的修改
        @POST("rider/BackPwd")
        Observable<BaseResponse<EmptyBean>> modifyUserPwd(@QueryMap Map<String, Object> optionsMap);
    }

}
