/*
 * Base callback for HTTP requests: start and completion do nothing, while the error path casts the
 * payload to BaseResponse and either toasts its message or, for code "1005", logs the user out.
 * Logout stops the location service, clears stored orders, the push tag and alias and the
 * preferences, then opens the login screen unless it is already on top.
 */
package net.selnolin.speedservice.listener.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import net.selnolin.mobile.lib_common.activity.ActivityHelper;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.MyApp;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.receiver.TagAliasOperatorHelper;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.view.activity.loginregister.LoginActivity;

/**
 * 请求网络监听基类
 */

public abstract class BaseHttpRequestListener<T> implements IHttpRequestListener<T> {

    protected final String TAG = this.getClass().getSimpleName();

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestCompleted() {
    }

    @Override
    public void onRequestError(T data) {
        // The cast requires every T reaching this method to be a BaseResponse; any other type
        // throws ClassCastException here.
        BaseResponse response = (BaseResponse) data;
        if (TextUtils.equals(response.getCode(), "1005")) {//账号已在另外一台设备登录
            Context context = MyApp.getInstance().getApplicationContext();
            context.stopService(new Intent(context, AMapLocationService.class));
            OrdersDao.getInstance().clearData();
            TagAliasOperatorHelper.getInstance().deleteTag(context);
            TagAliasOperatorHelper.getInstance().deleteAlias(context);
            SharedPreferencesHelper.getInstanse().clear();
            SharedPreferencesHelper.getInstanse().setParam("jpushAlias", "");

            // With activities open, login starts only when the top one is not LoginActivity, and
            // then every activity except LoginActivity is finished; with none open, login is
            // started directly.
            if (ActivityHelper.getInstance().getActivityStack().size() > 0) {
                if (!ActivityHelper.getInstance().currentActivity().getClass().getSimpleName().equals("LoginActivity")) {
                    toLogin(context);
                    ActivityHelper.getInstance().finishAllActivityButClass(LoginActivity.class);
                }
            } else {
                toLogin(context);
            }
        } else {
            ToastUtils.showShortToast(response.getMsg());
        }
    }

    /**
     * Starts LoginActivity from the application context, which needs FLAG_ACTIVITY_NEW_TASK, then
     * shows the logged-in-elsewhere toast.
     */
    private void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ToastUtils.showShortToast("您的账号在另外一台设备登录！！！");
    }

}
