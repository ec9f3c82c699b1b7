/*
 * Turns the server's month-grouped rider order history into one flat list of rows for a sectioned
 * list, keeping every page loaded so far. getOrdersFromServer requests a page, and on success
 * setGroupData copies each month's totals onto each of that month's orders and appends the rows to
 * the month's list in mGroupDatas. The whole accumulated set of months is then rebuilt into
 * mRiderOrderList and passed to the listener. getIGroupSectionListener uses each row's child index
 * and date to tell the adapter where a month starts and ends, and fills the month header. A
 * request for page 1 discards the stored months before loading.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.text.TextUtils;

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
import net.selnolin.speedservice.ui.model.entry.response.RiderOrderBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderOrderListBean;

public class RiderOrderListVM extends BaseOrderListVM {

    /**
     * Rows per month, keyed by the date string from the response. LinkedHashMap keeps months in
     * the order they first arrived, and re-putting an existing key leaves that order unchanged, so
     * rebuilt lists keep a stable month order across pages.
     */
    private Map<String, List<RiderOrderListBean>> mGroupDatas;


    public RiderOrderListVM(Context context, BaseActivity activity) {
        super(context, activity);
    }

    @Override
    protected void initData() {
        super.initData();
        mGroupDatas = new LinkedHashMap<>();
    }

    /**
     * 设置分组数据
     *
     * @param riderOrderListBeanList 最终要设置的集合
     * @param riderOrderBean         外层数据
     * @param groupKey               分组键值
     * @param dataBeanList           需要遍历的bean
     * @param groupStartIndex        数据集合的循环键
     */
    private void setGroupData(List<RiderOrderListBean> riderOrderListBeanList
            , RiderOrderBean riderOrderBean
            , String groupKey
            , List<RiderOrderBean.DataBean> dataBeanList
            , int groupStartIndex) {
        // Each row carries both the month totals and one order's own fields, so resetGroupView can
        // read the totals from any row.
        for (int j = 0; j < dataBeanList.size(); j++) {
            RiderOrderBean.DataBean dataBean = dataBeanList.get(j);
            RiderOrderListBean riderOrderListBean = new RiderOrderListBean();
            riderOrderListBean.setDate(riderOrderBean.getDate());
            riderOrderListBean.setDistanceCount(CalculateUtil.formatDataStr(riderOrderBean.getDistance(), "%.2f"));
            riderOrderListBean.setOrder_num(riderOrderBean.getOrder_num());

            riderOrderListBean.setCreate_time(DateUtil.longToDateString(dataBean.getCreate_time(), "MM-dd HH:mm"));
            riderOrderListBean.setDistance(CalculateUtil.formatDataStr(dataBean.getDistance(), "%.2f"));
            riderOrderListBean.setF_address(dataBean.getF_address());
            riderOrderListBean.setF_map_addr(dataBean.getF_map_addr());
            riderOrderListBean.setMonth(dataBean.getMonth());
            riderOrderListBean.setOrder_id(dataBean.getOrder_id());
            riderOrderListBean.setS_address(dataBean.getS_address());
            riderOrderListBean.setS_map_addr(dataBean.getS_map_addr());
            // Numbering continues after the rows the month already holds: a month with 3 stored
            // rows that receives 2 more gives them child indexes 3 and 4, so only a month's very
            // first row has index 0.
            int childIndex = groupStartIndex + j;
            riderOrderListBean.setChildIndex(childIndex);
            int topMargin = 0;
            // Only the first row of a month gets a 20dp top margin; later rows in the same month
            // get 0.
            if (childIndex == 0) {
                topMargin = DisplayUtil.dip2px(mContext, 20.0F);
            }
            riderOrderListBean.setTopMargin(topMargin);
            riderOrderListBeanList.add(riderOrderListBean);
        }
        // For an existing month this re-puts the same list that was just appended to in place.
        mGroupDatas.put(groupKey, riderOrderListBeanList);

    }


    @Override
    public IGroupSectionListener getIGroupSectionListener() {
        return new IGroupSectionListener<RiderOrderListBean>() {
            @Override
            public boolean isGroupFirst(RiderOrderListBean t) {
                // A row starts a section exactly when setGroupData numbered it 0 within its month.
                return t.getChildIndex() == 0;
            }

            @Override
            public boolean isGroupLast(RiderOrderListBean curT, RiderOrderListBean nextT) {
                // A section ends where the next row belongs to a different month.
                return !TextUtils.equals(curT.getDate(), nextT.getDate());
            }

            @Override
            public void resetGroupView(RiderOrderListBean t, RecyclerItemRiderOrderSectionBinding viewDataBinding) {
                String dateStr = t.getDate();
                // The date must contain a hyphen: the text before the first hyphen is shown
                // followed by 年 and the rest followed by 月. Without a hyphen, indexOf gives -1 and
                // substring throws.
                int subIndex = dateStr.indexOf("-");
                viewDataBinding.idTvOrderDate.setText(dateStr.substring(0, subIndex) + "年" + dateStr.substring(subIndex + 1) + "月");
                viewDataBinding.idTvRiderOrderCount.setText("订单总数：" + t.getOrder_num() + " 单   配送距离： " + t.getDistanceCount() + "公里");
            }


        };
    }

    /**
     * Linear search for whether any response bean at or after fromIndex has the given date.
     */
    private boolean containsDate(List<RiderOrderBean> beans, int fromIndex, String date) {
        for (int k = fromIndex; k < beans.size(); k++) {
            if (TextUtils.equals(beans.get(k).getDate(), date)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getOrdersFromServer(int refreshType, Map paramMap, final IOrderPersonResult listener) {

        // paramMap must hold an Integer under "page", since a missing value fails on unboxing. A
        // null or empty "date" selects the unfiltered path below, which carries earlier months
        // forward.
        int startPage = (Integer) paramMap.get("page");
        final String curDate = (String) paramMap.get("date");

        if ((startPage == 1) && mGroupDatas.size() > 0) {
            LOG.d(TAG, "getOrdersFromServer: 第一页清空数据");
            mGroupDatas.clear();
        }

        mRiderOrderListModel.getRiderOrderList(mActivty, paramMap, new BaseHttpRequestListener<BaseResponse<List<RiderOrderBean>>>() {
            @Override
            public void onRequestSuccess(BaseResponse<List<RiderOrderBean>> listBaseResponse) {
                List<RiderOrderBean> riderOrderBeanList = listBaseResponse.getData();
                // mRiderOrderList is refilled from scratch with every accumulated month, not just
                // this page, so it is emptied first.
                if (mRiderOrderList.size() > 0) {
                    mRiderOrderList.clear();
                }
                if (riderOrderBeanList.size() > 0) {
                    List<RiderOrderListBean> riderOrderListBeanResult = new ArrayList<>();
                    for (int i = 0; i < riderOrderBeanList.size(); i++) {
                        RiderOrderBean riderOrderBean = riderOrderBeanList.get(i);
                        String groupKey = riderOrderBean.getDate();
                        List<RiderOrderBean.DataBean> dataBeanList = riderOrderBean.getData();
                        List<RiderOrderListBean> riderOrderListBeanList;
                        //判断分组集合中是否有key值--如果有需要添加到原始集合中，没有则new
                        int groupStartIndex = 0;
                        // With no date filter, stored months that don't appear among this
                        // response's remaining beans are copied into the result first, so months
                        // from earlier pages stay ahead of the ones being extended. Example:
                        // earlier pages held months A and B, and this page returns B and C. At
                        // i=0, A is not found in [B, C] and is added, while B is skipped because
                        // it is handled below. At i=1, A and B are already in the result, so
                        // containsAll skips them. The result is A, B, C.
                        if (TextUtils.isEmpty(curDate)) {
                            for (Map.Entry<String, List<RiderOrderListBean>> orderListBean : mGroupDatas.entrySet()) {
                                String key = orderListBean.getKey();
                                if (!containsDate(riderOrderBeanList, i, key)) {
                                    List<RiderOrderListBean> riderOrderListBeanListTmp = orderListBean.getValue();
                                    if (!riderOrderListBeanResult.containsAll(riderOrderListBeanListTmp)) {
                                        riderOrderListBeanResult.addAll(riderOrderListBeanListTmp);
                                    }
                                }
                            }
                        }

                        // An existing month appends after its stored rows so child numbering
                        // continues. The month's complete list, earlier pages included, then goes
                        // into the result.
                        if (mGroupDatas.containsKey(groupKey)) {
                            riderOrderListBeanList = mGroupDatas.get(groupKey);
                            groupStartIndex = mGroupDatas.get(groupKey).size();
                            setGroupData(riderOrderListBeanList, riderOrderBean, groupKey, dataBeanList, groupStartIndex);
                        } else {
                            riderOrderListBeanList = new ArrayList<>();
                            setGroupData(riderOrderListBeanList, riderOrderBean, groupKey, dataBeanList, groupStartIndex);
                        }
                        riderOrderListBeanResult.addAll(riderOrderListBeanList);
                    }
                    mRiderOrderList.addAll(riderOrderListBeanResult);
                }
                if (listener != null) {
                    // Success reports code 0 with the accumulated list. An empty response still
                    // reports 0, with the list emptied.
                    listener.orderPersonResult(0, mRiderOrderList);
                }
            }

            @Override
            public void onRequestError(BaseResponse<List<RiderOrderBean>> listBaseResponse) {
                super.onRequestError(listBaseResponse);
                if (listener != null) {
                    // Failure reports -1001 and a null list after the base handler runs.
                    // mRiderOrderList keeps its previous rows.
                    listener.orderPersonResult(-1001, null);
                }
            }
        });
    }

}
