/*
 * Drives a rider's order list screen: a pull-to-refresh layout and a RecyclerView are bound to an
 * OrdersHomeVM that loads orders from an injected IGetCommonOrder source. initParam casts the host
 * activity and binding, initCurrentViewModel builds the VM, and setCommonOrder must run before
 * initData, which throws if no source is set. initData wires observable ints from MainVM and
 * OrdersHomeVM to enable or disable refresh, finish refreshing and show the no-data panel.
 * Finishing a refresh goes through closeRefresh, which is reached either from list insertions or
 * from the VM setting mCloseRefresh to -1. onStop halts any order voice that is still playing.
 */
package net.selnolin.speedservice.ui.view.part;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.media.MediaPlayerHelper;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.MyApp;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.adapter.BaseRVAdapter;
import net.selnolin.speedservice.adapter.CommonViewHolder;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.RecyclerItemGradOrderBinding;
import net.selnolin.speedservice.listener.adapter.RecycleViewChangeListener;
import net.selnolin.speedservice.listener.order.IGetCommonOrder;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.exception.IGetCommonOrderNullException;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.view.activity.home.MainActivity;
import net.selnolin.speedservice.ui.viewmodel.activity.home.MainVM;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;
import net.selnolin.speedservice.ui.viewmodel.other.OrdersHomeVM;
import net.selnolin.speedservice.ui.viewmodel.recycleview.OrderRVVM;
import net.selnolin.speedservice.utils.ListChangeHelper;

public class RiderOrderHomePart extends BasePart {

    private MainActivity mMainActivity;
    private MainVM mMainVM;
    private OrdersHomeVM mOrdersVM;//订单功能vm
    private CommonOrderListBinding mCommonOrderListBinding;
    private IGetCommonOrder mIGetCommonOrder;//订单数据源

    public RiderOrderHomePart(Context context, BaseActivity activity, BaseFragment fragment) {
        super(context, activity, fragment);
    }

    @Override
    public void initParam() {
        // The host activity must be a MainActivity or this cast throws ClassCastException; mMainVM
        // is taken from it.
        mMainActivity = (MainActivity) mActivity;
        mMainVM = mMainActivity.getMainVM();
        // mViewDataBinding must be a CommonOrderListBinding, since every view in this part is
        // reached through it.
        mCommonOrderListBinding = (CommonOrderListBinding) mViewDataBinding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        // The VM is built with mMainActivity, which initParam sets, so if this runs before
        // initParam the VM receives null.
        mOrdersVM = new OrdersHomeVM(mContext, mMainActivity, mFragment);
        // onCreate is called by hand here so the VM's lifecycle starts together with it.
        onCreate();//手动绑定ordersVM生命周期
        return mOrdersVM;
    }

    @Override
    public void initView() {

        // The list only supports pull-to-refresh; paging is off.
        mCommonOrderListBinding.idSrlOrderList.setEnableLoadMore(false);
        // Starts a refresh as soon as the view is shown; a refresh is handled by the
        // OnRefreshListener registered in initData.
        mCommonOrderListBinding.idSrlOrderList.autoRefresh();

    }

