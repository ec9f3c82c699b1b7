/*
 * View model that hosts a registration flow as a bound fragment list and a current step index.
 * initData adds only RegisterFirstFragment, at index 0. onKeyDown decides what back does based on
 * the index. At step 0 or 4 it removes the "userPhoneReg" preference and lets back() finish. At
 * steps 1 to 3 it returns to step 0 unless a popup is showing. onDestroy removes the same
 * preference again.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.loginregister;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterAuditActivity;
import net.selnolin.speedservice.ui.view.fragment.loginregister.RegisterFirstFragment;

public class RegisterVM extends BaseViewModel {

    public ObservableArrayList<BaseFragment> mFragments;
    public ObservableInt mFragmentIndex;

    public RegisterVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {

    }

    @Override
    public void getBindData(IHttpRequestListener httpRequstListener) {
    }

    @Override
    protected void initData() {
        super.initData();
        mFragments = new ObservableArrayList<>();
        mFragments.add(new RegisterFirstFragment());
        mFragmentIndex = new ObservableInt(0);
    }

    /**
     * Returns true when the back press was handled by jumping to step 0, and false when the caller
     * should finish. An index outside 0 to 4 does nothing and returns false.
     */
    public boolean onKeyDown() {
        boolean isPopupShow = false;
        switch (mFragmentIndex.get()) {
            case 0:
            case 4:
                SharedPreferencesHelper.getInstanse().remove("userPhoneReg");
                break;
            case 1:
            case 2:
            case 3:
                // While a popup is showing, nothing changes and false is returned, so back()
                // finishes the activity.
                if (!PopupManager.isPopupShowing()) {
                    mFragmentIndex.set(0);
                    isPopupShow = true;
                }
                break;
        }
        return isPopupShow;
    }

    @Override
    public void back() {
        if (!onKeyDown())
            mActivty.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The preference is removed here as well, so the saved phone does not outlive the screen
        // however it is closed.
        SharedPreferencesHelper.getInstanse().remove("userPhoneReg");
    }

    /**
     * 0 审核中  -1 审核失败  1 审核成功
     */
    public void toRegAudit(int type, String desc) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("regAuditType", type);
        paramMap.put("regAuditSeason", desc);
        UIHelper.showActivity(mContext, RegisterAuditActivity.class, paramMap);
        mActivty.finish();
    }
}
