/*
 * Item view model for one rider-message row; it has no bound fields, and a click opens
 * RiderMessageActivity with the message id, title and list position passed as a parameter map
 * through UIHelper.
 */
package net.selnolin.speedservice.ui.viewmodel.recycleview;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean;
import net.selnolin.speedservice.ui.view.activity.ridermsg.RiderMessageActivity;

/**
 * act_rider_msg_item
 */
public class RiderMsgRVVM extends BaseRVVM<RiderMsgBean> {
    public RiderMsgRVVM(Context context, BaseActivity activty, RiderMsgBean riderMsgBean) {
        super(context, activty, riderMsgBean);
    }

    @Override
    public void initData() {

    }

    /**
     * 单个item的点击事件
     */
    public void onItemClickListener(int riderMsgId, String riderMsgTitle, int itemPosition) {
        // These three keys are what the opened screen must read; renaming any of them on one side
        // only breaks the hand-off.
        Map<String, Object> params = new HashMap<>();
        params.put("riderMsgId", riderMsgId);
        params.put("riderMsgTitle", riderMsgTitle);
        params.put("itemPosition", itemPosition);
        UIHelper.showActivity(mContext, RiderMessageActivity.class, params);
    }
}
