/*
 * Shows the pickup-stage order list by handing all list work to a RiderOrderHomePart driven by a
 * PickupOrShippingVM set to order type 1. initView builds the part, gives it the view model and
 * inflates it into the included common order list. The fragment keeps no view model of its own and
 * only forwards onStop and onDestroy to the part, which must already have been created by
 * initView.
 */
package net.selnolin.speedservice.ui.view.fragment.home;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.FragmentForPickupBinding;
import net.selnolin.speedservice.ui.view.part.RiderOrderHomePart;
import net.selnolin.speedservice.ui.viewmodel.fragment.home.PickupOrShippingVM;

/**
 * 待取货
 */
public class ForPickupFragment extends BaseFragment {
    private FragmentForPickupBinding mFragmentForPickupBinding;
    private RiderOrderHomePart mCommonOrderPart;

    @Override
    protected BaseViewModel initCurrentViewModel() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_for_pickup;
    }

    @Override
    protected void initView() {
        mFragmentForPickupBinding = (FragmentForPickupBinding) binding;

        CommonOrderListBinding commonOrderListBinding = mFragmentForPickupBinding.idCommonOrderList;

        mCommonOrderPart = new RiderOrderHomePart(mContext, mActivity, mFragment);
        PickupOrShippingVM pickupOrShippingVM = new PickupOrShippingVM(mContext, mActivity, mFragment);
        // Type 1 is the value this screen passes; the shipping screen passes 2 and the grab-order
        // screen 7.
        pickupOrShippingVM.setOrderType(1);
        mCommonOrderPart.setCommonOrder(pickupOrShippingVM);
        mCommonOrderPart.onCreateView(commonOrderListBinding);
    }

    @Override
    public int getVariableId() {
        return -1;
    }


    @Override
    public void onStop() {
        super.onStop();
        mCommonOrderPart.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonOrderPart.onDestroy();
    }
}