    @Override
    public void initData() {

        //监控骑手工作状态--控制是否可以下拉刷新
        mMainVM.mRiderWorkState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                // 1 means the rider is taking orders; any other value blocks manual refresh and
                // stops the VM timer.
                int riderState = ((ObservableInt) observable).get();
                if (riderState == 1) {
                    mCommonOrderListBinding.idSrlOrderList.setEnableRefresh(true);
                } else {
                    mCommonOrderListBinding.idSrlOrderList.setEnableRefresh(false);
                    //切换到休息状态,停止刷新
                    mOrdersVM.stopTimer();
                }
            }
        });

        // The adapter renders mOrdersVM.mOrderList directly, so changes to that list reach the
        // screen through the list callback registered below.
        BaseRVAdapter grabOrderAdapter = new BaseRVAdapter<GrabOrdersBean>(mContext, mOrdersVM.mOrderList, R.layout.recycler_item_grad_order) {
            @Override
            protected BaseRVVM setItemVM(CommonViewHolder holder, GrabOrdersBean data) {
                // Each bound row gets a new OrderRVVM plus a CommonOrderVoicePart attached to the
                // row's included voice layout and fed that item's OrderVoiceVM, before the VM
                // adjusts the item in handlerRVItem.
                BaseRVVM item = new OrderRVVM(mContext, mActivity, data);
                // No fragment is passed, because this voice part lives inside a list row.
                CommonOrderVoicePart commonOrderVoicePartOne = new CommonOrderVoicePart(mContext, mActivity, null);
                commonOrderVoicePartOne.onCreateView(((RecyclerItemGradOrderBinding) holder.getViewDataBinding()).idIncludeOrderVoice);
                // The cast holds because item was just created as an OrderRVVM.
                OrderVoiceVM orderVoiceVM = ((OrderRVVM) item).getOrderVoiceVM();
                commonOrderVoicePartOne.setOrderVoiceVM(orderVoiceVM);
                mOrdersVM.handlerRVItem(item, data);
                return item;
            }

            @Override
            protected IBindingPresenter setItemPresenter() {
                return mOrdersVM.getBindingPresenter();
            }

            @Override
            public void onBindViewHolder(CommonViewHolder holder, int position) {
                // Only delegates to the base adapter.
                super.onBindViewHolder(holder, position);
            }
        };

        mCommonOrderListBinding.idRvOrderList.setLayoutManager(new LinearLayoutManager(mContext));

        mCommonOrderListBinding.idRvOrderList.setAdapter(grabOrderAdapter);

        // This check runs after the adapter is attached but before the refresh listener, so a
        // missing source fails here instead of on the first pull.
        if (mIGetCommonOrder == null) {
            LOG.e(TAG, "需要设置数据源 ");
            throw new IGetCommonOrderNullException();
        }
        mCommonOrderListBinding.idSrlOrderList.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // Every pull, and the autoRefresh from initView, reloads from the injected
                        // source.
                        mOrdersVM.loadData(mIGetCommonOrder);
                    }
                });

        //对observableList监听
        mOrdersVM.mOrderList.addOnListChangedCallback(ListChangeHelper.recycleViewChangedCallback(grabOrderAdapter, new RecycleViewChangeListener() {
            @Override
            public void onItemRangeChanged(RecyclerView.Adapter adapter, ObservableList sender, int positionStart, int itemCount) {
                // Rebinds the whole list rather than just the changed range.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(RecyclerView.Adapter adapter, ObservableList sender, int positionStart, int itemCount) {
                // Insertions end the refresh, so a load that adds rows finishes the spinner on its
                // own; a load that adds nothing needs mCloseRefresh set to -1 instead.
                adapter.notifyDataSetChanged();
                //当插入数据的时候,关闭refresh
                closeRefresh();
            }

            // Moves are ignored, so the adapter is not notified of them.
            @Override
            public void onItemRangeMoved(RecyclerView.Adapter adapter, ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            }

            @Override
            public void onItemRangeRemoved(RecyclerView.Adapter adapter, ObservableList sender, int positionStart, int itemCount) {
                super.onItemRangeRemoved(adapter, sender, positionStart, itemCount);
            }
        }));

        mOrdersVM.mRefreshEnable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                int refreshEnable = ((ObservableInt) observable).get();
                // Only parity counts: for example, 0 and 2 enable refresh, while 1 and 3 disable
                // it.
                if (refreshEnable % 2 == 0) {
                    mCommonOrderListBinding.idSrlOrderList.setEnableRefresh(true);
                } else {
                    mCommonOrderListBinding.idSrlOrderList.setEnableRefresh(false);
                }
            }
        });


        mOrdersVM.mCloseRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                int closeRefresh = ((ObservableInt) observable).get();
                // Only -1 closes the refresh; closeRefresh resets the value to 0 so that a later
                // set(-1) counts as a change and fires this callback again.
                if (closeRefresh == -1) {
                    closeRefresh();
                }
            }
        });

        //观察是否需要显示无数据
        mOrdersVM.mNoData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                int noDataType = ((ObservableInt) observable).get();

                // The rider section inside the no-data include is hidden on every change, while
                // the no-data view is shown for any value other than -1.
                mCommonOrderListBinding.idINoData.idIRiderOrderSection.idClRiderOrderSection.setVisibility(View.GONE);
                if (noDataType == -1) {
                    mCommonOrderListBinding.idINoData.idClListNoData.setVisibility(View.GONE);
                } else {
                    mCommonOrderListBinding.idINoData.idClListNoData.setVisibility(View.VISIBLE);
                }

            }
        });

    }


    /**
     * 处理刷新完成
     * ps:  这里其实是一个订单刷新的状态判断和设置处理
     */
    private void closeRefresh() {
        // Stops the spinner first, then decides whether manual refresh stays allowed.
        mCommonOrderListBinding.idSrlOrderList.finishRefresh();
        // Resets the trigger so the next -1 from the VM is seen as a change.
        mOrdersVM.mCloseRefresh.set(0);
        // The rider state is read from shared preferences, defaulting to 0 (resting), rather than
        // from mMainVM, and the cast assumes it was stored as an int.
        Object riderState = SharedPreferencesHelper.getInstanse().getParam("riderWorkState", 0);
        if ((int) riderState == 1) {//接单状态
            boolean isFromLocal = mOrdersVM.isGetDataFromLocal();
            LOG.e(TAG, "closeRefresh:是否从本地获取数据=== " + isFromLocal);
            // Refresh is re-enabled right away only when the data came from local storage; after a
            // remote load it stays disabled, and the toast warns of the 5s wait.
            mCommonOrderListBinding.idSrlOrderList.setEnableRefresh(isFromLocal);
            if (!isFromLocal) {
                ToastUtils.showLongToast("亲，注意：距离下次手动刷新还剩：5s");
            }
            // The timer is started only in the taking-orders branch; the resting branch leaves it
            // untouched.
            mOrdersVM.startTimer();

        } else {//休息中
            LOG.e(TAG, "closeRefresh: 休息中不能刷新...");
            ToastUtils.showLongToast("亲，注意：休息中不能手动刷新...");
            mCommonOrderListBinding.idSrlOrderList.setEnableRefresh(false);
        }
        //记录刷新时间戳
        SharedPreferencesHelper.getInstanse().setParam("riderRefreshTimestamp", System.currentTimeMillis());
    }


    /**
     * Must be called before initData, which throws IGetCommonOrderNullException if the source is
     * still null.
     */
    public void setCommonOrder(IGetCommonOrder iGetCommonOrder) {
        mIGetCommonOrder = iGetCommonOrder;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The list is app-wide, so voices started from any screen that registered there are
        // checked, not just rows of this list.
        List<OrderVoiceVM> orderVoiceVMList = MyApp.getInstance().getOrderVoiceVMList();
        //正在播放的语音播报需要做停止处理
        for (int z = 0; z < orderVoiceVMList.size(); z++) {
            OrderVoiceVM orderVoiceVM = orderVoiceVMList.get(z);
            MediaPlayerHelper mediaPlayerHelper = orderVoiceVM.getMediaPlayerHelper();
            // Only voices that are playing are reset, their animation state set to -1 and their VM
            // stopped; idle ones are left as they are.
            if (mediaPlayerHelper.isPlaying()) {
                orderVoiceVM.mVoiceAnim.set(-1);
                orderVoiceVM.onStop();
            }
        }
    }
}
