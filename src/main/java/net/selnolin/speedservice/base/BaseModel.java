/*
 * Helpers for subclasses that run RxJava network requests: createHttpRequest moves the work to the
 * io scheduler and delivers results on the main thread. The getData overloads subscribe a
 * BaseDisposableObserver, optionally tied to an activity's or fragment's lifecycle. It also reads
 * the logged-in user saved in SharedPreferences and builds the rider id and token map shared by
 * requests.
 */
package net.selnolin.speedservice.base;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.UserLoginBean;

/**
 * <p>
 * 功能描述：Retrofit网络请求与rxjava结合使用
 */
public abstract class BaseModel {
    protected final String TAG = getClass().getSimpleName();

    /**
     * retry(0) resubscribes zero times, so an error goes straight to the observer; with a value of
     * 1, a failing request would be sent twice in all.
     */
    private final int RETRY_COUNT = 0; //默认为0 如果设置1但是url错误也会请求一次

    /**
     * 设置请求的线程调度
     */
    protected <T> Observable<T> createHttpRequest(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * With no lifecycle binding, the request runs to completion even if the screen closes; the
     * observer returned by subscribeWith is not kept here.
     */
    protected <T> void getData(Observable<BaseResponse<T>> observable, BaseDisposableObserver<BaseResponse<T>> resopnseObserver) {
        createHttpRequest(observable)
                .subscribeOn(Schedulers.io())             //不指定的话就是在当前线程调用
                .observeOn(AndroidSchedulers.mainThread()) //同步到主线程进行处理
                .retry(RETRY_COUNT)
                .subscribeWith(resopnseObserver);
    }

    protected <T> void getData(BaseActivity aty, Observable<BaseResponse<T>> observable, BaseDisposableObserver<BaseResponse<T>> resopnseObserver) {
        createHttpRequest(observable)
                .compose(aty.<BaseResponse<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())             //不指定的话就是在当前线程调用
                .observeOn(AndroidSchedulers.mainThread()) //同步到主线程进行处理
                .retry(RETRY_COUNT)
                .subscribeWith(resopnseObserver);
    }

    protected <T> void getData(BaseFragment fragment, Observable<BaseResponse<T>> observable, BaseDisposableObserver<BaseResponse<T>> resopnseObserver) {
        // Same chain as the activity overload, but disposal follows the fragment's lifecycle.
        createHttpRequest(observable)
                .compose(fragment.<BaseResponse<T>>bindToLifecycle())
                .subscribeOn(Schedulers.io())             //不指定的话就是在当前线程调用
                .observeOn(AndroidSchedulers.mainThread()) //同步到主线程进行处理
                .retry(RETRY_COUNT)
                .subscribeWith(resopnseObserver);
    }

    /**
     * 读取本地保存的登录用户信息
     * @return 有效的用户信息，没有则返回null
     */
    public UserLoginBean getLocalUserLoginInfo() {
        // A missing key yields the default empty string, which returns null below without any
        // parsing.
        String str = (String) SharedPreferencesHelper.getInstanse().getParam("userInfo","");
        if(!TextUtils.isEmpty(str)){
            Gson gson = new Gson();
            UserLoginBean user = gson.fromJson(str, UserLoginBean.class);
            LOG.i(TAG, "toLoginOrMain: user=="+user.toString());
        // Both checks must pass: a rid of 0 with token "abc" is returned, while a rid of -1 or an
        // empty token gives null.
        if(user.getRid_id()>=0 && !TextUtils.isEmpty(user.getUser_token())) {

            return user;
            }
        }
        return null;
    }

    /**
     * 返回通用请求条件
     */
    public Map<String, Object> getCommonRequest() {
        // Stays null when no valid user is stored, so callers get null rather than an empty map
        // and must check for it.
        Map<String, Object> map = null;
        UserLoginBean userLoginBean = getLocalUserLoginInfo();
        if(userLoginBean != null){
            map = new HashMap<>();
            map.put("rider_id", userLoginBean.getRid_id());
            map.put("token", userLoginBean.getUser_token());
        }
        return map;
    }
}
