/*
 * Shows the details of rider messages as a vertical list. initView resets the toolbar, asks the
 * view model to load data, and then takes the title from the view model's mCommonTitle. It binds
 * an adapter over the view model's mRiderMsgBeanList whose rows use the rider message detail
 * layout. Each bound row gets even padding except the last, which gets a larger bottom gap. Later
 * changes to the list reach the adapter through a callback made by ListChangeHelper.
 */
package net.selnolin.speedservice.ui.view.activity.ridermsg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.adapter.BaseRVAdapter;
import net.selnolin.speedservice.adapter.CommonViewHolder;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderMessageBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderMsgDetailBinding;
import net.selnolin.speedservice.listener.adapter.RecycleViewChangeListener;
import net.selnolin.speedservice.ui.model.entry.response.RiderMsgBean;
import net.selnolin.speedservice.ui.viewmodel.activity.ridermsg.RiderMessageVM;
import net.selnolin.speedservice.utils.ListChangeHelper;

/**
 * 骑士消息详情
 */
public class RiderMessageActivity extends BaseActivity {

    private ActivityRiderMessageBinding   mActivityRiderMessageBinding;
    private RiderMessageVM                mRiderMessageVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        mActivityRiderMessageBinding = (ActivityRiderMessageBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderMessageVM = new RiderMessageVM(mContext, mActivity);
        return mRiderMessageVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_message;
    }

    @Override
    public int getVariableId() {
        return 30;
    }

    @Override
    protected void initView() {
        CommonToolbarBinding    tlCommon         = mActivityRiderMessageBinding.idTlCommon;
        resetToolbar(tlCommon);
        mRiderMessageVM.getBindData(null);
        // The title is read once, after getBindData, so it holds whatever that call set
        // synchronously; a later change to mCommonTitle is not applied to the toolbar here.
        mRiderMessageVM.handleCommonTitle(mRiderMessageVM.mCommonTitle.get());

        BaseRVAdapter<RiderMsgBean>    riderMsgAdapter = new BaseRVAdapter<RiderMsgBean>(mContext, mRiderMessageVM.mRiderMsgBeanList, R.layout.recycler_item_rider_msg_detail) {

            @Override
            public void onBindViewHolder(CommonViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                // 最后一项加大底部留白
                // dip2px scales by screen density. At density 2, the 10dp sides become 20px
                // and the 30dp bottom becomes 60px.
                int    padding                  = DisplayUtil.dip2px(mContext, 10f);
                RecyclerItemRiderMsgDetailBinding    viewDataBinding          = (RecyclerItemRiderMsgDetailBinding) holder.getViewDataBinding();
                // With five items only position 4 gets the 30dp bottom; an empty list binds no
                // rows, so this check is never reached with a size of zero.
                if (position == mDatas.size() - 1) {
                    viewDataBinding.idClRiderMsgRoot.setPadding(padding, padding, padding, DisplayUtil.dip2px(mContext, 30f));
                } else {
                    viewDataBinding.idClRiderMsgRoot.setPadding(padding, padding, padding, padding);
                }
            }

        };
        mActivityRiderMessageBinding.idRvRiderMsgDetails.setLayoutManager(new LinearLayoutManager(mContext));
        mActivityRiderMessageBinding.idRvRiderMsgDetails.setAdapter(riderMsgAdapter);
        mRiderMessageVM.mRiderMsgBeanList.addOnListChangedCallback(ListChangeHelper.recycleViewChangedCallback(riderMsgAdapter, new RecycleViewChangeListener()));

    }


}
