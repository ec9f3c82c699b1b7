/*
 * Four fragment-hosted requests. One asks rider/sendRegCode with a phone number, and another
 * checks a phone-and-code pair at rider/checkRegCode. A third lists sites as OpenedSiteBean items,
 * and the last posts a parameter map to rider/Register. Each builds an Observable from
 * RegisterService and passes it to the inherited getData with a new observer wrapping the
 * listener. No order between these calls is enforced here.
 */
package net.selnolin.speedservice.ui.model.data.loginregister;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.OpenedSiteBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/*
 * description: 注册相关信息，负责与RegisteTwoFragment的mRegisteTwoPresenter交互
 *
 */
public class RegisterModel extends BaseModel {
    private RegisterService mRegisterService;

    /**
     * This is the only constructor, so these requests never carry getCommonRequest().
     */
    public RegisterModel() {
        mRegisterService = RetrofitServiceGenerator.getInstance().createService(RegisterService.class);
    }

    /**
     * 获得注册时的验证码数据
     */
    public void getMobileVerCode(BaseFragment mFragment, String mobile, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // mobile is sent as a GET query parameter. Retrofit omits it when it is null.
        getData(mFragment, mRegisterService.getMobileVerCode(mobile),
                new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
                });
    }

    /**
     * 验证手机验证码的有效性
     */
    public void verifyMobileVerCode(BaseFragment mFragment, String mobile, String code, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // Both values are sent as query parameters, for example mobile=X&code=Y. Any check of the
        // code happens in the response, which reaches the listener.
        getData(mFragment, mRegisterService.verifyMobileVerCode(mobile, code),
                new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
                });
    }

    /**
     * 获取已开通的站点信息
     */
    public void getOpenedSites(BaseFragment mFragment, IHttpRequestListener<BaseResponse<List<OpenedSiteBean>>> listener) {
        // Takes no arguments. The site list reaches the listener inside the BaseResponse.
        getData(mFragment, mRegisterService.getOpenedSites(),
                new BaseDisposableObserver<BaseResponse<List<OpenedSiteBean>>>(listener) {
                });
    }

    /**
     * 提交用户信息进行注册
     */
    public void regUserInfo(BaseFragment mFragment, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<EmptyBean>> listener) {
        // Each map entry becomes a query parameter of the POST. A null entry makes Retrofit throw
        // IllegalArgumentException.
        getData(mFragment, mRegisterService.regUserInfo(paramsMap),
                new BaseDisposableObserver<BaseResponse<EmptyBean>>(listener) {
                });
    }

    /**
     * 业务网络请求接口定义
     */
    public interface RegisterService {
        // 获取注册时的验证码
        @GET("rider/sendRegCode")
        Observable<BaseResponse<EmptyBean>> getMobileVerCode(@Query("mobile") String mobile);

        // 验证手机验证码的有效性
        @GET("rider/checkRegCode")
        Observable<BaseResponse<EmptyBean>> verifyMobileVerCode(@Query("mobile") String mobile, @Query("code") String code);

        // 获取已开通站点信息
        @GET("rider/GetSite")
        Observable<BaseResponse<List<OpenedSiteBean>>> getOpenedSites();

        // 进行注册操作
        @POST("rider/Register")
        Observable<BaseResponse<EmptyBean>> regUserInfo(@QueryMap Map<String, Object> optionsMap);
    }

}
