/*
 * Shows the rider's message list. onCreate adds 300 ms slide-from-right enter and exit
 * transitions. initView sets up the toolbar and title, loads data, and binds an adapter over the
 * view model's mRiderMsgBeanList in which every row gets its own RiderMsgRVVM; an mNoData observer
 * switches the empty-state view. onNewIntent reloads the list through the same getBindData call
 * when the running activity receives a new intent.
 */
package net.selnolin.speedservice.ui.view.activity.ridermsg;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.adapter.BaseRVAdapter;
import net.selnolin.speedservice.adapter.CommonViewHolder;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderMessageListBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.listener.adapter.RecycleViewChangeListener;
import net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean;
import net.selnolin.speedservice.ui.viewmodel.activity.ridermsg.RiderMessageListVM;
import net.selnolin.speedservice.ui.viewmodel.recycleview.RiderMsgRVVM;
import net.selnolin.speedservice.utils.ListChangeHelper;

/**
 * 骑士消息列表页
 */
public class RiderMessageListActivity extends BaseActivity {

    private RiderMessageListVM                   mRiderMessageListVM;
    private ActivityRiderMessageListBinding      mActivityRiderMessageListBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window transitions and the Slide class exist only from API level 21, so older devices
        // open and close the screen without them.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(new Slide(Gravity.RIGHT).setDuration(300));
            getWindow().setExitTransition(new Slide(Gravity.RIGHT).setDuration(300));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The view model field is set during the first creation, so this reload relies on
        // initCurrentViewModel having already run; it does not reset the title or the adapter.
        mRiderMessageListVM.getBindData(null);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        mActivityRiderMessageListBinding = (ActivityRiderMessageListBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderMessageListVM = new RiderMessageListVM(mContext, mActivity);
        return mRiderMessageListVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_message_list;
    }

    @Override
    public int getVariableId() {
        return 29;
    }


    @Override
    protected void initView() {
        CommonToolbarBinding    tlCommon         = mActivityRiderMessageListBinding.idTlCommon;
        resetToolbar(tlCommon);
        mRiderMessageListVM.handleCommonTitle("消 息");
        mRiderMessageListVM.getBindData(null);

        BaseRVAdapter<RiderMsgBean>    rwRiderMsgList = new BaseRVAdapter<RiderMsgBean>(mContext, mRiderMessageListVM.mRiderMsgBeanList, R.layout.recycler_item_rider_msg) {
            @Override
            protected BaseRVVM setItemVM(CommonViewHolder holder, RiderMsgBean riderMsgBean) {
                // Each bound item builds a new row view model from its own bean and the outer
                // activity, so row behaviour lives in RiderMsgRVVM rather than in this adapter.
                return new RiderMsgRVVM(mContext, RiderMessageListActivity.this.mActivity, riderMsgBean);
            }
        };
        mActivityRiderMessageListBinding.idRvRiderMsgList.setLayoutManager(new LinearLayoutManager(mContext));
        mActivityRiderMessageListBinding.idRvRiderMsgList.setAdapter(rwRiderMsgList);
        mRiderMessageListVM.mRiderMsgBeanList.addOnListChangedCallback(ListChangeHelper.recycleViewChangedCallback(rwRiderMsgList, new RecycleViewChangeListener()));

        /**
         * 没有订单头
         */
        mRiderMessageListVM.mNoData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int p) {
                // Every change hides the order section header inside the empty-state include. The
                // empty-state view is hidden only for -1 and shown for any other value, so setting
                // 0 shows it and setting -1 again hides it. Because the callback fires only on
                // changes, the value held before registration is not applied here.
                int    noDataType = ((ObservableInt) sender).get();
                mActivityRiderMessageListBinding.idIRiderMsgNoData.idIRiderOrderSection.idClRiderOrderSection.setVisibility(View.GONE);

                if (noDataType == -1) {
                    mActivityRiderMessageListBinding.idIRiderMsgNoData.idClListNoData.setVisibility(View.GONE);
                } else {
                    mActivityRiderMessageListBinding.idIRiderMsgNoData.idClListNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
