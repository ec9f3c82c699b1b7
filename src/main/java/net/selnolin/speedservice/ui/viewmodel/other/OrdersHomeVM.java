/*
 * Drives a rider's home-screen order list: it loads orders through an IGetCommonOrder source,
 * either from a local cache or from the server, and puts them into mOrderList for data binding. It
 * also runs a five-second countdown that tells the view when to refresh. refreshType picks the
 * path: 100 reads the cache, -1 and 200 go to the server, and startTimer moves 100 or -1 on to
 * 200. loadData must run first because it sets mCommonOrder, which every fetch, button action and
 * RV item call uses. RxBus events from the order tabs and a stale refresh timestamp also force
 * reloads, and onDestroy stops the timer and drops the bus subscription.
 */
package net.selnolin.speedservice.ui.viewmodel.other;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ObservableLong;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.order.IGetCommonOrder;
import net.selnolin.speedservice.listener.order.IOrderResult;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.model.data.home.MainModel;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.view.activity.home.MainActivity;
import net.selnolin.speedservice.ui.view.activity.home.OrderDetailsActivity;
import net.selnolin.speedservice.ui.view.activity.home.PerfectOrderInfoActivity;
import net.selnolin.speedservice.ui.viewmodel.activity.home.MainVM;

public class OrdersHomeVM extends BaseViewModel {

    /**
     * Countdown length in seconds; it is also the value mRefreshRemainTime shows when the timer is
     * idle or stopped.
     */
    private final int TIMER_COUNT = 5;

    private final int TIMER_INTERVAL = 1;

    private BaseRVVM mRVVM;

    private MainActivity mMainActivity;

    private IGetCommonOrder mCommonOrder;

    /**
     * Captured in startTimer's doOnSubscribe so stopTimer can cancel the running countdown; it
     * stays null until the first timer starts.
     */
    private Disposable mIntervalDisposable;

    public ObservableList<GrabOrdersBean> mOrderList;

    /**
     * Seconds left before the next refresh, counting from 5 down to 0.
     */
    public ObservableLong mRefreshRemainTime;

    /**
     * Starts at -1, and setRefreshEnable changes it at the end of each countdown so the bound view
     * sees a new value every time. The first value, 0 or 1, comes from the rider's work state in
     * MainVM.
     */
    public ObservableInt mRefreshEnable;

    /**
     * Set to -1 when a server request fails with -1001 or returns no orders, to close the refresh
     * indicator.
     */
    public ObservableInt mCloseRefresh;

    /**
     * No-data counter: it is -1 while orders are shown, and setNoData increments it on each empty
     * result so every empty result is a change the view can react to.
     */
    public ObservableInt mNoData;

    private MainVM mMainVM;

    /**
     * 刷新方式：-1，100，200
     */
    private int refreshType;

    /**
     * 是否从本地获取数据
     */
    private boolean isGetDataFromLocal;

    private MainModel mMainModel;


    public OrdersHomeVM(Context context, BaseActivity activty, BaseFragment fragment) {
        super(context, activty, fragment);
    }

    @Override
    public void initModel() {
        mMainModel = new MainModel(mContext);
    }

