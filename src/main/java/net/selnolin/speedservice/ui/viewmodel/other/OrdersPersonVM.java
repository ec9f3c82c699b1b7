/*
 * Holds a paged, month-filtered list of the rider's own orders and loads it through an
 * IGetCommonOrderPerson source. startPage and curDate form the request state: each request sends
 * them with a fixed page length of 10. The callback then advances the page, resets it, or steps
 * the month back, depending on how many orders came back. Each result replaces mOrderPerosnList
 * rather than being appended. mCloseRefresh and mNoData are counters that change on each completed
 * request or empty result, so bound views always see a new value.
 */
package net.selnolin.speedservice.ui.viewmodel.other;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.date.DateUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.order.IGetCommonOrderPerson;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;

public class OrdersPersonVM<T> extends BaseViewModel {

    private final int PAGE_NUM = 10;

    private int startPage;

    private Map<String, Object> mParamMap;

    private BaseRVVM mRVVM;

    public ObservableList<T> mOrderPerosnList;

    /**
     * Incremented on every callback, failures included, so the view can close its refresh
     * indicator each time.
     */
    public ObservableInt mCloseRefresh;
    
    public ObservableInt mNoData;

    /**
     * Year-month filter, empty until selectDate or getCurDate sets it. While it is empty, loadData
     * asks for no next date and the callback neither resets pages nor steps months.
     */
    private String curDate;

    public OrdersPersonVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public IBindingPresenter getBindingPresenter() {
        return null;
    }

    @Override
    public void initModel() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();

        mOrderPerosnList = new ObservableArrayList<>();
        mCloseRefresh = new ObservableInt();
        mNoData = new ObservableInt(-1);

        startPage = 1;
        curDate = "";
        mParamMap = new HashMap<>();
        mParamMap.put("length", PAGE_NUM);
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {

    }

    public void loadData(int refreshType, IGetCommonOrderPerson commonOrderPerson) {

        // Once a month is set, the source picks the next date from the refresh type, the page and
        // the current date; refresh type 0 also restarts at page 1.
        if (!TextUtils.isEmpty(curDate)) {
            curDate = commonOrderPerson.getNextDate(refreshType, startPage, curDate);
            if (refreshType == 0) {
                startPage = 1;
            }
        }

        getOrderFromServer(refreshType, commonOrderPerson);
    }

    /**
     * 从服务器获取订单数据
     */
    private void getOrderFromServer(int refreshType, IGetCommonOrderPerson commonOrderPerson) {

        mParamMap.put("page", startPage);
        mParamMap.put("date", curDate);

        LOG.d(TAG, "getOrdersFromServer: curdate==" + curDate + "==page==" + startPage);

        commonOrderPerson.getOrdersFromServer(refreshType, mParamMap, (orderType, orderList) -> {

            if (orderType == -1001) {
                mCloseRefresh.set(mCloseRefresh.get() + 1);
                return;
            }

            // A non-empty page advances startPage. A short page (fewer than 10 orders) within a
            // month means that month is done, so the next request starts at page 1 again.
            if (orderList.size() > 0) {

                mNoData.set(-1);

                startPage++;
                if (orderList.size() < PAGE_NUM && !TextUtils.isEmpty(curDate)) {
                    LOG.d(TAG, "getOrderFromServer: 这是本次请求有数据，本月的数据加载完成了");
                    startPage = 1;
                }
                if (mOrderPerosnList.size() > 0) {
                    mOrderPerosnList.clear();
                }
                mOrderPerosnList.addAll(orderList);
            } else {
                if (!TextUtils.isEmpty(curDate)) {
                    LOG.d(TAG, "getOrderFromServer: 本次请求没有数据，本月的数据加载完成了");

                    // Past the first page, an empty result steps the date back by one month. It is
                    // parsed as an integer, so the result has no leading zero.
                    if (startPage > 1) {
                        // January wraps: month 0 becomes December of the previous year.
                        int year = curDate.indexOf("-");
                        int month = Integer.parseInt(curDate.substring(year + 1)) - 1;
                        curDate = month > 0 ? curDate.substring(0, year) + "-" + month
                                : (Integer.parseInt(curDate.substring(0, year)) - 1) + "-12";
                    }
                    startPage = 1;
                }
                // The list is only cleared when the next request restarts at page 1; past the
                // first page with no month set, the last orders stay.
                if (startPage == 1) {
                    if (mOrderPerosnList.size() > 0) {
                        mOrderPerosnList.clear();
                    }
                }

                // mNoData only counts up when nothing is left to show.
                if (mOrderPerosnList.size() == 0) {
                    mNoData.set(mNoData.get() + 1);
                }
            }
            mCloseRefresh.set(mCloseRefresh.get() + 1);
        });
    }


    /**
     * 筛选时间
     */
    public void selectDate(String dateStr, int refreshType, IGetCommonOrderPerson commonOrderPerson) {

        // Choosing a month always restarts at page 1 and loads at once.
        startPage = 1;
        curDate = dateStr;

        getOrderFromServer(refreshType, commonOrderPerson);
    }

    /**
     * 获取当前时间文本
     */
    public String getCurDate() {
        // This call fills curDate with the current month, so later loadData calls start stepping
        // dates. The yyyy-MM text is split at the dash and shown with 年 and 月.
        if (TextUtils.isEmpty(curDate)) {
            curDate = DateUtil.getCurrentDateStr("yyyy-MM");
        }
        int year = curDate.indexOf("-");
        return curDate.substring(0, year) + "年" + curDate.substring(year + 1) + "月";
    }
}
