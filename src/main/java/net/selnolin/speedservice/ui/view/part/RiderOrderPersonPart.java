/*
 * Shows a pull-to-refresh list of rider records and keeps it in step with an OrdersPersonVM, whose
 * data comes from a data source set through setCommonOrder. initParam takes the
 * CommonOrderListBinding and initCurrentViewModel creates the view model. initData builds a
 * RecyclerView adapter over the view model's observable list, adds section headers, and sends
 * pull-to-refresh and load-more to loadData. It then turns the view model's observables into UI
 * changes: list edits refresh the adapter, a close-refresh signal stops the spinners, and a
 * no-data value shows or hides an empty panel with zero totals. A shared selected-date field
 * reloads the list through selectDate whenever it changes.
 */
package net.selnolin.speedservice.ui.view.part;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.adapter.BaseRVAdapter;
import net.selnolin.speedservice.adapter.CommonViewHolder;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.RecyclerItemMyMerchantBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderAccountRecordContentBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderOrderContentBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderPartnerBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderPayRecordContentBinding;
import net.selnolin.speedservice.listener.adapter.RecycleViewChangeListener;
import net.selnolin.speedservice.listener.order.IGetCommonOrderPerson;
import net.selnolin.speedservice.ui.exception.IGetCommonOrderNullException;
import net.selnolin.speedservice.ui.model.entry.response.RiderAccountRecordListBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderMerchantListBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderOrderListBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderPartnerListBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderPayRecordListBean;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.MyMerchantVM;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderAccountRecordVM;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPartnerVM;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPayRecordVM;
import net.selnolin.speedservice.ui.viewmodel.other.OrdersPersonVM;
import net.selnolin.speedservice.ui.viewmodel.recycleview.RiderPartnerRVVM;
import net.selnolin.speedservice.utils.ListChangeHelper;
import net.selnolin.speedservice.widget.viewgroup.recycleview.SectionDecoration;

public class RiderOrderPersonPart<T> extends BasePart {
    /**
     * Row layout handed to the adapter; every row uses it, so it decides which binding type
     * onBindViewHolder sees and which bean class the rows must hold.
     */
    private int              layoutId;
    private IGetCommonOrderPerson mIGetCommonOrderPerson;
    //详细订单
    private CommonOrderListBinding mCommonOrderListBinding;
    /**
     * Owns the list shown here and the mCloseRefresh and mNoData observables that initData listens
     * to.
     */
    private OrdersPersonVM         mOrdersPersonVM;


    public RiderOrderPersonPart(Context mContext, BaseActivity mActivity, int layoutId) {
        super(mContext, mActivity);
        this.layoutId = layoutId;
    }

    @Override
    public void initParam() {
        // Assumes the inherited binding was inflated from the common order list layout; any other
        // binding fails this cast.
        mCommonOrderListBinding = ((CommonOrderListBinding) mViewDataBinding);
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mOrdersPersonVM = new OrdersPersonVM(mContext, mActivity);
        return mOrdersPersonVM;
    }

    @Override
    public void initView() {
        // Starts a refresh; the loading itself is done by the onRefresh listener set in initData,
        // which calls loadData with mode 0.
        mCommonOrderListBinding.idSrlOrderList.autoRefresh();
    }