    @Override
    protected void initData() {
        super.initData();

        // The cast requires this view model to be hosted by MainActivity; any other host activity
        // throws ClassCastException here.
        mMainActivity = (MainActivity) mActivty;
        mMainVM = mMainActivity.getMainVM();

        mOrderList = new ObservableArrayList<>();
        mRefreshRemainTime = new ObservableLong(TIMER_COUNT);
        mRefreshEnable = new ObservableInt(-1);
        mCloseRefresh = new ObservableInt();
        mNoData = new ObservableInt(-1);


        // The initial refresh mode comes from MainVM. isGetDataFromLocal starts true, so
        // startTimer does nothing until a server result arrives.
        refreshType = mMainVM.getRefreshType();
        isGetDataFromLocal = true;
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {

    }

    @Override
    public IBindingPresenter getBindingPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //订阅主界面订单信息事件变化，驱动订单首页刷新
        RxBus rxBus = RxBus.getInstance();
        // Only three tag/code pairs react: grabOrder with 7, pickupOrder with 1 and shippingOrder
        // with 2. A null payload reloads from the cache, an integer payload of -1 reloads from the
        // server, and any other integer is ignored. Both paths use mCommonOrder, so they rely on
        // loadData having run.
        rxBus.addSubscription(this, rxBus.doSubscribe(RxBusMsgEvent.class,
                new Consumer<RxBusMsgEvent>() {
                    @Override
                    public void accept(RxBusMsgEvent rxBusMsgEvent) throws Exception {
                        int sendCode = rxBusMsgEvent.getSendCode();
                        String tag = rxBusMsgEvent.getTag();
                        LOG.d(TAG, "onCreate: sendCode==" + sendCode + "==tag==" + tag);
                        if ((TextUtils.equals(tag, "grabOrder") && sendCode == 7) || (TextUtils.equals(tag, "pickupOrder") && sendCode == 1) || (TextUtils.equals(tag, "shippingOrder") && sendCode == 2)) {
                            if (rxBusMsgEvent.getData() == null) {
                                refreshType = 100;
                                getOrdersFromLocal();
                            } else {
                                int orderNum = (int) rxBusMsgEvent.getData();
                                if (orderNum == -1) {
                                    refreshType = -1;
                                    getOrderFromServer();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));

    }


    /**
     * Handlers called from the bound item layouts: they open order details, change an order's
     * state, or open the form that completes an order's info.
     */
    public class OrderPresenter implements IBindingPresenter {

        public void onItemClickListener(GrabOrdersBean grabOrdersBean, int position) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("orderId", grabOrdersBean.getOrder_id());
            UIHelper.showActivity(mContext, OrderDetailsActivity.class, paramMap);

        }

        public void onBtnClickListener(final GrabOrdersBean grabOrdersBean, int type) {
            // Actions are refused unless the stored rider work state is 1; the default of 0
            // applies when the key was never saved.
            int riderWorkState = (int) SharedPreferencesHelper.getInstanse().getParam("riderWorkState", 0);
            if (riderWorkState != 1) {
                ToastUtils.showShortToast("骑士非接单状态，不能抢单、取货、核销操作，请切换工作状态！！！");
                return;
            }


            //提示（取消）语音播报
            RxBus.getInstance().post(new RxBusMsgEvent<>(null, "isPlayingVoice", 200));


            // The isPlayingVoice event with code 200 is posted before the state change request.
            // The result callbacks here are empty, so this method itself does not touch the list
            // afterwards.
            mCommonOrder.changeOrderState(grabOrdersBean, new IOrderResult() {
                @Override
                public void orderResult(int orderType, List<GrabOrdersBean> grabOrdersBeans) {

                }

                @Override
                public void tabTitleResult(int tabType, String orderNum) {

                }

                @Override
                public void orderStateChange() {

                }
            });
        }

        public void perfectOrderInfo(GrabOrdersBean grabOrdersBean, int type) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("orderId", grabOrdersBean.getOrder_id());
            // Started for a result with request code 100.
            UIHelper.showActivityForResult(mContext, PerfectOrderInfoActivity.class, paramMap, 100);
        }
    }


    /**
     * 开始倒计时
     */
    public void startTimer() {
        // The countdown only runs while MainVM reports work state 1 and the last data came from
        // the server; after a cache load no timer starts.
        if (mMainVM.mRiderWorkState.get() == 1 && !isGetDataFromLocal) {
            // interval emits 0, 1, 2 and so on, starting at once. take(6) and the map turn that
            // into 5, 4, 3, 2, 1, 0, one value per second, and each tick is handled on the main
            // thread.
            Observable.interval(0, TIMER_INTERVAL, TimeUnit.SECONDS)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            mIntervalDisposable = disposable;
                        }
                    })
                    .take(TIMER_COUNT + 1)
                    .map(aLong -> TIMER_COUNT - aLong)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // The work state is read again from SharedPreferences on each tick; if it
                        // is no longer 1, the countdown is disposed and the display is reset.
                        int riderWorkState = (int) SharedPreferencesHelper.getInstanse().getParam("riderWorkState", 0);
                        if (riderWorkState == 1) {
                            // On the last tick (0) the view is told to refresh:
                            // setRefreshEnable(0) if MainVM still reports 1, otherwise
                            // setRefreshEnable(1).
                            if (aLong == 0) {
                                //刷新数据
                                LOG.d(TAG, mCommonOrder.orderType() + "==界面索引也就是标识，定时结束,骑士状态==" + mMainVM.mRiderWorkState.get() + "==刷新的标识==" + mRefreshEnable.get());
                                if (mMainVM.mRiderWorkState.get() == 1) {
                                    setRefreshEnable(0);
                                } else {
                                    setRefreshEnable(1);
                                }

                            }
                            mRefreshRemainTime.set(aLong);
                        } else {
                            Log.e(TAG, mIntervalDisposable.isDisposed() + "====startTimer: 骑士非接单状态 不能刷新");
                            stopTimer();
                        }

                    });
        }
        Log.e(TAG, "startTimer: 本地的刷新方式==" + refreshType);
        // Runs whether or not a timer started: once a cache load (100) or a forced load (-1) has
        // happened, later loadData calls treat it as a normal server refresh (200).
        if (refreshType == 100 || refreshType == -1) {
            refreshType = 200;
        }
    }


    /**
     * From -1 the code is stored as is; after that an even value grows by 2 and an odd one by 1,
     * so every call yields a new, even value. Example: -1 → 1 → 2 → 4, or -1 → 0 → 2 → 4. Values
     * below -1 are left unchanged.
     */
    private void setRefreshEnable(int enableCode) {
        if (mRefreshEnable.get() == -1) {
            mRefreshEnable.set(enableCode);
        } else if (mRefreshEnable.get() >= 0) {
            if (mRefreshEnable.get() % 2 == 0) {
                mRefreshEnable.set(mRefreshEnable.get() + 2);
            } else {
                mRefreshEnable.set(mRefreshEnable.get() + 1);
            }
        }
    }

    /**
     * 关闭定时器
     */
    public void stopTimer() {
        // Does nothing before the first timer has started; otherwise it cancels the countdown and
        // shows the full count again.
        if (mIntervalDisposable != null) {
            mIntervalDisposable.dispose();
            mRefreshRemainTime.set(TIMER_COUNT);
        }
    }


    /**
     * 请求订单数据
     *
     * @param commonOrder 订单数据来源
     */
    public void loadData(IGetCommonOrder commonOrder) {
        // Kept for later use by the timer, the RxBus handler, the presenter and handlerRVItem.
        this.mCommonOrder = commonOrder;


        // With no saved timestamp the default is now, so the elapsed time is 0 and no forced
        // refresh happens. The difference is counted in whole minutes: 299999 ms gives 4, while
        // 300000 ms gives 5 and forces a server load (-1).
        long preTime = (long) SharedPreferencesHelper.getInstanse().getParam("riderRefreshTimestamp", System.currentTimeMillis());

        Log.e(TAG, "loadData: time==" + preTime + "======" + System.currentTimeMillis());
        Log.e(TAG, "loadData: time差值==" + (System.currentTimeMillis() - preTime) / (1000 * 60));

        if ((System.currentTimeMillis() - preTime) / (1000 * 60) >= 5) {
            refreshType = -1;
        }


        // Any refreshType other than 100, -1 or 200 loads nothing.
        if (refreshType == 100) {
            getOrdersFromLocal();
        } else if (refreshType == -1 || refreshType == 200) {
            getOrderFromServer();
        }

    }

    /**
     * 从服务器刷新订单
     */
    private void getOrderFromServer() {


        if (refreshType == -1) {
            LOG.d(TAG, "onRefresh: 刷新完成，主动刷新，开始从服务器生上获取数据");
        } else {
            LOG.d(TAG, "onRefresh: 刷新完成，手动刷新，开始从服务器生上获取数据");
        }


        //获取刷新数据

        mCommonOrder.getOrdersFromServer(new IOrderResult() {
            @Override
            public void orderResult(int orderType, List<GrabOrdersBean> grabOrdersBeans) {

                // Set before the error check, so even a failed request lets the next startTimer
                // call run.
                isGetDataFromLocal = false;

                // -1001 marks a failed request: the refresh indicator is closed and the current
                // list is kept.
                if (orderType == -1001) {
                    mCloseRefresh.set(-1);
                    return;
                }
                LOG.i(TAG, "orderResult: 服务器刷新返回的数据==" + grabOrdersBeans.toString());

                if (setNoData(grabOrdersBeans)) return;

                refrshOder(grabOrdersBeans);
            }

            @Override
            public void tabTitleResult(int tabType, String orderNum) {
                // Tab type 7 is stored at index 0 of the title list; other types use their own
                // value as the index.
                mMainVM.mTabTitleList.set(tabType == 7 ? 0 : tabType, orderNum);
            }

            @Override
            public void orderStateChange() {

            }
        });


    }

    /**
     * 从本地缓冲中获取刷新订单中转
     */
    private void getOrdersFromLocal() {
        mCommonOrder.getOrdersFromLocal(new IOrderResult() {
            @Override
            public void orderResult(int orderType, List<GrabOrdersBean> grabOrdersBeans) {

                // Marks the data as cached, which keeps startTimer from starting a countdown.
                isGetDataFromLocal = true;

                if (setNoData(grabOrdersBeans)) return;

                refrshOder(grabOrdersBeans);
            }

            @Override
            public void tabTitleResult(int tabType, String orderNum) {
                mMainVM.mTabTitleList.set(tabType == 7 ? 0 : tabType, orderNum);
            }

            @Override
            public void orderStateChange() {

            }
        });
    }

    /**
     * 刷新订单中转
     *
     * @param grabOrdersBeans 新的订单列表
     */
    private void refrshOder(List<GrabOrdersBean> grabOrdersBeans) {
        // The list is replaced, not appended to. mNoData goes back to -1 so the no-data view is
        // hidden before the items arrive.
        if (mOrderList.size() > 0) {
            mOrderList.clear();
        }
        mNoData.set(-1);
        mOrderList.addAll(grabOrdersBeans);
    }

    /**
     * 处理RV的item，需要依赖RV的ViewModel
     *
     * @param rvvm           RV的ViewModel
     * @param grabOrdersBean 操作对象
     */
    public void handlerRVItem(BaseRVVM rvvm, GrabOrdersBean grabOrdersBean) {
        LOG.d(TAG, "handlerRVItem: 是否为空==" + (rvvm == null));
        if (rvvm != null) {
            // Kept in mRVVM; a null rvvm is ignored and nothing is forwarded.
            this.mRVVM = rvvm;
            mCommonOrder.handlerRVItem(rvvm, grabOrdersBean);
        }
    }

    /**
     * For an empty result it empties the list and returns true, so callers skip refrshOder. A
     * non-empty result returns false and changes nothing.
     */
    private boolean setNoData(List<GrabOrdersBean> grabOrdersBeans) {
        //如果订单数据为空，显示无数据界面
        if (grabOrdersBeans.size() == 0) {
            if (mOrderList.size() > 0) {
                mOrderList.clear();
            }
            mCloseRefresh.set(-1);

            //无数据计数 累加
            mNoData.set(mNoData.get() + 1);

            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops the RxBus subscription that onCreate added under this
        // object as its key.
        stopTimer();
        RxBus.getInstance().unSubscribe(this);
    }

    public boolean isGetDataFromLocal() {
        return isGetDataFromLocal;
    }

}
