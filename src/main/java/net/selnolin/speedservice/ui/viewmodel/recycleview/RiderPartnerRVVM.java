/*
 * Item view model for one partner row; a click opens RiderPartnerDetailsActivity with the partner
 * id, or shows a toast when the id is negative.
 */
package net.selnolin.speedservice.ui.viewmodel.recycleview;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.ui.model.entry.response.RiderPartnerListBean;
import net.selnolin.speedservice.ui.view.activity.personal.RiderPartnerDetailsActivity;

/**
 * @描述 acy_partenr_rv_item
 */
public class RiderPartnerRVVM extends BaseRVVM<RiderPartnerListBean> {

    public RiderPartnerRVVM(Context context, BaseActivity activty, RiderPartnerListBean riderPartnerListBean) {
        super(context, activty, riderPartnerListBean);
    }

    @Override
    public void initData() {

    }

    public void onItemClickListener(RiderPartnerListBean partenr,int itemPost) {
        // 判断partenr.id的状态，选择性跳转
        Map<String, Object> params = new HashMap<>();
        int partenrId = partenr.getPartner_id();
        // Only negative ids are rejected; 0 and above open the details screen under the key
        // "riderPartnerId", and itemPost is not passed on.
        if (partenrId < 0) {
            ToastUtils.showShortToast("合伙人id异常，请联系管理员！！！");
        } else {
            params.put("riderPartnerId", partenrId);
            UIHelper.showActivity(mContext, RiderPartnerDetailsActivity.class, params);
        }
    }
}
