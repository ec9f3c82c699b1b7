/*
 * Posts login parameters to rider/Login and hands the call, with a listener-wrapping observer, to
 * the inherited getData. The parsed UserLoginBean response reaches the caller only through its
 * listener.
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
import net.selnolin.speedservice.ui.model.entry.response.UserLoginBean;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/*
 * description: LoginActivity页面的Model，负责与LoginActivity界面的mLoginPresenter进行交互
 *
 */
public class LoginModel extends BaseModel {
    private LoginService mLoginService;

    /**
     * Only createService is used, so no common request is attached to login.
     */
    public LoginModel() {
        mLoginService = RetrofitServiceGenerator.getInstance().createService(LoginService.class);
    }

    /**
     * Whatever the caller puts in paramsMap travels in the URL query string rather than a request
     * body. Retrofit rejects null keys or values.
     */
    public void userLogin(BaseActivity mActivity, Map<String, Object> paramsMap, IHttpRequestListener<BaseResponse<UserLoginBean>> listener) {
        getData(mActivity, mLoginService.userLogin(paramsMap), new BaseDisposableObserver<BaseResponse<UserLoginBean>>(listener) {
        });
    }

    /*
     * description: 填入Retrofit数据请求参数值填入处,完成Model层定义
     */
    public interface LoginService {
        @POST("rider/Login")
        Observable<BaseResponse<UserLoginBean>> userLogin(@QueryMap Map<String, Object> optionsMap);
    }
}
