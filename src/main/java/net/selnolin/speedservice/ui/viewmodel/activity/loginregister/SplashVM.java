/*
 * View model for the splash screen. toLoginOrMain waits three seconds, then checks the model for
 * stored login info. If it is present, MainActivity opens with "refreshOrderListType" 100;
 * otherwise LoginActivity opens. The splash is finished in both cases. The timer's Disposable is
 * kept so that onDestroy can cancel the routing if the screen is destroyed first.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.loginregister;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.view.activity.home.MainActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.LoginActivity;

public class SplashVM extends BaseViewModel {
    private Disposable mTimerDisposable;

    public SplashVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        // An empty anonymous subclass, used here only for the inherited getLocalUserLoginInfo.
        mModel = new BaseModel() {
        };
    }

    @Override
    public void getBindData(IHttpRequestListener httpRequstListener) {
    }

    //跳转到登录页或者主页
    public void toLoginOrMain() {
        // timer emits once after three seconds. Because of observeOn, the routing callback runs on
        // the Android main thread.
        mTimerDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Non-null stored login info sends the user straight to the main screen and
                    // skips the login screen.
                    if (mModel.getLocalUserLoginInfo() != null) {
                        Map<String, Object> paramMap = new HashMap<>();
                        paramMap.put("refreshOrderListType", 100);
                        UIHelper.showActivity(mContext, MainActivity.class, paramMap);
                        mActivty.finish();
                    } else {
                        UIHelper.showActivity(mContext, LoginActivity.class);
                        mActivty.finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Leaving the splash screen before the 3 seconds end cancels the routing.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
    }
}
