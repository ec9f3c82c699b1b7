/*
 * Shows one partner's details: initView sets up the toolbar and title, asks RiderPartnerDetailsVM
 * to load, and watches its mRiderPartnerDetails field. Each time that field changes, the new
 * RiderPartnerDetails object is pushed into the layout binding, so the screen shows what the view
 * model last stored there. initParam must run before initView, since initView reads the typed
 * binding it stores.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderPartnerDetailsBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.ui.model.entry.response.RiderPartnerDetails;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPartnerDetailsVM;

/**
 * Description : 合伙人详情
 */
public class RiderPartnerDetailsActivity extends BaseActivity {

    private ActivityRiderPartnerDetailsBinding mActivityRiderPartnerDetailsBinding;

    private RiderPartnerDetailsVM mRiderPartnerDetailsVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);

        // Cast of the inherited binding; it throws ClassCastException if the layout from
        // getLayoutResId ever produces a different binding class.
        mActivityRiderPartnerDetailsBinding = (ActivityRiderPartnerDetailsBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderPartnerDetailsVM = new RiderPartnerDetailsVM(mContext, mActivity);
        return mRiderPartnerDetailsVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_partner_details;
    }

    @Override
    public int getVariableId() {
        return 33;
    }

    @Override
    protected void initView() {
        CommonToolbarBinding commonToolbarBinding = mActivityRiderPartnerDetailsBinding
                .idTlCommon;
        // The shared toolbar is set up before the title is handed to the view model.
        resetToolbar(commonToolbarBinding);

        mRiderPartnerDetailsVM.handleCommonTitle("合伙人详情");
        // Only changes made after the callback below is registered reach the layout binding.
        mRiderPartnerDetailsVM.getBindData(null);

        mRiderPartnerDetailsVM.mRiderPartnerDetails.addOnPropertyChangedCallback(new
                                                                                         Observable.OnPropertyChangedCallback() {
                                                                                             @Override
                                                                                             public void onPropertyChanged
                                                                                                     (Observable
                                                                                                              observable,
                                                                                                      int propertyId) {
                                                                                                 // Reads the new value through a raw cast, so the
                                                                                                 // observable must be an ObservableField holding
                                                                                                 // RiderPartnerDetails. A null value is passed to the
                                                                                                 // binding as it is.
                                                                                                 RiderPartnerDetails riderPartnerDetails = (RiderPartnerDetails) ((ObservableField)
                                                                                                         observable).get();
                                                                                                 mActivityRiderPartnerDetailsBinding.setRiderPartnerDetails(riderPartnerDetails);
                                                                                             }
                                                                                         });
    }
}
