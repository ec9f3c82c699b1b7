/*
 * Shows the settings screen: it casts its binding, creates a SettingVM, resets the shared toolbar
 * and sets its title, and the layout and view model supply the rest.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.os.Bundle;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivitySettingBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.SettingVM;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity {

    private SettingVM                   mSettingVM;
    private ActivitySettingBinding      mActivitySettingBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // The binding is stored with its own type so initView can reach idTlCommon, which means
        // this must be set before initView runs.
        mActivitySettingBinding = (ActivitySettingBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mSettingVM = new SettingVM(mContext, mActivity);
        return mSettingVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public int getVariableId() {
        return 42;
    }


    @Override
    protected void initView() {
        CommonToolbarBinding    tlCommon         = mActivitySettingBinding.idTlCommon;
        resetToolbar(tlCommon);
        // The title is passed with its spaces as written, so the toolbar shows them spread out.
        mSettingVM.handleCommonTitle(" 设 置 ");
    }
}
