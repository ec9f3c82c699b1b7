/*
 * Runs the launch screen. It starts AMapLocationService, switches to full-screen or transparent
 * status-bar mode and requests seven runtime permissions through the base class. When the base
 * class reports granted permissions, it asks SplashVM to move on to either login or the main
 * screen.
 */
package net.selnolin.speedservice.ui.view.activity.loginregister;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import net.selnolin.mobile.lib_common.statusbar.StatusBarHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.SplashVM;

public class SplashActivity extends BaseActivity {

    private SplashVM mSplashVM;

    @Override
    protected BaseViewModel initCurrentViewModel() {
        // The view model is kept in a typed field so that permissionGrant can call toLoginOrMain
        // without casting mVM.
        mSplashVM = new SplashVM(mContext, mActivity);
        return mSplashVM;
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // The service is started with an explicit Intent during initParam, before the view is
        // built and before permissions are requested.
        startService(new Intent(mContext, AMapLocationService.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    protected void initView() {
        StatusBarHelper.fullScreenOrTransStatusBar(mActivity);
        // CAMERA, both location permissions, READ_PHONE_STATE, CALL_PHONE and both storage
        // permissions are requested in one batch.
        checkPermission(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void permissionGrant(int requestCode, List<String> grantPermissions) {
        super.permissionGrant(requestCode, grantPermissions);
        // Navigation is tied to this callback, so leaving the splash screen happens only when the
        // base class reports a grant.
        mSplashVM.toLoginOrMain();
    }

}
