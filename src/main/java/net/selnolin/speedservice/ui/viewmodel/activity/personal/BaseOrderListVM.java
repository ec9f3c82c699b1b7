/*
 * Base view model for personal order-list screens. It creates the order-list data model, exposes
 * an observable list for two-way bound views and a counter that asks the view to open a date
 * picker, and stores the picked date through onDateCallBack. getNextDate, required by
 * IGetCommonOrderPerson, picks the "yyyy-MM" month a load should target and leaves the month
 * arithmetic to handleDate.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.order.IGetCommonOrderPerson;
import net.selnolin.speedservice.ui.model.data.personal.RiderOrderListModel;

/**
 * 抽取模块  封装代码
 */

public abstract class BaseOrderListVM<T> extends BaseViewModel implements IGetCommonOrderPerson {

    public RiderOrderListModel mRiderOrderListModel;
    //实时更新数据 供双向控件使用
    public ObservableList<T> mRiderOrderList;
    //用于observer监听 选择时间
    public ObservableInt mSelectDateDialog;

    public BaseOrderListVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        mRiderOrderListModel = new RiderOrderListModel(mContext);
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
    }

    @Override
    protected void initData() {
        super.initData();
        mRiderOrderList = new ObservableArrayList<>();
        // Starts at -1, so the first selectDate call moves it to 0; each call changes the value,
        // which ObservableInt needs before it notifies observers.
        mSelectDateDialog = new ObservableInt(-1);
    }

    public void selectDate() {
        //监听 日期的改变
        mSelectDateDialog.set(mSelectDateDialog.get() + 1);
    }

    /**
     * 改变日期为选择的日期
     *
     * @param dateStr
     */
    public void onDateCallBack(String dateStr) {
        LOG.d(TAG, "onDateCallBack: 选择的日期===" + dateStr);
        selectDateStr.set(dateStr);
    }

    /**
     * opType 0 moves one month forward; opType 1 moves one month back on page 1 and keeps
     * curYearMonth on later pages; any other opType returns an empty string.
     */
    @Override
    public String getNextDate(int opType, int currentPage, String curYearMonth) {
        String nextDate = "";
        if (opType == 0) {

            nextDate = handleDate(curYearMonth, 0);
        } else if (opType == 1) {
            if (currentPage == 1) {
                nextDate = handleDate(curYearMonth, 1);
            } else {
                nextDate = curYearMonth;
            }
        }
        return nextDate;
    }

    /**
     * 处理日期  根据刷新状态   curYearAndMonth=yyyy-MM
     *
     * @param curYearAndMonth
     * @param opType
     * @return
     */
    private String handleDate(String curYearAndMonth, int opType) {
        // Expects "yyyy-MM": input with fewer than two parts, or with non-numeric parts, makes the
        // index or parseInt throw.
        String[] split = curYearAndMonth.split("-");
        int curYear = Integer.parseInt(split[0]);
        int curMonth = Integer.parseInt(split[1]);

        // The month wraps at the year edge: month 12 with opType 0 gives month 01 of the next
        // year, and month 1 with opType 1 gives month 12 of the previous year.
        if (opType == 0) {
            if (curMonth == 12) {
                curYear++;
                curMonth = 1;
            } else {
                curMonth++;
            }

        } else if (opType == 1) {

            if (curMonth == 1) {
                curYear--;
                curMonth = 12;
            } else {
                curMonth--;
            }
        }
        LOG.d(TAG, "handleDate: curYear==" + curYear + "==curMonth==" + curMonth);

        // Months below 10 get a leading zero, so month 3 becomes "03" and the result keeps the
        // yyyy-MM shape.
        return curYear + "-" + (curMonth < 10 ? "0" + curMonth : curMonth);
    }

    /**
     * define common back
     */
    @Override
    public void back() {
        mActivty.finish();
    }
}
