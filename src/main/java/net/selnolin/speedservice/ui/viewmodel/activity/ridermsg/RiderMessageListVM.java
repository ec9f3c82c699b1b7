/*
 * Holds the observable rider message list and a no-data counter for the message list screen, and
 * fills them from RiderMessageListModel when getBindData runs. initData creates both observables
 * before registering an RxBus subscription, because the subscription's handler reads the list. The
 * handler waits for the event RiderMessageVM posts after it loads a detail (tag "riderMsgTag",
 * code 300, data an int position) and marks that row read. setNoData runs on every successful
 * response before the list is replaced, so an empty response clears the rows and bumps mNoData
 * instead.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.ridermsg;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;

import java.util.List;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.ridermsg.RiderMessageListModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean;

/**
 * @explain：消息系统列表  视图模型层
 */

public class RiderMessageListVM extends BaseViewModel {
    private RiderMessageListModel mRiderMessageListModel;

    /**
     * Bound to the view; each successful fetch clears it and refills it, so it never mixes old and
     * new results.
     */
    public ObservableList<RiderMsgBean> mRiderMsgBeanList;
    /**
     * Starts at -1 and rises by one on each empty response (-1, 0, 1, ...). Because the value
     * always changes, every empty response fires a change notification, even two in a row.
     */
    public ObservableInt mNoData;


    public RiderMessageListVM(Context context, BaseActivity activty) {
        super(context,activty);
    }

    @Override
    public void initModel() {
        mRiderMessageListModel=new RiderMessageListModel(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        mNoData=new ObservableInt(-1);
        mRiderMsgBeanList=new ObservableArrayList<>();

        RxBus rxBus = RxBus.getInstance();
        // The subscription is registered under this view model; errors from the stream are only
        // printed.
        rxBus.addSubscription(this, rxBus.doSubscribe(RxBusMsgEvent.class,
                rxBusMsgEvent -> {
                    int sendCode = rxBusMsgEvent.getSendCode();
                    String tag = rxBusMsgEvent.getTag();
                    LOG.d(TAG, "onCreate: sendCode==" + sendCode + "==tag==" + tag);

                    // Only this tag with code 300 is acted on; every other event is just logged
                    // above.
                    if(TextUtils.equals(tag,"riderMsgTag")
                            &&sendCode==300){
                        // Events that arrive before any rows have loaded are ignored. The event
                        // data is the row position, e.g. 2 marks the third message read.
                        if(mRiderMsgBeanList.size()>0){
                            int pos= (int) rxBusMsgEvent.getData();
                            RiderMsgBean riderMsgBean=mRiderMsgBeanList.get(pos);
                            riderMsgBean.setIs_read(1);
                            // Writing the same bean back at pos makes the ObservableArrayList
                            // report a change at that index, so the bound row redraws with its
                            // read state. Changing the bean alone would not notify the list.
                            mRiderMsgBeanList.set(pos,riderMsgBean);
                        }
                    }

                },
                throwable -> {
                    throwable.printStackTrace();
                }));
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        mRiderMessageListModel.getRiderMsgList(mActivty,
                new ProgressBarHttpRequstListener<BaseResponse<List<RiderMsgBean>>>(mContext,"",
                        "正在获取消息列表...") {
                    @Override
                    public void onRequestSuccess(BaseResponse<List<RiderMsgBean>> riderMsgBeanListBaseResponse) {
                        List<RiderMsgBean> riderMsgBeansLsit=riderMsgBeanListBaseResponse.getData();
                        // If setNoData reports an empty response it has already cleared the list;
                        // otherwise the old rows are cleared and the new ones added.
                        if(!setNoData(riderMsgBeansLsit)){
                            if(mRiderMsgBeanList.size()>0){
                                mRiderMsgBeanList.clear();
                            }
                            mRiderMsgBeanList.addAll(riderMsgBeansLsit);
                        }
                    }
                });
    }

    @Override
    public void back() {
        super.back();
        // Closes the screen after the base class handles back.
        mActivty.finish();
    }

    /**
     * 设置显示无数据
     * @param riderMsgBeanList
     */
    private boolean setNoData(List<RiderMsgBean> riderMsgBeanList){
        boolean isNoData=false;
        // For a response of size 0, the current rows are cleared, mNoData rises by one, and true
        // is returned. A non-empty response leaves both untouched and returns false.
        if(riderMsgBeanList.size()==0){
            if(mRiderMsgBeanList.size()>0){
                mRiderMsgBeanList.clear();
            }
            mNoData.set(mNoData.get()+1);
            isNoData=true;
        }
        return isNoData;
    }
}
