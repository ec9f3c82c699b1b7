/*
 * Shows the rider's account record list by filling the hooks of BaseOrderListActivity: the view
 * model, layout, row layout, title, and the toolbar and list bindings inside this layout.
 * initCurrentViewModel stores one RiderAccountRecordVM both in its own field and in the inherited
 * mBaseOrderListVM. initParam keeps the typed binding that the two binding getters return.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.os.Bundle;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderAccountRecordBinding;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.ui.view.part.RiderOrderPersonPart;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderAccountRecordVM;

/**
 * Description : 账户记录
 */

public class RiderAccountRecordActivity extends BaseOrderListActivity {

    private ActivityRiderAccountRecordBinding mActivityRiderAccountRecordBinding;
    private RiderAccountRecordVM mRiderAccountRecordVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderAccountRecordVM = new RiderAccountRecordVM(mContext, mActivity);
        // Same instance as mRiderAccountRecordVM, so both references see the same state.
        mBaseOrderListVM = mRiderAccountRecordVM;
        return mRiderAccountRecordVM;
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        mActivityRiderAccountRecordBinding = (ActivityRiderAccountRecordBinding) binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_account_record;
    }

    @Override
    public int getVariableId() {
        return 28;
    }

    @Override
    protected RiderOrderPersonPart subGetRiderPersonPart() {
        // Each call builds a new part using the account-record row layout.
        return new RiderOrderPersonPart(mContext, mActivity,
                R.layout.recycler_item_rider_account_record_content);
    }

    @Override
    protected String subGetTitle() {
        return "账户记录";
    }

    @Override
    protected CommonToolbarBinding subGetCommonToolbarBinding() {
        // Returns null if called before initParam has cast and stored the binding.
        return mActivityRiderAccountRecordBinding.idTlCommon;
    }

    @Override
    protected CommonOrderListBinding subGetCommonOrderListBinding() {
        return mActivityRiderAccountRecordBinding.idCommonOrderList;
    }
}
