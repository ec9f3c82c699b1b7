/*
 * Loads one rider partner's details for a details screen. getBindData reads the partner id from
 * the launching intent and fetches the details through RiderPartnerDetailsModel while a progress
 * dialog is shown. The result is published in an observable field for data binding.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.personal.RiderPartnerDetailsModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderPartnerDetails;

public class RiderPartnerDetailsVM extends BaseViewModel {
    private RiderPartnerDetailsModel mRiderPartnerDetailsModel;


    public ObservableField<RiderPartnerDetails> mRiderPartnerDetails;

    public RiderPartnerDetailsVM(Context context, BaseActivity activity) {
        super(context, activity);
    }

    @Override
    public void initModel() {
        mRiderPartnerDetailsModel = new RiderPartnerDetailsModel(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts empty, so bound views show no details until the request succeeds.
        mRiderPartnerDetails = new ObservableField<>();
    }

    @Override
    public void back() {
        super.back();
        // Closes the screen after the base back handling has run.
        mActivty.finish();

    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        Intent intent = mActivty.getIntent();
        if (intent != null) {
            // A missing extra gives id 0, which is still sent as the string "0".
            int partnerId = intent.getIntExtra("riderPartnerId",0);
            mRiderPartnerDetailsModel.getPartnerInfo(mActivty, String.valueOf(partnerId), new ProgressBarHttpRequstListener<BaseResponse<RiderPartnerDetails>>(mContext, "", "正在获取合伙人详情...") {
                @Override
                public void onRequestSuccess(BaseResponse<RiderPartnerDetails> riderPartnerDetailsBaseResponse) {
                    mRiderPartnerDetails.set(riderPartnerDetailsBaseResponse.getData());
                }
            });

        }
    }
}
