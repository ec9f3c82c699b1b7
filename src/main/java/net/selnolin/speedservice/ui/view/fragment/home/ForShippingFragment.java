/*
 * Shows the in-delivery order list plus a verification-code popup, both backed by one
 * PickupOrShippingVM. The view model is created in initCurrentViewModel and stored in mShippingVM,
 * and initView reads that field, so initView must run after initCurrentViewModel. initView sets
 * order type 2, hands the model to a RiderOrderHomePart for the list, and builds a
 * PopupVerCodePart from the model's own popup view model, so the list and the popup work through
 * the same PickupOrShippingVM. onStop and onDestroy are forwarded to the list part only.
 */
package net.selnolin.speedservice.ui.view.fragment.home;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.FragmentForShippingBinding;
import net.selnolin.speedservice.databinding.PopupVerifyCodeOrderBinding;
import net.selnolin.speedservice.ui.view.part.PopupVerCodePart;
import net.selnolin.speedservice.ui.view.part.RiderOrderHomePart;
import net.selnolin.speedservice.ui.viewmodel.fragment.home.PickupOrShippingVM;

/**
 * 配送中
 */
public class ForShippingFragment extends BaseFragment {
    private FragmentForShippingBinding mFragmentForShippingBinding;
    private PopupVerifyCodeOrderBinding mPopupVerifyCodeOrderBinding;
    private RiderOrderHomePart mCommonOrderPart;
    private PickupOrShippingVM mShippingVM;

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mShippingVM = new PickupOrShippingVM(mContext, mActivity, mFragment);
        return mShippingVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_for_shipping;
    }

    @Override
    protected void initView() {
        mFragmentForShippingBinding = (FragmentForShippingBinding) binding;

        CommonOrderListBinding commonOrderListBinding = mFragmentForShippingBinding.idCommonOrderList;

        mCommonOrderPart = new RiderOrderHomePart(mContext, mActivity, mFragment);
        mShippingVM.setOrderType(2);
        mCommonOrderPart.setCommonOrder(mShippingVM);
        mCommonOrderPart.onCreateView(commonOrderListBinding);

        // The popup part is held only by this local variable and inflated with no parent view; the
        // fragment forwards no lifecycle calls to it.
        PopupVerCodePart mPopupVerCodePart = new PopupVerCodePart(mContext, mActivity, mFragment);
        mPopupVerCodePart.setPopupVerCodeVM(mShippingVM.getPopupVerCodeVM());
        mPopupVerCodePart.onCreateView(R.layout.popup_verify_code_order, null);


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
