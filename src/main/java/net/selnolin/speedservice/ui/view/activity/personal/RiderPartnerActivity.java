/*
 * Shows the partner activity list through BaseOrderListActivity hooks, with the partner row layout
 * and a title taken from the view model rather than a fixed string. initCurrentViewModel stores
 * one RiderPartnerVM in its own field and in the inherited mBaseOrderListVM. initParam keeps the
 * typed binding for the toolbar and list getters.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.os.Bundle;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderPartnerBinding;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.ui.view.part.RiderOrderPersonPart;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPartnerVM;

/**
 * Description :　合伙人活动
 */

public class RiderPartnerActivity extends BaseOrderListActivity {

    private ActivityRiderPartnerBinding mActivityRiderPartnerBinding;

    private RiderPartnerVM mRiderPartnerVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        mActivityRiderPartnerBinding = (ActivityRiderPartnerBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderPartnerVM = new RiderPartnerVM(mContext, mActivity);
        mBaseOrderListVM = mRiderPartnerVM;
        return mRiderPartnerVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_partner;
    }

    @Override
    public int getVariableId() {
        return 35;
    }

    @Override
    protected RiderOrderPersonPart subGetRiderPersonPart() {
        // Row layout for partner entries; a new part is made per call.
        return new RiderOrderPersonPart(mContext, mActivity, R.layout.recycler_item_rider_partner);
    }

    @Override
    protected String subGetTitle() {
        // Needs initCurrentViewModel to have run. Each call requests the data again, then returns
        // whatever mRiderPartnerDesc holds right after that request as the title.
        mRiderPartnerVM.getBindData(null);
        return mRiderPartnerVM.mRiderPartnerDesc.get();
    }

    @Override
    protected CommonToolbarBinding subGetCommonToolbarBinding() {
        return mActivityRiderPartnerBinding.idTlCommon;
    }

    @Override
    protected CommonOrderListBinding subGetCommonOrderListBinding() {
        return mActivityRiderPartnerBinding.idCommonOrderList;
    }
}