    @Override
    public void initData() {
        // The adapter and the SectionDecoration below read the same mOrderPerosnList, so rows and
        // section headers always come from the same data.
        BaseRVAdapter baseRVAdapter = new BaseRVAdapter<T>(mContext, mOrdersPersonVM.mOrderPerosnList, layoutId) {

            @Override
            public void onBindViewHolder(CommonViewHolder holder, final int position) {
                // Margins are set again on every bind because rows are recycled; otherwise a
                // reused view would keep the margin of the item it showed before.
                super.onBindViewHolder(holder, position);
                final ViewDataBinding viewDataBinding = holder.getViewDataBinding();
                ConstraintLayout idCLOrderRoot;
                RecyclerView.LayoutParams layoutParams;
                if (viewDataBinding instanceof RecyclerItemRiderOrderContentBinding) {
                    // The cast relies on the row layout matching the bean class in the list, e.g.
                    // an order-content layout with RiderOrderListBean items; a mismatch throws
                    // ClassCastException here.
                    RiderOrderListBean riderOrderListBean = (RiderOrderListBean) mDatas.get(position);
                    idCLOrderRoot = ((RecyclerItemRiderOrderContentBinding) viewDataBinding).idClOrderRoot;
                    layoutParams = (RecyclerView.LayoutParams) idCLOrderRoot.getLayoutParams();
                    // Order rows take a top margin from their bean, while every other row type
                    // below takes a bottom margin.
                    layoutParams.topMargin = riderOrderListBean.getTopMargin();
                    idCLOrderRoot.setLayoutParams(layoutParams);
                } else if (viewDataBinding instanceof RecyclerItemRiderPayRecordContentBinding) {
                    RiderPayRecordListBean riderPayRecordListBean = (RiderPayRecordListBean) mDatas.get(position);
                    idCLOrderRoot = ((RecyclerItemRiderPayRecordContentBinding) viewDataBinding).idClOrderRoot;
                    layoutParams = (RecyclerView.LayoutParams) idCLOrderRoot.getLayoutParams();
                    layoutParams.bottomMargin = riderPayRecordListBean.getBottomMargin();
                    idCLOrderRoot.setLayoutParams(layoutParams);
                } else if (viewDataBinding instanceof RecyclerItemRiderAccountRecordContentBinding) {
                    RiderAccountRecordListBean riderAccountRecordListBean = (RiderAccountRecordListBean) mDatas.get(position);
                    idCLOrderRoot = ((RecyclerItemRiderAccountRecordContentBinding) viewDataBinding).idClOrderRoot;
                    layoutParams = (RecyclerView.LayoutParams) idCLOrderRoot.getLayoutParams();
                    layoutParams.bottomMargin = riderAccountRecordListBean.getBottomMargin();
                    idCLOrderRoot.setLayoutParams(layoutParams);
                } else if (viewDataBinding instanceof RecyclerItemMyMerchantBinding) {
                    RiderMerchantListBean riderMerchantListBean = (RiderMerchantListBean) mDatas.get(position);
                    idCLOrderRoot = ((RecyclerItemMyMerchantBinding) viewDataBinding).idClOrderRoot;
                    layoutParams = (RecyclerView.LayoutParams) idCLOrderRoot.getLayoutParams();
                    layoutParams.bottomMargin = riderMerchantListBean.getBottomMargin();
                    idCLOrderRoot.setLayoutParams(layoutParams);
                } else if (viewDataBinding instanceof RecyclerItemRiderPartnerBinding) {
                    RiderPartnerListBean riderPartnerListBean = (RiderPartnerListBean) mDatas.get(position);
                    idCLOrderRoot = ((RecyclerItemRiderPartnerBinding) viewDataBinding).idClOrderRoot;
                    layoutParams = (RecyclerView.LayoutParams) idCLOrderRoot.getLayoutParams();
                    layoutParams.bottomMargin = riderPartnerListBean.getBottomMargin();
                    idCLOrderRoot.setLayoutParams(layoutParams);
                }
            }

            // Partner rows get a RiderPartnerRVVM built with the hosting activity; every other
            // item type keeps the adapter's default item view model.
            @Override
            protected BaseRVVM setItemVM(CommonViewHolder holder, T data) {
                //骑手合伙人判断
                if (data instanceof RiderPartnerListBean)
                    return new RiderPartnerRVVM(mContext, RiderOrderPersonPart.this.mActivity, (RiderPartnerListBean) data);
                return super.setItemVM(holder, data);
            }
        };
        mCommonOrderListBinding.idRvOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        mCommonOrderListBinding.idRvOrderList.setAdapter(baseRVAdapter);

        // The data source is needed from here on, so setCommonOrder must be called before
        // initData. If it wasn't, the adapter is already attached and this exception stops the
        // rest of the setup.
        if (mIGetCommonOrderPerson == null) {
            LOG.e(TAG, "需要设置数据源 ");
            throw new IGetCommonOrderNullException();
        }
        // Section grouping is decided by the listener the data source supplies, not by this part.
        mCommonOrderListBinding.idRvOrderList.addItemDecoration(new SectionDecoration(mOrdersPersonVM.mOrderPerosnList, mIGetCommonOrderPerson.getIGroupSectionListener()));
        //执行数据加载
        mCommonOrderListBinding.idSrlOrderList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh asks for mode 0, the same mode a date change uses; load-more
                // below asks for mode 1.
                mOrdersPersonVM.loadData(0, mIGetCommonOrderPerson);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mOrdersPersonVM.loadData(1, mIGetCommonOrderPerson);
            }
        });
        //列表变化监听
        mOrdersPersonVM.mOrderPerosnList.addOnListChangedCallback(ListChangeHelper.recycleViewChangedCallback(baseRVAdapter, new RecycleViewChangeListener() {
            @Override
            public void onItemRangeChanged(RecyclerView.Adapter adapter, ObservableList observableList, int positionStart, int itemCount) {
                // Changes redraw the whole list rather than only the affected range.
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onItemRangeInserted(RecyclerView.Adapter adapter, ObservableList observableList, int positionStart, int itemCount) {
                // New items are the usual result of a load, so both the refresh and the load-more
                // indicators are closed here; which one is running is not tracked.
                adapter.notifyDataSetChanged();
                mCommonOrderListBinding.idSrlOrderList.finishRefresh();
                mCommonOrderListBinding.idSrlOrderList.finishLoadMore();

            }

            @Override
            public void onItemRangeMoved(RecyclerView.Adapter adapter, ObservableList observableList, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(RecyclerView.Adapter adapter, ObservableList observableList, int positionStart, int itemCount) {
                // Removals keep the default handling of RecycleViewChangeListener.
                super.onItemRangeRemoved(adapter, observableList, positionStart, itemCount);
            }
        }));
        //关闭刷新
        mOrdersPersonVM.mCloseRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Closes both indicators whenever the view model signals, covering loads that end
                // without inserting any item.
                mCommonOrderListBinding.idSrlOrderList.finishRefresh();
                mCommonOrderListBinding.idSrlOrderList.finishLoadMore();
            }
        });
        //无数据页
        mOrdersPersonVM.mNoData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // -1 hides the empty panel; any other value, e.g. 0, shows it with the current
                // date and zero totals.
                if (((ObservableInt) observable).get() == -1) {
                    mCommonOrderListBinding.idINoData.idClListNoData.setVisibility(View.GONE);
                } else {
                    mCommonOrderListBinding.idINoData.idIRiderOrderSection.idClRiderOrderSection.setVisibility(View.VISIBLE);
                    mCommonOrderListBinding.idINoData.idIRiderOrderSection.idTvOrderDate.setText(mOrdersPersonVM.getCurDate());
                    // Default summary for order lists; it is kept when the data source matches
                    // none of the types checked below.
                    String showStr = "订单总数： 0 单  配送距离： 0.0 公里";
                    // The instanceof checks run in order and the first match picks the zero
                    // summary for that record type.
                    if (mIGetCommonOrderPerson instanceof RiderAccountRecordVM) {//收入和支出
                        showStr = "收入： ￥ 0.0    支出： ￥ 0.0";
                    } else if (mIGetCommonOrderPerson instanceof RiderPayRecordVM) {
                        showStr = "微信： ￥ 0.0";
                    } else if (mIGetCommonOrderPerson instanceof MyMerchantVM) {
                        showStr = "商户数： 0  消费：￥ 0.00  充值： ￥ 0.00";
                    } else if (mIGetCommonOrderPerson instanceof RiderPartnerVM) {
                        // The rank is read when the panel is shown. Rank 3 and rank 1 get their
                        // own texts; any other rank, e.g. 2, keeps the order-count default.
                        int partnerRank = ((RiderPartnerVM) mIGetCommonOrderPerson).mRiderPartnerRank.get();
                        //3级
                        if (partnerRank == 3) {
                            showStr = "新增商户： 0  商户总数：0 本月订单： 0";
                            //1级
                        } else if (partnerRank == 1) {
                            showStr = "新增商户：0  商户总数：0  \n新增合伙人： 0  合伙人总数：0  本月订单：0";
                        }
                    }

                    mCommonOrderListBinding.idINoData.idIRiderOrderSection.idTvRiderOrderCount.setText(showStr);
                    // The panel is made visible only after its header text is filled in.
                    mCommonOrderListBinding.idINoData.idClListNoData.setVisibility(View.VISIBLE);
                }
            }
        });
        //选择日期加载数据
        if (mIGetCommonOrderPerson != null) {
            // selectDateStr is a static field on the interface, so every part that reaches this
            // line adds its own callback, held while its view is attached. A date change then
            // reloads all of them from the first page (mode 0).
            final Observable.OnPropertyChangedCallback selectDateCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    // The new date string is passed to the view model together with this part's
                    // own data source, so each list reloads its own record type for that date.
                    String dateStr = ((ObservableField<String>) observable).get();
                    mOrdersPersonVM.selectDate(dateStr, 0, mIGetCommonOrderPerson);

                }
            };
            // Registered at once, so a date change reaches this part even before its view is first
            // attached.
            IGetCommonOrderPerson.selectDateStr.addOnPropertyChangedCallback(selectDateCallback);
            // Tying the callback to the view's attach state lets a view that leaves the window and
            // later returns start reloading on date changes again.
            mCommonOrderListBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    IGetCommonOrderPerson.selectDateStr.addOnPropertyChangedCallback(selectDateCallback);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    IGetCommonOrderPerson.selectDateStr.removeOnPropertyChangedCallback(selectDateCallback);
                }
            });
        }

    }

    /**
     * The object set here is used for section grouping, for every loadData and selectDate call and
     * for picking the empty-panel text, so it should be set once before initData and not replaced
     * later.
     */
    public void setCommonOrder(IGetCommonOrderPerson commonOrder) {
        this.mIGetCommonOrderPerson = commonOrder;
    }
}
