/*
 * Loads one rider message for the detail screen. getBindData reads the message id, the list
 * position and the title from the launching Intent, shows the title, and requests the message
 * through RiderMessageListModel. On success it replaces the bound list with the response data. It
 * then posts an RxBus event (tag "riderMsgTag", code 300, data the position), which
 * RiderMessageListVM uses to mark that row read.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.ridermsg;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import java.util.List;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.ridermsg.RiderMessageListModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean;

/**
 * @explain：消息系统详情
 */

public class RiderMessageVM extends BaseViewModel{
    private RiderMessageListModel mRiderMessageListModel;
    /**
     * The detail response is a list, so the view binds to a list even for one message.
     */
    public ObservableList<RiderMsgBean> mRiderMsgBeanList;
    public ObservableField<String> mCommonTitle;


    public RiderMessageVM(Context context, BaseActivity activty) {
        super(context,activty);
    }

    @Override
    public void initModel() {
        mRiderMessageListModel=new RiderMessageListModel(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        mRiderMsgBeanList=new ObservableArrayList<>();
        mCommonTitle=new ObservableField<>();
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        Intent intent=mActivty.getIntent();
        if(intent!=null){
            // Missing extras default to -1. The id is sent as a string, so a missing id is
            // requested as "-1".
            int msgId=intent.getIntExtra("riderMsgId",-1);
            int position=intent.getIntExtra("itemPosition",-1);
            String title=intent.getStringExtra("riderMsgTitle");
            mCommonTitle.set(title);


            mRiderMessageListModel.getRiderMsg(mActivty, String.valueOf(msgId)
                    , new ProgressBarHttpRequstListener<BaseResponse<List<RiderMsgBean>>>(mContext,"",
                            "正在获取骑士消息详情...") {
                @Override
                public void onRequestSuccess(BaseResponse<List<RiderMsgBean>> listBaseResponse) {
                    // Clearing first means a reload replaces the shown message instead of
                    // appending to it.
                    if(mRiderMsgBeanList.size()>0){
                        mRiderMsgBeanList.clear();
                    }
                    mRiderMsgBeanList.addAll(listBaseResponse.getData());

                    // The event goes out only after a successful load, so if the request fails the
                    // list row stays unread.
                    RxBus.getInstance().post(new RxBusMsgEvent<>(position,"riderMsgTag",300));
                }
            });
        }
    }

    @Override
    public void back() {
        super.back();
        // Closes the screen after the base class handles back.
        mActivty.finish();
    }
}
