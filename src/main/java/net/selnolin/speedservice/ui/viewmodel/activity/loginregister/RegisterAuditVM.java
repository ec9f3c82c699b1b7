/*
 * View model for the registration-audit result screen. initData creates the bound title,
 * description, icon and visibility fields and casts the host activity. getBindData then fills
 * those fields from the launching intent's "regAuditType" and "regAuditSeason" extras. Only the
 * rejected state shows the re-register control, which onceReg uses to reopen registration.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.loginregister;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterAuditActivity;

public class RegisterAuditVM extends BaseViewModel {

    public ObservableField<String> mRegAuditTitle, mRegAuditDesc;
    public ObservableField<Drawable> mRegAuditIcon;
    public ObservableInt mRegAuditOnceIsVisi;

    /**
     * The host activity is cast in initData, so building this view model for any other activity
     * throws ClassCastException.
     */
    private RegisterAuditActivity mRegisterAuditActivity;

    public RegisterAuditVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
    }

    @Override
    public void getBindData(IHttpRequestListener httpRequstListener) {
        // Requires initData to have run first, since it uses mRegisterAuditActivity and the bound
        // fields.
        Intent intent = mRegisterAuditActivity.getIntent();
        if (intent != null) {
            //0 审核中  -1 审核失败  1 审核成功
            int auditType = intent.getIntExtra("regAuditType", 0);
            // A value other than 0, -1 or 1 matches no case. The fields then keep their initData
            // values: null title and description, the success icon, and the control hidden.
            switch (auditType) {
                case 0:
                    mRegAuditTitle.set("审核中...");
                    mRegAuditDesc.set("我们的工作人员会在1-2个工作日内完成审核，审核通过后您可以直接登录");
                    mRegAuditOnceIsVisi.set(View.GONE);
                    mRegAuditIcon.set(mContext.getResources().getDrawable(R.mipmap.succ));
                    break;
                case -1:
                    mRegAuditTitle.set("您的申请被驳回");
                    // The rejection text is the server message passed in through a toRegAudit
                    // call.
                    mRegAuditDesc.set(intent.getStringExtra("regAuditSeason"));
                    mRegAuditOnceIsVisi.set(View.VISIBLE);
                    mRegAuditIcon.set(mContext.getResources().getDrawable(R.mipmap.reg_failed));
                    break;
                case 1:
                    mRegAuditTitle.set("审核成功");
                    mRegAuditDesc.set("亲您已注册审核成功，可以直接登录");
                    mRegAuditOnceIsVisi.set(View.GONE);
                    mRegAuditIcon.set(mContext.getResources().getDrawable(R.mipmap.succ));

                    break;

            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mRegAuditTitle = new ObservableField<>();
        mRegAuditDesc = new ObservableField<>();
        // The icon defaults to the success image so that something is shown before getBindData
        // runs.
        mRegAuditIcon = new ObservableField<>(mContext.getResources().getDrawable(R.mipmap.succ));
        mRegAuditOnceIsVisi = new ObservableInt(View.GONE);
        mRegisterAuditActivity = (RegisterAuditActivity) mActivty;
    }

    /**
     * 再次注册
     */
    public void onceReg() {
        UIHelper.showActivity(mContext, RegisterActivity.class);
        // The audit screen is closed, so pressing back from registration does not return to it.
        mRegisterAuditActivity.finish();
    }

    @Override
    public void back() {
        super.back();
        mRegisterAuditActivity.finish();
    }
}
