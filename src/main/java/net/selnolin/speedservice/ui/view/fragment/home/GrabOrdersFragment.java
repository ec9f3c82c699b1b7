/*
 * Shows the grab-order list through a RiderOrderHomePart fed by a GrabOrderVM with order type 7.
 * Unlike the pickup and shipping screens, the part inflates common_order_list itself, and the
 * returned view is added to the idLlGrabOrderRoot container. The fragment owns no view model and
 * forwards onStop and onDestroy to the part, which must already exist, so initView has to run
 * first.
 */
package net.selnolin.speedservice.ui.view.fragment.home;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.FragmentGrabOrdersBinding;
import net.selnolin.speedservice.ui.view.part.RiderOrderHomePart;
import net.selnolin.speedservice.ui.viewmodel.fragment.home.GrabOrderVM;

/**
 * 抢单
 */
public class GrabOrdersFragment extends BaseFragment {
    private FragmentGrabOrdersBinding mFragmentGrabOrdersBinding;
    private RiderOrderHomePart mCommonOrderPart;

    @Override
    protected BaseViewModel initCurrentViewModel() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_grab_orders;
    }

    @Override
    protected void initView() {
        mFragmentGrabOrdersBinding = (FragmentGrabOrdersBinding) binding;

        mCommonOrderPart = new RiderOrderHomePart(mContext, mActivity, mFragment);
        GrabOrderVM grabOrderVM = new GrabOrderVM(mContext, mActivity, mFragment);
        grabOrderVM.setOrderType(7);
        mCommonOrderPart.setCommonOrder(grabOrderVM);
        // The root container is passed in as the parent, and the view the part returns is then
        // added to that container explicitly.
        mFragmentGrabOrdersBinding.idLlGrabOrderRoot.addView(mCommonOrderPart.onCreateView(R.layout.common_order_list, mFragmentGrabOrdersBinding.idLlGrabOrderRoot));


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
