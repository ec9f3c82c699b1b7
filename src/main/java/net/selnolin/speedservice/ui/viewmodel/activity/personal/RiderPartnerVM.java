/*
 * Builds the rider's partner list, grouped by month, for a sectioned list, in the same way as the
 * order list. setGroupData flattens each page's response into rows carrying the month totals and
 * stores them per month in mGroupDatas, and the full accumulated list is rebuilt into
 * mRiderOrderList. Unlike the order list, it also marks each month's last row, moving that mark
 * when a later page extends the month. getBindData copies the partner rank from the intent into
 * mRiderPartnerRank and mRiderPartnerDesc. resetGroupView reads that rank when drawing month
 * headers, so getBindData must run before the headers are drawn.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.databinding.RecyclerItemRiderOrderSectionBinding;
import net.selnolin.speedservice.listener.adapter.IGroupSectionListener;
import net.selnolin.speedservice.listener.network.BaseHttpRequestListener;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.order.IOrderPersonResult;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.RiderPartnerBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderPartnerListBean;

public class RiderPartnerVM extends BaseOrderListVM {

    /**
     * Rows per month, keyed by date. The LinkedHashMap's insertion order fixes the order of months
     * in the rebuilt list, and re-putting a key does not move it.
     */
    private Map<String, List<RiderPartnerListBean>> mGroupDatas;

    /**
     * Rank of the partners being listed. It stays 1 until getBindData copies it from the intent,
     * and a value of 3 switches month headers to the single-line layout.
     */
    public ObservableInt mRiderPartnerRank;

    /**
     * Heading text chosen from the rank in getBindData. It stays unset for ranks other than 1 and
     * 3.
     */
    public ObservableField<String> mRiderPartnerDesc;

    public RiderPartnerVM(Context context, BaseActivity activity) {
        super(context, activity);
    }

    @Override
    protected void initData() {
        super.initData();
        mGroupDatas = new LinkedHashMap<>();
        mRiderPartnerRank = new ObservableInt(1);
        mRiderPartnerDesc = new ObservableField<>();
    }

    /**
     * 设置分组数据
     *
     * @param riderPartnerListBeanList 最终要设置的集合
     * @param riderPartnerBean         外层数据
     * @param groupKey                 分组键值
     * @param dataBeanList             需要遍历的bean
     * @param groupStartIndex          数据集合的循环键
     */
    private void setGroupData(List<RiderPartnerListBean> riderPartnerListBeanList
            , RiderPartnerBean riderPartnerBean
            , String groupKey
            , List<RiderPartnerBean.DataBean> dataBeanList
            , int groupStartIndex) {

        for (int j = 0; j < dataBeanList.size(); j++) {
            RiderPartnerBean.DataBean dataBean = dataBeanList.get(j);
            RiderPartnerListBean riderPartnerListBean = new RiderPartnerListBean();
            // Month totals go on every row so resetGroupView can read them from whichever row it
            // is given.
            riderPartnerListBean.setAdd_member_num(riderPartnerBean.getAdd_member_num());
            riderPartnerListBean.setAdd_order_num(riderPartnerBean.getAdd_order_num());
            riderPartnerListBean.setAdd_partner(riderPartnerBean.getAdd_partner());
            riderPartnerListBean.setAll_member(riderPartnerBean.getAll_member());
            riderPartnerListBean.setAll_partner(riderPartnerBean.getAll_partner());
            riderPartnerListBean.setDate(riderPartnerBean.getDate());

            // These two per-partner counts are stored with their display labels already attached,
            // unlike the month totals, which resetGroupView labels itself.
            riderPartnerListBean.setMember_num("新增商户：" + dataBean.getMember_num());
            riderPartnerListBean.setOrder_num("新增订单：" + dataBean.getOrder_num());
            riderPartnerListBean.setMobile(dataBean.getMobile());
            riderPartnerListBean.setPartner_id(dataBean.getPartner_id());
            riderPartnerListBean.setPartner_name(dataBean.getPartner_name());
            riderPartnerListBean.setPartner_rank(dataBean.getPartner_rank());
            riderPartnerListBean.setStaff_head(dataBean.getStaff_head());
            // Numbering continues after the rows already in the month, so child index 0 marks only
            // a month's first row.
            riderPartnerListBean.setChildIndex(groupStartIndex + j);
            riderPartnerListBeanList.add(riderPartnerListBean);
        }
        // For an existing month this re-puts the same list that was appended to in place.
        mGroupDatas.put(groupKey, riderPartnerListBeanList);

    }

    /**
     * Linear search for the date among response beans at or after fromIndex.
     */
    private boolean containsDate(List<RiderPartnerBean> beans, int fromIndex, String date) {
        for (int k = fromIndex; k < beans.size(); k++) {
            if (TextUtils.equals(beans.get(k).getDate(), date)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getOrdersFromServer(int refreshType, Map paramMap, final IOrderPersonResult listener) {

        // paramMap must hold an Integer under "page". Page 1 discards every stored month before
        // the request is sent.
        int startPage = (Integer) paramMap.get("page");
        final String curDate = (String) paramMap.get("date");

        if ((startPage == 1) && mGroupDatas.size() > 0) {
            LOG.d(TAG, "getOrdersFromServer: 第一页清空数据");
            mGroupDatas.clear();
        }

        mRiderOrderListModel.getRiderPartnerList(mActivty, paramMap, new BaseHttpRequestListener<BaseResponse<List<RiderPartnerBean>>>() {
            @Override
            public void onRequestSuccess(BaseResponse<List<RiderPartnerBean>> listBaseResponse) {
                List<RiderPartnerBean> riderPartnerBeanList = listBaseResponse.getData();
                LOG.d(TAG, "onRequestSuccess:返回的数据==" + riderPartnerBeanList);

                // The list is rebuilt from all stored months on each response, so it is emptied
                // first.
                if (mRiderOrderList.size() > 0) {
                    mRiderOrderList.clear();
                }
                if (riderPartnerBeanList.size() > 0) {
                    List<RiderPartnerListBean> riderPartnerListBeanListResult = new ArrayList<>();
                    for (int i = 0; i < riderPartnerBeanList.size(); i++) {
                        RiderPartnerBean riderPartnerBean = riderPartnerBeanList.get(i);
                        List<RiderPartnerBean.DataBean> dataBeanList = riderPartnerBean.getData();
                        List<RiderPartnerListBean> riderPartnerListBeanList;

                        String groupKey = riderPartnerBean.getDate();

                        int groupStartIndex = 0;
                        // With no date filter, stored months absent from the rest of this response
                        // are carried into the result first. containsAll keeps a month from being
                        // added twice when several beans follow it, so months from earlier pages
                        // stay ahead of the months this page touches.
                        if (TextUtils.isEmpty(curDate)) {
                            for (Map.Entry<String, List<RiderPartnerListBean>> partnerList : mGroupDatas.entrySet()) {
                                String key = partnerList.getKey();
                                if (!containsDate(riderPartnerBeanList, i, key)) {
                                    List<RiderPartnerListBean> riderPartnerListBeanListTmp = partnerList.getValue();
                                    if (!riderPartnerListBeanListResult.containsAll(riderPartnerListBeanListTmp)) {
                                        riderPartnerListBeanListResult.addAll(riderPartnerListBeanListTmp);
                                    }
                                }
                            }
                        }

                        // An existing month appends after its stored rows. groupStartIndex is the
                        // month's previous size, or 0 for a new month.
                        if (mGroupDatas.containsKey(groupKey)) {
                            riderPartnerListBeanList = mGroupDatas.get(groupKey);
                            groupStartIndex = mGroupDatas.get(groupKey).size();
                            setGroupData(riderPartnerListBeanList, riderPartnerBean, groupKey, dataBeanList, groupStartIndex);
                        } else {
                            riderPartnerListBeanList = new ArrayList<>();
                            setGroupData(riderPartnerListBeanList, riderPartnerBean, groupKey, dataBeanList, groupStartIndex);
                        }
                        int curDataLen = dataBeanList.size();
                        // When a month is extended, its old last row is no longer last, so its
                        // flag is cleared and its bottom margin removed. Example: a month holding
                        // rows 0–2 gets 2 more. Row 2 is reset, and lastIndex = 3 + 2 - 1 = 4
                        // becomes the new last row.
                        if (groupStartIndex > 0) {
                            RiderPartnerListBean riderPartnerListBean = riderPartnerListBeanList.get(groupStartIndex - 1);
                            riderPartnerListBean.setGroupLast(false);
                            riderPartnerListBean.setBottomMargin(0);
                            riderPartnerListBeanList.set(groupStartIndex - 1, riderPartnerListBean);
                        }
                        // A new month needs at least one data item, because an empty one gives
                        // lastIndex -1 and get throws. For an extended month with no new items,
                        // lastIndex points back at the old last row, which is marked last again.
                        int lastIndex = groupStartIndex + curDataLen - 1;
                        RiderPartnerListBean riderPartnerListBean = riderPartnerListBeanList.get(lastIndex);
                        riderPartnerListBean.setGroupLast(true);
                        // The 20dp bottom margin goes only on the month's final row.
                        riderPartnerListBean.setBottomMargin(DisplayUtil.dip2px(mContext, 20.0F));
                        riderPartnerListBeanList.set(lastIndex, riderPartnerListBean);
                        // Adds the month's whole list, rows from earlier pages included.
                        riderPartnerListBeanListResult.addAll(riderPartnerListBeanList);
                    }
                    mRiderOrderList.addAll(riderPartnerListBeanListResult);
                }
                if (listener != null) {
                    // Success reports code 1 with the accumulated list. An empty response leaves
                    // the list emptied.
                    listener.orderPersonResult(1, mRiderOrderList);
                }
            }

            @Override
            public void onRequestError(BaseResponse<List<RiderPartnerBean>> listBaseResponse) {
                super.onRequestError(listBaseResponse);
                if (listener != null) {
                    // Failure reports -1001 and null after the base error handling.
                    // mRiderOrderList keeps its previous rows.
                    listener.orderPersonResult(-1001, null);
                }
            }
        });

    }


    @Override
    public IGroupSectionListener getIGroupSectionListener() {
        return new IGroupSectionListener<RiderPartnerListBean>() {
            @Override
            public boolean isGroupFirst(RiderPartnerListBean t) {
                // A section starts at a month's first row, as numbered by setGroupData.
                return t.getChildIndex() == 0;
            }

            @Override
            public boolean isGroupLast(RiderPartnerListBean curT, RiderPartnerListBean nextT) {

                // A section ends where the next row's date differs.
                return !TextUtils.equals(curT.getDate(), nextT.getDate());
            }

            @Override
            public void resetGroupView(RiderPartnerListBean t, RecyclerItemRiderOrderSectionBinding viewDataBinding) {
                String dateStr = t.getDate();
                // The date must contain a hyphen. Year and month are split at the first hyphen,
                // and with none, indexOf gives -1 and substring throws.
                int subIndex = dateStr.indexOf("-");

                viewDataBinding.idTvOrderDate.setText(dateStr.substring(0, subIndex) + "年" + dateStr.substring(subIndex + 1) + "月");
                // The default header uses two lines: member counts on the first, and partner
                // counts plus the month's new orders on the second.
                String firstLine = "新增商户：" + t.getAdd_member_num() + "  商户总数：" + t.getAll_member();
                String secondLine = "新增合伙人：" + t.getAdd_partner() + "  合伙人总数：" + t.getAll_partner() +"  本月订单："+t.getAdd_order_num();
                String topDesc = firstLine + "\n" + secondLine;

                // Rank 3 replaces both lines with one line that leaves out the partner counts.
                if (mRiderPartnerRank.get() == 3) {
                    topDesc = "新增商户：" + t.getAdd_member_num() + "  商户总数：" + t.getAll_member() +" 本月订单："+t.getAdd_order_num();
                }


                viewDataBinding.idTvRiderOrderCount.setText(topDesc);
            }


        };
    }


    @Override
    public void getBindData(IHttpRequestListener listener) {
        Intent intent = mActivty.getIntent();
        if (intent != null) {
            // A missing extra defaults to rank 1. Ranks other than 1 or 3 leave the description
            // unset but are still stored, so their headers use the two-line layout.
            int partnerRank = intent.getIntExtra("riderPartnerRank", 1);
            if (partnerRank == 3) {
                mRiderPartnerDesc.set("其他合伙人");
            } else if (partnerRank == 1) {
                mRiderPartnerDesc.set("团队合伙人");
            }
            mRiderPartnerRank.set(partnerRank);
        }
    }
}
