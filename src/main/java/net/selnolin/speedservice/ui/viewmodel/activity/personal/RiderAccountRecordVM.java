/*
 * Builds the rider's account-record list, in which entries are grouped by the date key of each
 * server group and each page is merged into the groups already loaded. getOrdersFromServer resets
 * the stored groups on page 1, requests a page, and turns each server group into flat list items
 * through setGroupData. It appends the items to the group with the same key in mGroupDatas and
 * moves the group-last mark and bottom margin onto the new final item. It then rebuilds
 * mRiderOrderList from the stored groups and reports it to the listener. The section listener uses
 * each item's childIndex and date to draw one header per group, with the group's income and
 * expense totals.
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
import net.selnolin.speedservice.ui.model.entry.response.RiderAccountRecordBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderAccountRecordListBean;

public class RiderAccountRecordVM extends BaseOrderListVM {

    /**
     * 按日期存放每个组合的明细数据
     */
    private Map<String,List<RiderAccountRecordListBean>> mGroupDatas;

    public RiderAccountRecordVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created here rather than at declaration, so it exists before getOrdersFromServer reads
        // it.
        mGroupDatas = new LinkedHashMap<>();
    }

    /**
     * Splits off a leading sign, defaulting to "+", and formats the rest to two decimals: "-12.5"
     * gives "- ￥ 12.50", and "12.5" gives "+ ￥ 12.50". A leading sign is consumed only once.
     */
    private String handleAmount(String allAmount){
        String symbolStr;
        String amount;
        if (allAmount.startsWith("-") || allAmount.startsWith("+")){
            symbolStr = allAmount.substring(0,1);
            amount = allAmount.substring(1);
        }else{
            symbolStr = "+";
            amount = allAmount;
        }
        return  symbolStr+" ￥ "+ CalculateUtil.formatDataStr(amount,"%.2f");
    }

    /**
     * 设置组合数据
     *
     * @param riderAccountRecordListBeanList 收益明细
     * @param riderAccountRecordBean 收益总计
     * @param groupKey mGroupDatas键
     * @param dataBeanList 具体List数据
     * @param groupStartIndex 组合下标开始位置
     */
    private void setGroupData(List<RiderAccountRecordListBean> riderAccountRecordListBeanList, RiderAccountRecordBean riderAccountRecordBean,
                                   String groupKey, List<RiderAccountRecordBean.DataBean> dataBeanList,int groupStartIndex){
        // Every item copies the group-level date, income and expense, so any item can later fill
        // the section header. childIndex continues from groupStartIndex: with 3 stored items and 2
        // new ones, the new items get indexes 3 and 4.
        for (int j = 0; j < dataBeanList.size(); j++) {
            //循环组合所有数据
            RiderAccountRecordBean.DataBean dataBean = dataBeanList.get(j);
            RiderAccountRecordListBean riderAccountRecordListBean = new RiderAccountRecordListBean();
            riderAccountRecordListBean.setDate(riderAccountRecordBean.getDate());
            riderAccountRecordListBean.setIncome(riderAccountRecordBean.getIncome());
            riderAccountRecordListBean.setExpense(riderAccountRecordBean.getExpense());
            riderAccountRecordListBean.setOrder_id(dataBean.getOrder_id());
            String logType = "";
            // Type 0 shows the order number, and type 1 shows a withdrawal label. Any other type
            // leaves the label empty.
            switch (dataBean.getLog_type()) {
                case 0:
                    logType = "订单号："+dataBean.getOrder_id();
                    break;
                case 1:
                    logType = "提现：";
                    break;
            }
            riderAccountRecordListBean.setLog_type(logType);
            riderAccountRecordListBean.setCash(handleAmount(dataBean.getCash()));
            riderAccountRecordListBean.setOrder_amount(CalculateUtil.formatDataStr(dataBean.getOrder_amount(),"%.2f"));
            riderAccountRecordListBean.setCreate_time(DateUtil.longToDateString(dataBean.getCreate_time(), "MM-dd HH:mm"));
            riderAccountRecordListBean.setMonth(dataBean.getMonth());
            riderAccountRecordListBean.setRider_id(dataBean.getRider_id());
            riderAccountRecordListBean.setChildIndex(groupStartIndex + j);
            riderAccountRecordListBeanList.add(riderAccountRecordListBean);
        }
        // Puts the same list back under its key, so an appended group keeps its identity and a new
        // group is registered.
        mGroupDatas.put(groupKey,riderAccountRecordListBeanList);
    }

    /**
     * Looks only from fromIndex onward. A date that appeared earlier in this response does not
     * count, because that group has already been merged.
     */
    private boolean containsDate(List<RiderAccountRecordBean> beans, int fromIndex, String date) {
        for (int k = fromIndex; k < beans.size(); k++) {
            if (TextUtils.equals(beans.get(k).getDate(), date)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getOrdersFromServer(int refreshType, Map paramMap, final IOrderPersonResult listener) {
        final int startPage = (int) paramMap.get("page");
        final String curDate = (String) paramMap.get("date");

        // A first-page request starts the grouping over, so a refresh does not append onto groups
        // left over from earlier pages.
        if (startPage == 1 && mGroupDatas.size() > 0) {
            //如果是第一页
            LOG.d(TAG, "getOrdersFromServer: 第一页清空数据");
            mGroupDatas.clear();
        }

        mRiderOrderListModel.getRiderAccountRecordList(mActivty,
                paramMap, new BaseHttpRequestListener<BaseResponse<List<RiderAccountRecordBean>>>() {
            @Override
            public void onRequestSuccess(BaseResponse<List<RiderAccountRecordBean>> listBaseResponse) {
                List<RiderAccountRecordBean> riderAccountRecordBeanList = listBaseResponse.getData();
                Log.d(TAG, "onRequestSuccess:返回的数据=="+riderAccountRecordBeanList.toString());
                // mRiderOrderList is rebuilt from scratch on every response. The stored groups are
                // re-added below, so earlier pages are not lost.
                if (mRiderOrderList.size() > 0) {
                    //先清空数据
                    mRiderOrderList.clear();
                }

                if (riderAccountRecordBeanList.size() > 0) {
                    List<RiderAccountRecordListBean> riderAccountRecordListBeanListResult = new ArrayList<>();

                    for (int i = 0; i < riderAccountRecordBeanList.size(); i++) {
                        //遍历所有数据
                        //本地组合数据
                        RiderAccountRecordBean riderAccountRecordBean = riderAccountRecordBeanList.get(i);
                        String groupKey = riderAccountRecordBean.getDate();
                        List<RiderAccountRecordBean.DataBean> dataBeanList = riderAccountRecordBean.getData();
                        int groupStartIndex = 0;

                        // Stored groups that do not appear in the rest of this response are added
                        // first, so they keep their place ahead of the incoming ones. For example,
                        // with stored {A, B} and a response [B, C], A is added at i=0, then B,
                        // then C. The containsAll check stops A and B from being added again at
                        // i=1.
                        if (TextUtils.isEmpty(curDate)) {
                            //未指定日期时，先加入已存储的其他组合数据
                            for (Map.Entry<String, List<RiderAccountRecordListBean>> accountRecord : mGroupDatas.entrySet()) {
                                String key = accountRecord.getKey();
                                //跳过当前组合
                                if (!containsDate(riderAccountRecordBeanList, i, key)) {
                                    //取出已经存储的其他组合数据
                                    List<RiderAccountRecordListBean> riderAccountRecordListBeanTmp = accountRecord.getValue();
                                    if (!riderAccountRecordListBeanListResult.containsAll(riderAccountRecordListBeanTmp)) {
                                        riderAccountRecordListBeanListResult.addAll(riderAccountRecordListBeanTmp);
                                    }
                                }
                            }
                        }

                        //判断是否存在当前KEY=groupKey的数据
                        List<RiderAccountRecordListBean> riderAccountRecordListBeanList;

                        // An existing date continues its group: new items are appended after the
                        // stored ones and numbered from the stored size.
                        if (mGroupDatas.containsKey(groupKey)) {
                            riderAccountRecordListBeanList = mGroupDatas.get(groupKey);
                            groupStartIndex = mGroupDatas.get(groupKey).size();
                            setGroupData(riderAccountRecordListBeanList,riderAccountRecordBean,groupKey,dataBeanList,groupStartIndex);
                        } else {
                            //没有当前组合
                            riderAccountRecordListBeanList = new ArrayList<>();
                            setGroupData(riderAccountRecordListBeanList,riderAccountRecordBean,groupKey,dataBeanList,groupStartIndex);
                        }

                        int curDataLen = dataBeanList.size();


                        // When a group is extended, its previous last item loses the group-last
                        // flag and the 20dp bottom margin, so only the true final item is spaced.
                        if (groupStartIndex > 0) {
                            //之前有一组数据
                            RiderAccountRecordListBean riderAccountRecordListBean = riderAccountRecordListBeanList.get(groupStartIndex - 1);
                            riderAccountRecordListBean.setGroupLast(false);
                            riderAccountRecordListBean.setBottomMargin(0);
                            riderAccountRecordListBeanList.set(groupStartIndex - 1, riderAccountRecordListBean);
                        }

                        //标记当前组合的最后一条数据
                        int lastIndex = groupStartIndex + curDataLen - 1;
                        RiderAccountRecordListBean riderAccountRecordListBean = riderAccountRecordListBeanList.get(lastIndex);
                        riderAccountRecordListBean.setGroupLast(true);
                        riderAccountRecordListBean.setBottomMargin(DisplayUtil.dip2px(mContext, 20.0F));
                        riderAccountRecordListBeanList.set(lastIndex, riderAccountRecordListBean);

                        // The whole group list is added, both stored and new items, so the result
                        // shows each date's items together.
                        riderAccountRecordListBeanListResult.addAll(riderAccountRecordListBeanList);
                    }

                    mRiderOrderList.addAll(riderAccountRecordListBeanListResult);
                }
                if (listener != null) {
                    // Reports code 2 with the rebuilt list. A failed request reports -1001 with no
                    // list.
                    listener.orderPersonResult(2, mRiderOrderList);
                }
            }

            @Override
            public void onRequestError(BaseResponse<List<RiderAccountRecordBean>> listBaseResponse) {
                super.onRequestError(listBaseResponse);
                if (listener != null) {
                    listener.orderPersonResult(-1001, null);
                }
            }
        });
    }

    /**
     * 分组监听
     */
    @Override
    public IGroupSectionListener getIGroupSectionListener() {
        return new IGroupSectionListener<RiderAccountRecordListBean>() {
            @Override
            public boolean isGroupFirst(RiderAccountRecordListBean riderAccountRecordListBean) {
                // Only the first item ever stored for a date has childIndex 0, so the header
                // appears once per date, even across pages.
                return riderAccountRecordListBean.getChildIndex() == 0;
            }

            @Override
            public boolean isGroupLast(RiderAccountRecordListBean riderAccountRecordListBean, RiderAccountRecordListBean nextT) {
                // A group ends where the next item carries a different date.
                return !TextUtils.equals(riderAccountRecordListBean.getDate(), nextT.getDate());
            }

            @Override
            public void resetGroupView(RiderAccountRecordListBean riderAccountRecordListBean, RecyclerItemRiderOrderSectionBinding viewDataBinding) {
                String dateStr = riderAccountRecordListBean.getDate();
                // The date must contain a hyphen. The text before the first hyphen becomes the
                // year, and the rest becomes the month.
                int subIndex = dateStr.indexOf("-");
                viewDataBinding.idTvOrderDate.setText(dateStr.substring(0, subIndex) + "年"+ dateStr.substring(subIndex + 1) + "月");

                // The header uses the income and expense totals copied onto each item in
                // setGroupData.
                viewDataBinding.idTvRiderOrderCount.setText("收入： ￥ "+ riderAccountRecordListBean.getIncome()+"   支出： ￥ "+riderAccountRecordListBean.getExpense());
            }
        };
    }

}
