/*
 * Shows the rider withdrawal request screen: the binding is cast in initParam and the view model
 * is created in initCurrentViewModel. Then initView resets the toolbar, sets the title, loads data
 * and ties two view-model observables to the withdraw amount field. One observable shakes that
 * field, and the other hands the field to the view model so it can process the amount entered.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Bundle;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderWithdrawBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderWithdrawVM;
import net.selnolin.speedservice.utils.ShakeHelper;

/**
 * 骑士提现
 */
public class RiderWithdrawActivity extends BaseActivity {


    private RiderWithdrawVM                mRiderWithdrawVM;
    private ActivityRiderWithdrawBinding   mActivityRiderWithdrawBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // initView reads this typed binding, so initParam must have run before initView, or the
        // toolbar and field lookups would fail on a null.
        mActivityRiderWithdrawBinding = (ActivityRiderWithdrawBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderWithdrawVM = new RiderWithdrawVM(mContext, mActivity);
        return mRiderWithdrawVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_withdraw;
    }

    @Override
    public int getVariableId() {
        return 39;
    }


    @Override
    protected void initView() {
        CommonToolbarBinding    tlCommon         = mActivityRiderWithdrawBinding.idTlCommon;
        resetToolbar(tlCommon);
        mRiderWithdrawVM.handleCommonTitle("提现申请");
        mRiderWithdrawVM.getBindData(null);

        mRiderWithdrawVM.mWithdrawMoneyShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any value but -1 shakes the field. ObservableInt notifies only when its value
                // changes, so setting 2 twice shakes once, and going from 2 back to -1 notifies
                // without shaking.
                if (((ObservableInt) sender).get() != -1) {
                    ShakeHelper.shake(mActivityRiderWithdrawBinding.idEtWithdrawMoney);
                }
            }
        });

        mRiderWithdrawVM.mWithdrawMoneyHandle.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change to mWithdrawMoneyHandle passes the same edit field back to the view
                // model, whatever the new value is.
                mRiderWithdrawVM.handleWithMoney(mActivityRiderWithdrawBinding.idEtWithdrawMoney);
            }
        });
    }
}
