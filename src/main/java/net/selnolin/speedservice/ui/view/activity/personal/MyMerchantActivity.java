/*
 * Runs the merchant list screen on top of BaseOrderListActivity. It creates a MyMerchantVM and
 * hands it to the base class as the shared list view model. It also supplies its layout's toolbar
 * and order-list bindings, its title, and a RiderOrderPersonPart that renders rows with
 * recycler_item_my_merchant.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.os.Bundle;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityMyMerchantBinding;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.ui.view.part.RiderOrderPersonPart;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.MyMerchantVM;

public class MyMerchantActivity extends BaseOrderListActivity {

    private ActivityMyMerchantBinding mActivityMyMerchantBinding;
    private MyMerchantVM mMyMerchantVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mMyMerchantVM = new MyMerchantVM(mContext, mActivity);
        // The base initView reads mBaseOrderListVM without a null check, so it has to be assigned
        // here, before the view is built.
        mBaseOrderListVM = mMyMerchantVM;
        return mMyMerchantVM;
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // subGetCommonToolbarBinding and subGetCommonOrderListBinding read this field from the
        // base initView, so it must be set in initParam first.
        mActivityMyMerchantBinding = (ActivityMyMerchantBinding) binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_merchant;
    }

    @Override
    public int getVariableId() {
        return 15;
    }

    @Override
    protected RiderOrderPersonPart subGetRiderPersonPart() {
        // A new part is built on each call, and it inflates recycler_item_my_merchant for every
        // row in the list.
        return new RiderOrderPersonPart<>(mContext,mActivity,R.layout.recycler_item_my_merchant);
    }

    @Override
    protected String subGetTitle() {
        return "我的商户";
    }

    @Override
    protected CommonToolbarBinding subGetCommonToolbarBinding() {
        return mActivityMyMerchantBinding.idTlCommon;
    }

    @Override
    protected CommonOrderListBinding subGetCommonOrderListBinding() {
        return mActivityMyMerchantBinding.idCommonOrderList;
    }
}
