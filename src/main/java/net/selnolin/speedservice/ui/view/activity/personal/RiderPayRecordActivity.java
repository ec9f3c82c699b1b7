/*
 * Shows the rider's payment record list by filling BaseOrderListActivity hooks: the layout, the
 * payment-record row layout, the fixed title "缴费记录", and the toolbar and list bindings of this
 * layout. It does not override onCreate, leaving it to the base class. initCurrentViewModel stores
 * one RiderPayRecordVM in its own field and in the inherited mBaseOrderListVM.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.os.Bundle;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderPayRecordBinding;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.ui.view.part.RiderOrderPersonPart;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPayRecordVM;

public class RiderPayRecordActivity extends BaseOrderListActivity {

    private ActivityRiderPayRecordBinding mActivityRiderPayRecordBinding;

    private RiderPayRecordVM mRiderPayRecordVM;

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderPayRecordVM = new RiderPayRecordVM(mContext, mActivity);
        mBaseOrderListVM = mRiderPayRecordVM;
        return mRiderPayRecordVM;
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // Typed binding read by both binding getters; they return null before this runs.
        mActivityRiderPayRecordBinding = (ActivityRiderPayRecordBinding) binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_pay_record;
    }

    @Override
    public int getVariableId() {
        return 36;
    }

    @Override
    protected RiderOrderPersonPart subGetRiderPersonPart() {
        // New part per call, using the payment-record row layout.
        return new RiderOrderPersonPart(mContext, mActivity,
                R.layout.recycler_item_rider_pay_record_content);
    }

    @Override
    protected String subGetTitle() {
        return "缴费记录";
    }

    @Override
    protected CommonToolbarBinding subGetCommonToolbarBinding() {
        return mActivityRiderPayRecordBinding.idTlCommon;
    }

    @Override
    protected CommonOrderListBinding subGetCommonOrderListBinding() {
        return mActivityRiderPayRecordBinding.idCommonOrderList;
    }
}
