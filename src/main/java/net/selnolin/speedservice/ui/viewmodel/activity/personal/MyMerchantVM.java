/*
 * Loads a rider's merchant records page by page and flattens them into one list of rows grouped by
 * date for a sectioned list view. Each server item carries a date key, the group's totals and its
 * records. setGroupData turns records into display rows and keeps each group's rows in mGroupDatas
 * across pages, so a later page for the same date extends that group. After each successful load,
 * mRiderOrderList is rebuilt from those groups and handed to the listener. The section listener
 * then uses each row's child index and date to draw group headers and boundaries.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Iterator;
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
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.order.IOrderPersonResult;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderMerchantBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderMerchantListBean;

public class MyMerchantVM extends BaseOrderListVM {

    /**
     * Rows per date key, kept across pages until a page-1 request clears them; created in initData
     * and null before that.
     */
    private Map<String, List<RiderMerchantListBean>> mGroupDatas;

    public MyMerchantVM(Context context,BaseActivity activty) {
        super(context,activty);
    }

    @Override
    protected void initData() {
        super.initData();
        // LinkedHashMap keeps groups in first-seen order; re-putting an existing key does not move
        // it, so earlier groups keep their place when merged into the shown list.
        mGroupDatas = new LinkedHashMap<>();
    }

    /**
     * Appends one display row per record to the given list. Every row copies the group's totals
     * and date so that any row can draw the section header. For an existing group the list passed
     * in is the stored one, so rows are added in place after the old ones.
     */
    private void setGroupData(List<RiderMerchantListBean> riderMerchantListBeanList, RiderMerchantBean riderMerchantBean
            ,String groupKey, List<RiderMerchantBean.DataBean> dataBeanList, int groupStartIndex){
        for (int j = 0; j < dataBeanList.size(); j++) {
            RiderMerchantBean.DataBean dataBean = dataBeanList.get(j);
            RiderMerchantListBean riderMerchantListBean = new RiderMerchantListBean();
            riderMerchantListBean.setMem_num(riderMerchantBean.getMem_num());
            riderMerchantListBean.setConsume(riderMerchantBean.getConsume());
            riderMerchantListBean.setRecharge(riderMerchantBean.getRecharge());
            riderMerchantListBean.setDate(riderMerchantBean.getDate());
            riderMerchantListBean.setName(dataBean.getName());
            riderMerchantListBean.setMember_id(dataBean.getMember_id());
            riderMerchantListBean.setOrder_id(dataBean.getOrder_id());
            // The amount is formatted to two decimals behind a currency prefix, so the row holds
            // ready-to-show text rather than a number.
            riderMerchantListBean.setAmount(" ￥ "+ CalculateUtil.formatDataStr(String.valueOf(dataBean.getAmount()),"%.2f"));
            riderMerchantListBean.setMer_time(DateUtil.longToDateString(dataBean.getMer_time(),"MM-dd HH:mm"));

            String typeDesc = "";
            // Type 0 is labelled as consumption and 1 as recharge; any other type leaves the label
            // empty.
            switch (dataBean.getType()){
                case 0:
                    typeDesc = "消费";
                    break;
                case 1:
                    typeDesc = "充值";
                    break;
            }
            riderMerchantListBean.setTypeDesc(typeDesc);
            // The child index is the row's position in the whole group across pages, not in this
            // page; isGroupFirst depends on only the group's first row getting 0.
            riderMerchantListBean.setChildIndex(groupStartIndex + j);
            riderMerchantListBeanList.add(riderMerchantListBean);
        }
        // For a new key this stores the group; for an existing key it stores the same list again.
        mGroupDatas.put(groupKey, riderMerchantListBeanList);
    }


    /**
     * Tells whether the date appears in the response at fromIndex or later; the merge loop uses it
     * to skip an earlier group that this response will handle itself.
     */
    private boolean containsDate(List<RiderMerchantBean> beans, int fromIndex, String date) {
        for (int k = fromIndex; k < beans.size(); k++) {
            if (TextUtils.equals(beans.get(k).getDate(), date)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getOrdersFromServer(int refreshType,Map paramMap, final IOrderPersonResult listener) {

        // The map must hold an Integer under "page" and a String or null under "date"; other types
        // fail on these casts.
        final int startPage = (int) paramMap.get("page");
        final String curDate = (String) paramMap.get("date");

        // A page-1 request starts the grouping over, so stale groups from an earlier listing are
        // not merged into the new one.
        if(startPage == 1 && mGroupDatas.size() > 0){
            //如果是第一页需要清空集合
            LOG.d(TAG,"getOrdersFromServer: 第一页清空数据");
            mGroupDatas.clear();
        }

        mRiderOrderListModel.getRiderMerchantList(mActivty,paramMap, new BaseHttpRequestListener<BaseResponse<List<RiderMerchantBean>>>() {
            @Override
            public void onRequestSuccess(BaseResponse<List<RiderMerchantBean>> listBaseResponse) {
                final List<RiderMerchantBean> riderMerchantBeanList = listBaseResponse.getData();

                LOG.d(TAG, "onRequestSuccess:返回的数据==" + riderMerchantBeanList);

                // The shown list is rebuilt on every success; without a date it also takes earlier groups.
                // Each group still holds its rows from earlier pages ahead of the new ones.
                if(mRiderOrderList.size() > 0){
                    mRiderOrderList.clear();
                }

                // On an empty response nothing is added, so the listener gets the cleared, empty
                // list.
                if(riderMerchantBeanList.size() > 0){
                    List<RiderMerchantListBean> riderMerchantListBeanListResult = new ArrayList<>();
                    for (int i = 0; i < riderMerchantBeanList.size(); i++) {
                        RiderMerchantBean riderMerchantBean = riderMerchantBeanList.get(i);

                        List<RiderMerchantBean.DataBean> dataBeanList = riderMerchantBean.getData();
                        String groupKey = riderMerchantBean.getDate();
                        List<RiderMerchantListBean> riderMerchantListBeanList = new ArrayList<>();
                        int groupStartIndex = 0;

                        // Without a date filter, stored groups are put ahead of the current item
                        // unless a later response item still has their date. Example: stored
                        // groups A=[a1,a2] and C=[c1], response [A:[a3], B:[b1]]. At i=0, A is
                        // skipped because it is in the response and C is added; A then gets a3 at
                        // index 2, giving [c1,a1,a2,a3]. At i=1, A and C are already contained and
                        // B is appended, giving [c1,a1,a2,a3,b1].
                        if(TextUtils.isEmpty(curDate)){
                            Iterator<Map.Entry<String, List<RiderMerchantListBean>>> merchantList = mGroupDatas.entrySet().iterator();
                            while (merchantList.hasNext()){
                                Map.Entry<String, List<RiderMerchantListBean>> merchant = merchantList.next();
                                String key = merchant.getKey();

                                if(!containsDate(riderMerchantBeanList, i, key)){
                                    List<RiderMerchantListBean> riderMerchantListBeanListTmp = merchant.getValue();
                                    // Groups merged at an earlier step of the outer loop show up
                                    // again here, and this check keeps them from being added
                                    // twice.
                                    if(!riderMerchantListBeanListResult.containsAll(riderMerchantListBeanListTmp)){
                                        riderMerchantListBeanListResult.addAll(riderMerchantListBeanListTmp);
                                    }
                                }

                            }
                        }

                        // For a known date, new rows continue the child index from the group's
                        // current size, so with 2 stored rows the new ones get indices 2, 3 and so
                        // on.
                        if(mGroupDatas.containsKey(groupKey)){
                            riderMerchantListBeanList = mGroupDatas.get(groupKey);
                            groupStartIndex = mGroupDatas.get(groupKey).size();
                            setGroupData(riderMerchantListBeanList,riderMerchantBean, groupKey, dataBeanList, groupStartIndex);
                        }else{
                            riderMerchantListBeanList = new ArrayList<>();
                            setGroupData(riderMerchantListBeanList,riderMerchantBean, groupKey, dataBeanList, groupStartIndex);
                        }

                        int curDataLen = dataBeanList.size(); //当前日期下的数据长度
                        // When rows were appended, the old last row is now in the middle of the
                        // group and loses its end flag and bottom margin.
                        if(groupStartIndex > 0){
                            //该组之前的最后一条数据不再是该组的最后一条
                            RiderMerchantListBean riderMerchantListBean = riderMerchantListBeanList.get(groupStartIndex - 1);
                            riderMerchantListBean.setGroupLast(false);
                            riderMerchantListBean.setBottomMargin(0);
                            riderMerchantListBeanList.set(groupStartIndex - 1, riderMerchantListBean);
                        }

                        //标记最新的组的最后一条数据
                        int lastIndex = groupStartIndex + curDataLen - 1;
                        // With 2 old rows and 3 new ones, lastIndex is 2 + 3 - 1 = 4, the group's
                        // final row, which gets the end flag and a 20dp bottom gap.
                        RiderMerchantListBean riderMerchantListBean = riderMerchantListBeanList.get(lastIndex);
                        riderMerchantListBean.setGroupLast(true);
                        riderMerchantListBean.setBottomMargin(DisplayUtil.dip2px(mContext,20));
                        riderMerchantListBeanList.set(lastIndex, riderMerchantListBean);
                        riderMerchantListBeanListResult.addAll(riderMerchantListBeanList);
                    }
                    // The list is filled only after all groups are merged, so it holds the full
                    // merged order when the listener reads it.
                    mRiderOrderList.addAll(riderMerchantListBeanListResult);
                }

                if (listener != null) {
                    // Code 1 reports success and passes the rebuilt shared list itself.
                    listener.orderPersonResult(1, mRiderOrderList);
                }
            }

            @Override
            public void onRequestError(BaseResponse<List<RiderMerchantBean>> listBaseResponse) {
                super.onRequestError(listBaseResponse);

                if (listener != null) {
                    // Failure is reported as -1001 with no list, after the base listener's own
                    // error handling.
                    listener.orderPersonResult(-1001, null);
                }
            }
        });
    }

    @Override
    public IGroupSectionListener getIGroupSectionListener() {
        return new IGroupSectionListener<RiderMerchantListBean>() {
            @Override
            public boolean isGroupFirst(RiderMerchantListBean riderMerchantListBean) {
                // Only a group's first row has child index 0, so a header is drawn above it and no
                // other row.
                return riderMerchantListBean.getChildIndex() == 0;
            }

            // A row ends a group when the next row has a different date; this compares neighbours
            // in the shown list and does not use the stored groupLast flag.
            @Override
            public boolean isGroupLast(RiderMerchantListBean riderMerchantListBean, RiderMerchantListBean nextT) {
                //根据下一组数据的日期和当前组数据的日期比较
                return !TextUtils.equals(riderMerchantListBean.getDate(), nextT.getDate());
            }

            @Override
            public void resetGroupView(RiderMerchantListBean riderMerchantListBean, RecyclerItemRiderOrderSectionBinding viewDataBinding) {
                String dateStr = riderMerchantListBean.getDate();
                // The date must contain a hyphen: the text before the first one becomes the year
                // and the text after it the month, so "X-Y" shows as "X年Y月".
                int subIndex = dateStr.indexOf("-");

                viewDataBinding.idTvOrderDate.setText(dateStr.substring(0,subIndex) + "年" +dateStr.substring(subIndex + 1) + "月");
                // The header shows the group's merchant count, consumption and recharge; both
                // amounts are formatted to two decimals from the totals copied onto every row.
                viewDataBinding.idTvRiderOrderCount.setText("商户数： " + riderMerchantListBean.getMem_num() + "  消费： ￥ " + CalculateUtil.formatDataStr(String.valueOf(riderMerchantListBean.getConsume()), "%.2f") +"  充值： ￥ " + CalculateUtil.formatDataStr(String.valueOf(riderMerchantListBean.getRecharge()), "%.2f"));

            }
        };
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {

    }
}
