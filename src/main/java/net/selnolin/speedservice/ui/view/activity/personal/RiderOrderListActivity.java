/*
 * Shows the rider's own order list through the hooks of BaseOrderListActivity, supplying its
 * layout, row layout, fixed title, and the toolbar and list bindings. initCurrentViewModel puts
 * the single RiderOrderListVM in both its own field and the inherited mBaseOrderListVM. initParam
 * stores the typed binding the two binding getters hand back.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.os.Bundle;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderOrderListBinding;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.ui.view.part.RiderOrderPersonPart;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderOrderListVM;

/**
 * Description : 我的订单
 */
public class RiderOrderListActivity extends BaseOrderListActivity {

    private ActivityRiderOrderListBinding mActivityRiderOrderListBinding;

    private RiderOrderListVM mRiderOrderListVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        mActivityRiderOrderListBinding = (ActivityRiderOrderListBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderOrderListVM = new RiderOrderListVM(mContext, mActivity);
        // Assigned before returning, so the inherited field always holds the same view model that
        // is returned.
        mBaseOrderListVM = mRiderOrderListVM;
        return mRiderOrderListVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_order_list;
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    protected RiderOrderPersonPart subGetRiderPersonPart() {
        // Uses the order-content row layout; a new part is made on each call.
        return new RiderOrderPersonPart(mContext, mActivity,
                R.layout.recycler_item_rider_order_content);
    }

    @Override
    protected String subGetTitle() {
        return "我的订单";
    }

    @Override
    protected CommonToolbarBinding subGetCommonToolbarBinding() {
        // Null until initParam has run.
        return mActivityRiderOrderListBinding.idTlCommon;
    }

    @Override
    protected CommonOrderListBinding subGetCommonOrderListBinding() {
        return mActivityRiderOrderListBinding.idCommonOrderList;
    }
}
