/*
 * Turns the server's pay records, grouped by date, into a flat list of rows for a sectioned list,
 * and merges the pages it has loaded. getOrdersFromServer asks the model for records; each date
 * group goes through setGroupData, which builds display rows and stores them in mGroupDatas under
 * the group's date. The shared mRiderOrderList is then rebuilt from those stored groups and handed
 * to the listener. The IGroupSectionListener uses each row's childIndex and date to find where a
 * section starts and ends, and fills in the section header.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.selnolin.mobile.lib_common.date.DateUtil;
import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.math.CalculateUtil;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.databinding.RecyclerItemRiderOrderSectionBinding;
import net.selnolin.speedservice.listener.adapter.IGroupSectionListener;
import net.selnolin.speedservice.listener.network.BaseHttpRequestListener;
import net.selnolin.speedservice.listener.order.IOrderPersonResult;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderPayRecordBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderPayRecordListBean;

public class RiderPayRecordVM extends BaseOrderListVM {


    /**
     * Rows kept across pages, keyed by the group's date; the LinkedHashMap keeps groups in the
     * order they were first added. It is created in initData and emptied when page 1 is requested.
     */
    private Map<String, List<RiderPayRecordListBean>> mGroupDatas;

    public RiderPayRecordVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    protected void initData() {
        super.initData();
        mGroupDatas = new LinkedHashMap<>();
    }

    /**
     * 设置分组数据
     *
     * @param riderPayRecordListBeanList
     * @param riderPayRecordBean
     * @param groupKey
     * @param dataBeanList
     * @param groupStartIndex
     */
    private void setGroupData(List<RiderPayRecordListBean> riderPayRecordListBeanList, RiderPayRecordBean riderPayRecordBean, String groupKey, List<RiderPayRecordBean.DataBean> dataBeanList, int groupStartIndex) {
        // Each entry becomes one row that also carries its group's date and formatted group total.
        // childIndex goes on from groupStartIndex, so a group that spans two pages keeps counting
        // from where it stopped.
        for (int j = 0; j < dataBeanList.size(); j++) {
            RiderPayRecordBean.DataBean dataBean = dataBeanList.get(j);
            RiderPayRecordListBean riderPayRecordListBean = new RiderPayRecordListBean();
            riderPayRecordListBean.setDate(riderPayRecordBean.getDate());
            riderPayRecordListBean.setAll_amount(handleAmount(riderPayRecordBean.getAll_amount()));
            riderPayRecordListBean.setAmount(handleAmount(dataBean.getAmount()));
            riderPayRecordListBean.setCreate_time(DateUtil.longToDateString(dataBean.getCreate_time(), "MM-dd HH:mm"));
            riderPayRecordListBean.setRider_money_id(dataBean.getRider_money_id());
            riderPayRecordListBean.setMonth(dataBean.getMonth());
            String moneyType = "";
            // Money type codes 1, 2 and 3 map to display labels; any other code leaves the label
            // empty.
            switch (dataBean.getMoney_type()) {
                case 1:
                    moneyType = "余额";
                    break;
                case 2:
                    moneyType = "微信";
                    break;
                case 3:
                    moneyType = "支付宝";
                    break;
            }
            riderPayRecordListBean.setMoney_type(moneyType);

            riderPayRecordListBean.setChildIndex(groupStartIndex + j);
            riderPayRecordListBeanList.add(riderPayRecordListBean);
        }
        // The same list object is put back under the date, so rows appended to an existing group
        // stay in the stored map.
        mGroupDatas.put(groupKey, riderPayRecordListBeanList);
    }

    /**
     * 处理金额
     *
     * @param allAmount
     * @return
     */
    private String handleAmount(String allAmount) {
        // Splits off a leading sign and defaults to "+", so "-12.5" becomes "-" and "12.5", while
        // "30" or an empty string gets "+". The remaining number is then formatted with the
        // pattern "%.2f".
        String symbolStr;
        String amount;
        if (allAmount.startsWith("-") || allAmount.startsWith("+")) {
            symbolStr = allAmount.substring(0, 1);
            amount = allAmount.substring(1);
        } else {
            symbolStr = "+";
            amount = allAmount;
        }
        return symbolStr + " ￥ " + CalculateUtil.formatDataStr(amount, "%.2f");
    }

    /**
     * Returns whether any record from fromIndex to the end of the list has the given date.
     */
    private boolean containsDate(List<RiderPayRecordBean> beans, int fromIndex, String date) {
        for (int k = fromIndex; k < beans.size(); k++) {
            if (TextUtils.equals(beans.get(k).getDate(), date)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void getOrdersFromServer(int refreshType, Map paramMap, final IOrderPersonResult listener) {
        // "page" must be present, because the cast unboxes it to an int. "date" may be missing or
        // empty, which means no date was chosen.
        int startPage = (Integer) paramMap.get("page");
        final String curDate = (String) paramMap.get("date");
        // A first-page request starts a new list, so groups from earlier loads are not merged into
        // it.
        if (startPage == 1 && mGroupDatas.size() > 0) {
            LOG.d(TAG, "getOrdersFromServer: 第一页清空数据");
            mGroupDatas.clear();
        }
        mRiderOrderListModel.getRiderPayRecordList(mActivty, paramMap, new BaseHttpRequestListener<BaseResponse<List<RiderPayRecordBean>>>() {

            @Override
            public void onRequestSuccess(BaseResponse<List<RiderPayRecordBean>> listBaseResponse) {
                List<RiderPayRecordBean> riderPayRecordBeanList = listBaseResponse.getData();
                Log.d(TAG, "onRequestSuccess:返回的数据==" + riderPayRecordBeanList);
                // The shared result list is rebuilt on every successful response.
                if (mRiderOrderList.size() > 0) {
                    mRiderOrderList.clear();
                }
                if (riderPayRecordBeanList.size() > 0) {
                    List<RiderPayRecordListBean> riderPayRecordListBeanListResult = new ArrayList<>();
                    for (int i = 0; i < riderPayRecordBeanList.size(); i++) {
                        RiderPayRecordBean riderPayRecordBean = riderPayRecordBeanList.get(i);
                        List<RiderPayRecordBean.DataBean> dataBeanList = riderPayRecordBean.getData();
                        String groupKey = riderPayRecordBean.getDate();
                        int groupStartIndex = 0;
                        List<RiderPayRecordListBean> riderOrderListBeanList;
                        //如果没有选择日期
                        if (TextUtils.isEmpty(curDate)) {
                            // With no date chosen, every stored group whose date does not appear
                            // in the response from index i onward is added to the result first.
                            // The containsAll check stops the same group from being added again on
                            // a later i.
                            for (Map.Entry<String, List<RiderPayRecordListBean>> payRecords : mGroupDatas.entrySet()) {
                                String key = payRecords.getKey();//日期
                                if (!containsDate(riderPayRecordBeanList, i, key)) {
                                    List<RiderPayRecordListBean> riderPayRecordListBeanListTmp = payRecords.getValue();
                                    if (!riderPayRecordListBeanListResult.containsAll(riderPayRecordListBeanListTmp))
                                        riderPayRecordListBeanListResult.addAll(riderPayRecordListBeanListTmp);
                                }
                            }
                        }
                        //检查是否包含该日期
                        if (mGroupDatas.containsKey(groupKey)) {
                            riderOrderListBeanList = mGroupDatas.get(groupKey);
                            // New rows for a date already stored are appended after the existing
                            // ones, so their index starts at the current size.
                            groupStartIndex = riderOrderListBeanList.size();//项中的坐标
                            setGroupData(riderOrderListBeanList, riderPayRecordBean, groupKey, dataBeanList, groupStartIndex);

                        } else {
                            riderOrderListBeanList = new ArrayList<>();
                            setGroupData(riderOrderListBeanList, riderPayRecordBean, groupKey, dataBeanList, groupStartIndex);
                        }

                        int curDataLen = dataBeanList.size();
                        //改变最后一条item
                        if (groupStartIndex > 0) {
                            RiderPayRecordListBean riderPayRecordListBean = riderOrderListBeanList.get(groupStartIndex - 1);
                            riderPayRecordListBean.setGroupLast(false);
                            riderPayRecordListBean.setBottomMargin(0);
                            riderOrderListBeanList.set(groupStartIndex - 1, riderPayRecordListBean);
                        }
                        int lastIndex = groupStartIndex + curDataLen - 1;
                        RiderPayRecordListBean riderPayRecordListBean = riderOrderListBeanList.get(lastIndex);
                        riderPayRecordListBean.setGroupLast(true);
                        // Only the last row of a group gets the 20 dp bottom margin, converted to
                        // pixels, as a gap below the section.
                        riderPayRecordListBean.setBottomMargin(DisplayUtil.dip2px(mContext, 20.0F));
                        riderOrderListBeanList.set(lastIndex, riderPayRecordListBean);

                        // The whole stored list for this date is added to the result, including
                        // rows from earlier pages.
                        riderPayRecordListBeanListResult.addAll(riderOrderListBeanList);

                    }
                    mRiderOrderList.addAll(riderPayRecordListBeanListResult);
                }
                if (listener != null) {
                    // Reports code 1 with the rebuilt list. On an error the listener gets -1001
                    // and null instead.
                    listener.orderPersonResult(1, mRiderOrderList);
                }
            }

            @Override
            public void onRequestError(BaseResponse<List<RiderPayRecordBean>> listBaseResponse) {
                super.onRequestError(listBaseResponse);
                if (listener != null) {
                    listener.orderPersonResult(-1001, null);
                }
            }
        });
    }


    @Override
    public IGroupSectionListener getIGroupSectionListener() {
        return new IGroupSectionListener<RiderPayRecordListBean>() {

            @Override
            public boolean isGroupFirst(RiderPayRecordListBean riderPayRecordListBean) {
                // A row starts a section when it is the first row of its date group.
                return riderPayRecordListBean.getChildIndex() == 0;
            }

            @Override
            public boolean isGroupLast(RiderPayRecordListBean riderPayRecordListBean, RiderPayRecordListBean nextT) {
                // A row ends its section when the next row has a different date.
                return !TextUtils.equals(riderPayRecordListBean.getDate(), nextT.getDate());
            }

            @Override
            public void resetGroupView(RiderPayRecordListBean riderPayRecordListBean, RecyclerItemRiderOrderSectionBinding viewDataBinding) {
                String dateStr = riderPayRecordListBean.getDate();
                // The date must contain a "-". The part before the first "-" is shown as the year
                // and the part after it as the month.
                int subIndex = dateStr.indexOf("-");
                viewDataBinding.idTvOrderDate.setText(dateStr.substring(0, subIndex) + "年" + dateStr.substring(subIndex + 1) + "月");
                viewDataBinding.idTvRiderOrderCount.setText("微信： " + riderPayRecordListBean.getAll_amount());
            }
        };
    }
}
