/*
 * Backs the settings screen, whose only real action is logging out. loginOut sends a logout
 * request, and only after the server accepts it does the app clear local state. It wipes the
 * stored orders, opens the login screen, removes the push tag and alias, clears shared preferences
 * and finishes every tracked activity.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;

import net.selnolin.mobile.lib_common.activity.ActivityHelper;
import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.receiver.TagAliasOperatorHelper;
import net.selnolin.speedservice.ui.model.data.personal.SettingModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.view.activity.loginregister.LoginActivity;

/**
 * 骑士:个人设置VM
 */

public class SettingVM extends BaseViewModel {
    private SettingModel mSettingModel;

    public SettingVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        mSettingModel = new SettingModel(mContext);
    }

    /**
     * The screen has no data to load, so this does nothing.
     */
    @Override
    public void getBindData(IHttpRequestListener listener) {
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 返回上级页面
     */
    @Override
    public void back() {
        super.back();
        mActivty.finish();
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // The cleanup runs only in onRequestSuccess. A failed logout leaves stored orders,
        // preferences and push settings as they were.
        mSettingModel.loginOut(mActivty, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在退出登录...") {
            @Override
            public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                //删除订单数据
                OrdersDao.getInstance().clearData();
                //跳转登录页面
                UIHelper.showActivity(mContext, LoginActivity.class);
                //删除推送标签与别名
                TagAliasOperatorHelper.getInstance().deleteTag(mContext);
                // The alias is removed after the tag, both through the same helper instance and
                // context.
                TagAliasOperatorHelper.getInstance().deleteAlias(mContext);
                //清空SP中的数据
                SharedPreferencesHelper.getInstanse().clear();
                //清空Activity栈中的数据
                ActivityHelper.getInstance().finishAllActivity();
            }
        });
    }

}
