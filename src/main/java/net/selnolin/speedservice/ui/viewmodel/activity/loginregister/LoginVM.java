/*
 * View model for the login screen. userLogin requires a non-empty phone and password, clears
 * locally stored orders, and posts the credentials through LoginModel. On success it tries to
 * register a push tag built from the server's public topic, stores the user bean as JSON under
 * "userInfo", opens MainActivity and finishes. Server codes "1002" and "1003" open the audit
 * screen instead. The register and forgot-password actions only open their activities.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.loginregister;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.receiver.TagAliasOperatorHelper;
import net.selnolin.speedservice.ui.model.data.loginregister.LoginModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.UserLoginBean;
import net.selnolin.speedservice.ui.view.activity.home.MainActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.ForgetPwdActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterAuditActivity;
import net.selnolin.speedservice.utils.StringNullUtil;

/**
 * <pre>
 *     desc   : 登录注册
 * </pre>
 */

public class LoginVM extends BaseViewModel {

    public ObservableField<String> mUserPhone;
    public ObservableField<String> mUserPwd;
    /**
     * Both counters start at -1 and are incremented on each failed check, so bound views see a
     * change.
     */
    public ObservableInt mEtPhoneShake;
    public ObservableInt mEtPwdShake;

    private LoginModel mLoginModel;

    public LoginVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        // The same instance is also stored in the inherited mModel field.
        mLoginModel = new LoginModel();
        mModel = mLoginModel;
    }

    @Override
    protected void initData() {
        super.initData();
        mUserPhone = new ObservableField<>("");
        mUserPwd = new ObservableField<>("");
        mEtPhoneShake = new ObservableInt(-1);
        mEtPwdShake = new ObservableInt(-1);
    }

    @Override
    public void getBindData(IHttpRequestListener httpRequstListener) {

    }

    /**
     * 登录
     */
    public void userLogin() {
        // Only emptiness is checked here; no format checks run, unlike in ForgetPwdVM.
        String userName = mUserPhone.get();
        if (StringNullUtil.checkStringEmpty(userName, mContext.getString(R.string.user_phone_empty))) {
            mEtPhoneShake.set(mEtPhoneShake.get() + 1);
            return;
        }
        String pwd = mUserPwd.get();
        if (StringNullUtil.checkStringEmpty(pwd, mContext.getString(R.string.user_pwd_empty))) {
            mEtPwdShake.set(mEtPwdShake.get() + 1);
            return;
        }
        // Stored orders are cleared before the request is sent, so they are gone even if the login
        // then fails.
        if (OrdersDao.getInstance().getOrdersCount() > 0)
            OrdersDao.getInstance().clearData();
        Map<String, Object> reqParamMap = new HashMap<>();
        // The request keys are "username" and "password".
        reqParamMap.put("username", userName);
        reqParamMap.put("password", pwd);
        mLoginModel.userLogin(mActivty, reqParamMap, new ProgressBarHttpRequstListener<BaseResponse<UserLoginBean>>(mContext, "", "正在登录...") {
            @Override
            public void onRequestSuccess(BaseResponse<UserLoginBean> userLoginBeanBaseResponse) {
                LOG.e(TAG, "onRequestSuccess: 返回的信息==" + userLoginBeanBaseResponse.toString());
                UserLoginBean userLoginBean = userLoginBeanBaseResponse.getData();
                // The whole bean is serialized into the string that is later saved under
                // "userInfo".
                String userInfoStr = new Gson().toJson(userLoginBean);
                // The push tag is the server topic prefixed with "alert". It is set only if it
                // passes isValidTagAndAlias.
                String userPublicTopic = "alert"+userLoginBean.getRider_public_topic();

                // A LinkedHashSet keeps insertion order. Here it holds at most the single public
                // topic tag.
                Set<String> tags = new LinkedHashSet<>();
                // An invalid tag is only logged. No tag action is sent, but the login still
                // continues.
                if (!TagAliasOperatorHelper.getInstance().isValidTagAndAlias(userPublicTopic)) {
                    LOG.e(TAG, "setAliasAndTags: 公共tag不合法");
                } else {
                    tags.add(userPublicTopic);
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.isAliasAction = false;
                    if(tags.size() == 0) {
                        LOG.e(TAG, "setAliasAndTags: tag的长度不能为空");
                    } else {
                        tagAliasBean.tags = tags;
                        tagAliasBean.action = 1;
                        TagAliasOperatorHelper.getInstance().handleAction(LoginVM.this.mContext.getApplicationContext(), 1003, tagAliasBean);
                    }
                }
                // userInfo is saved and MainActivity opened whether or not the tag was valid.
                SharedPreferencesHelper.getInstanse().setParam("userInfo", userInfoStr);
                // "refreshOrderListType" is -1 after a fresh login. SplashVM passes 100 for a user
                // who is already logged in.
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("refreshOrderListType", -1);
                UIHelper.showActivity(LoginVM.this.mContext, MainActivity.class, paramMap);
                // Finishing the activity takes the login screen off the back stack.
                LoginVM.this.mActivty.finish();
            }

            @Override
            public void onRequestError(BaseResponse<UserLoginBean> userLoginBeanBaseResponse) {
                // Uses the same code mapping as ForgetPwdVM. "1002" means pending and "1003" means
                // rejected with the server message.
                switch (userLoginBeanBaseResponse.getCode()) {
                    case "1002":
                        toRegAudit(0, "");
                        break;
                    case "1003":
                        toRegAudit(-1, userLoginBeanBaseResponse.getMsg());
                        break;
                    default:
                        super.onRequestError(userLoginBeanBaseResponse);
                        break;
                }
            }
        });
    }

    /**
     * 0 审核中  -1 审核失败  1 审核成功
     */
    public void toRegAudit(int type, String desc) {
        // Unlike the other toRegAudit methods, this one leaves the login screen open underneath.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("regAuditType", type);
        paramMap.put("regAuditSeason", desc);
        UIHelper.showActivity(mContext, RegisterAuditActivity.class, paramMap);
    }

    /**
     * 注册
     */
    public void userRegister() {
        UIHelper.showActivity(mContext, RegisterActivity.class);
    }

    /**
     * 忘记密码
     */
    public void forgetPwd() {
        UIHelper.showActivity(mContext, ForgetPwdActivity.class);
    }
}
