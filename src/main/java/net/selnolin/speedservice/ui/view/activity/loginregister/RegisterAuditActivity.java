/*
 * Shows the registration audit status screen. It paints the status bar and the shared toolbar
 * white and, once the view is set up, asks RegisterAuditVM to load its data.
 */
package net.selnolin.speedservice.ui.view.activity.loginregister;

import android.os.Bundle;

import net.selnolin.mobile.lib_common.statusbar.StatusBarHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRegisterAuditBinding;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.RegisterAuditVM;

public class RegisterAuditActivity extends BaseActivity {

    /**
     * Audit state codes: 0 means under review, 1 means approved and -1 means rejected.
     */
    public static final int REG_AUDITING = 0;
    public static final int REG_AUDIT_SUCESS = 1;
    public static final int REG_AUDIT_FAILED = -1;


    private RegisterAuditVM mRegisterAuditVM;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        StatusBarHelper.setStatusBarColor(mActivity,mContext.getResources().getColor(R.color.white));
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        return new RegisterAuditVM(mContext,mActivity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_audit;
    }

    @Override
    public int getVariableId() {
        return 23;
    }

    @Override
    protected void initView() {
        ActivityRegisterAuditBinding registerAuditBinding = (ActivityRegisterAuditBinding) binding;
        registerAuditBinding.idITlAudit.idTlCommon.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        mRegisterAuditVM = (RegisterAuditVM) mVM;
        // The load starts only after the toolbar is styled and mRegisterAuditVM is assigned. The
        // argument passed is null.
        mRegisterAuditVM.getBindData(null);
    }
}
