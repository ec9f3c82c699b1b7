/*
 * Backs a screen where the user completes an order's delivery details: a contact phone, a detail
 * address and a map point that must be priced before submission. getBindData loads the order from
 * OrdersDao into mGrabOrdersBean on an io thread. getOrderMoney takes a chosen PoiItem, requests
 * distance and fee, updates the bound fields and refills perfectParamMap. perfectOrderInfo
 * validates the inputs, adds them to that map and submits it; on success it saves the new status
 * and location locally and finishes with RESULT_OK. Both requests read mGrabOrdersBean, so they
 * need the load to have finished.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.Log;
import android.view.View;

import com.amap.api.services.core.PoiItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.math.CalculateUtil;
import net.selnolin.mobile.lib_common.moreclick.MoreClickUtil;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.listener.network.BaseHttpRequestListener;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.home.PerfectOrderInfoModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.model.entry.response.OrderPerfectBean;
import net.selnolin.speedservice.ui.view.activity.amap.AMapPoiSearchActivity;
import net.selnolin.speedservice.utils.StringNullUtil;
import net.selnolin.speedservice.utils.VerifyUtils;

public class PerfectOrderInfoVM extends BaseViewModel {

    /**
     * Also assigned to the base mModel in initModel, so both references point at the same model.
     */
    private PerfectOrderInfoModel mPerfectOrderInfoModel;
    /**
     * 配送地址
     */
    public ObservableField<String> mUserMapAddress;
    /**
     * 联系电话
     */
    public ObservableField<String> mUserMobile;
    /**
     * 联系地址
     */
    public ObservableField<String> mUserAddressDetail;

    /**
     * Filled asynchronously by getBindData; its order and member ids feed both the quote and the
     * submit requests.
     */
    private GrabOrdersBean mGrabOrdersBean;

    /**
     * 距离
     */
    public ObservableField<String> mDistanse;

    /**
     * showOrDismissPb sets this and mDistansePbIsVisi to opposite values, so either the distance
     * text or its spinner is visible.
     */
    public ObservableInt mDistanseIsVisi;

    public ObservableInt mDistansePbIsVisi;
    /**
     * 费用
     */
    public ObservableField<String> mFreight;

    public ObservableInt mFreightIsVisi;

    public ObservableInt mFreightPbIsVisi;

    /**
     * 完善订单信息参数
     */
    private Map<String, Object> perfectParamMap;

    /**
     * Starts at -1 and is incremented on every failed phone check, so the value always changes and
     * observers are notified even when the same error repeats.
     */
    public ObservableInt mEtPhoneShake;

    public ObservableInt mEtAddressDetailShake;

    private OrdersDao mOrdersDao;

    public PerfectOrderInfoVM(Context mContext, BaseActivity mActivity) {
        super(mContext, mActivity);
    }

    @Override
    public void initModel() {
        mPerfectOrderInfoModel = new PerfectOrderInfoModel(mContext);
        mModel = mPerfectOrderInfoModel;
    }

    @Override
    public void getBindData(final IHttpRequestListener listener) {
        // The lookup runs inside doOnSubscribe of an empty Observable subscribed on Schedulers.io.
        // mGrabOrdersBean stays null until it completes, and the listener is not called here.
        mOrdersDao = OrdersDao.getInstance();
        final Intent intent = mActivty.getIntent();
        if (intent != null) {
            // A missing extra yields -1, which is passed to getOrder unchanged.
            final int orderId = intent.getIntExtra("orderId", -1);
            Observable.empty()
                    .doOnSubscribe(disposable -> {
                        mGrabOrdersBean = mOrdersDao.getOrder(orderId);
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mUserMobile = new ObservableField<>();
        mUserAddressDetail = new ObservableField<>();
        // Placeholder texts are replaced by getOrderMoney on success and restored on error.
        mUserMapAddress = new ObservableField<>("选择配送地址");
        mDistanse = new ObservableField<>("- 0.0 km - ");
        mDistanseIsVisi = new ObservableInt(View.VISIBLE);
        mDistansePbIsVisi = new ObservableInt(View.GONE);
        mFreight = new ObservableField<>(" ￥ 0.0");
        mFreightIsVisi = new ObservableInt(View.VISIBLE);
        mFreightPbIsVisi = new ObservableInt(View.GONE);
        mEtPhoneShake = new ObservableInt(-1);
        mEtAddressDetailShake = new ObservableInt(-1);
        perfectParamMap = new HashMap<>();
    }

    /**
     * 点击获取地址
     */
    public void getUserMapAddress() {
        // When isFastClick(500) returns false the tap is ignored.
        if (!MoreClickUtil.isFastClick(500)) return;
        // Opens the POI search screen for a result under request code 100.
        UIHelper.showActivityForResult(mContext, AMapPoiSearchActivity.class, 100);
    }


    /**
     * 提交订单信息
     */
    public void perfectOrderInfo(final int type) {
        // Checks run in order: phone empty, phone format, detail empty, special characters, emoji,
        // then a priced map point. The first failure stops the chain; field failures also bump
        // that field's shake counter, while a missing map point only shows a toast.
        String mobile = mUserMobile.get();
        if (StringNullUtil.checkStringEmpty(mUserMobile.get(), "联系电话不能为空")) {
            mEtPhoneShake.set(mEtPhoneShake.get() + 1);
        } else if (!VerifyUtils.isMobilePhone(mobile)) {
            ToastUtils.showShortToast(mContext.getString(R.string.user_reg_phone_error));
            mEtPhoneShake.set(mEtPhoneShake.get() + 1);
        } else {
            final String addressDetail = mUserAddressDetail.get();
            Log.e(TAG, "perfectOrderInfo: 是否==" + StringNullUtil.noContainsEmoji(addressDetail));
            if (StringNullUtil.checkStringEmpty(addressDetail, "详细地址不能为空")) {
                mEtAddressDetailShake.set(mEtAddressDetailShake.get() + 1);
            } else if (StringNullUtil.isSpecialChar(addressDetail)) {
                ToastUtils.showShortToast("详细地址不能有非法字符!!!");
                mEtAddressDetailShake.set(mEtAddressDetailShake.get() + 1);
            } else if (StringNullUtil.noContainsEmoji(addressDetail)) {
                ToastUtils.showShortToast("详细地址不能表情符号!!!");
                mEtAddressDetailShake.set(mEtAddressDetailShake.get() + 1);
            } else if (perfectParamMap.containsKey("s_lat")
                    && perfectParamMap.containsKey("s_lng")
                    && perfectParamMap.containsKey("s_map_addr")) {
                // The three keys checked above exist only after a successful quote, because the
                // quote error path clears the map. The contact fields and type are then added to
                // the quote values already stored.
                perfectParamMap.put("s_mobile", mobile);
                perfectParamMap.put("s_address", addressDetail);
                perfectParamMap.put("type", String.valueOf(type));
                // The progress-bar listener shows the submitting message for the duration of the
                // request.
                mPerfectOrderInfoModel.perfectOrderInfo(mActivty, perfectParamMap, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在提交信息...") {
                    @Override
                    public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                        OrdersDao mOrdersDao = OrdersDao.getInstance();
                        // The order is re-read through the two-argument getOrder, marked status 2
                        // and given the submitted location. It is saved before setResult so the
                        // caller sees the updated row.
                        GrabOrdersBean order = mOrdersDao.getOrder(mGrabOrdersBean.getOrder_id(), 1);
                        order.setOrder_status(2);
                        // String.valueOf is needed because getOrderMoney stores latitude and
                        // longitude as Double, not String.
                        order.setS_lat(String.valueOf(perfectParamMap.get("s_lat")));
                        order.setS_lng(String.valueOf(perfectParamMap.get("s_lng")));
                        order.setS_map_addr((String) perfectParamMap.get("s_map_addr"));
                        order.setS_address(addressDetail);
                        mOrdersDao.updateOrder(order);
                        mActivty.setResult(Activity.RESULT_OK);
                        mActivty.finish();
                    }
                });
            } else {
                ToastUtils.showLongToast("请选择配送地址...");
            }
        }
    }

    @Override
    public void back() {
        super.back();
        mActivty.finish();
    }

    /**
     * 获取订单配送费
     */
    public void getOrderMoney(final PoiItem poiItem) {
        // Latitude and longitude go in as raw doubles, and the ids as strings.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("s_lat", poiItem.getLatLonPoint().getLatitude());
        paramMap.put("s_lng", poiItem.getLatLonPoint().getLongitude());
        paramMap.put("member_id", String.valueOf(mGrabOrdersBean.getMember_id()));
        paramMap.put("order_id", String.valueOf(mGrabOrdersBean.getOrder_id()));
        mPerfectOrderInfoModel.getOrderMoney(mActivty, paramMap, new BaseHttpRequestListener<BaseResponse<OrderPerfectBean>>() {

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                // While the quote is pending, the distance and fee texts are hidden and their
                // spinners shown.
                showOrDismissPb(View.GONE, View.VISIBLE);
            }

            @Override
            public void onRequestSuccess(BaseResponse<OrderPerfectBean> orderPerfectBeanBaseResponse) {
                OrderPerfectBean orderPerfectBean = orderPerfectBeanBaseResponse.getData();
                showOrDismissPb(View.VISIBLE, View.GONE);
                String mapAddress = poiItem.getTitle();
                mUserMapAddress.set(mapAddress);
                // The formatted value is wrapped for display, so "3.5" appears as "- 3.5 km - ".
                String distanse = CalculateUtil.formatDataStr(orderPerfectBean.getDistance(), "#0.0");
                mDistanse.set("- " + distanse + " km - ");
                // The same formatted money string is shown and later sent as order_amount, so the
                // submitted amount matches the display.
                String money = CalculateUtil.formatDataStr(orderPerfectBean.getMoney(), "%.2f");
                mFreight.set("\uFFE5 " + money);

                // Clearing before refilling drops keys such as s_mobile and type left by an
                // earlier submit attempt, so each submit carries only the latest quote plus fresh
                // inputs.
                if (perfectParamMap == null) {
                    perfectParamMap = new HashMap<>();
                } else if (perfectParamMap.size() > 0) {
                    perfectParamMap.clear();
                }
                perfectParamMap.put("s_lat", poiItem.getLatLonPoint().getLatitude());
                perfectParamMap.put("s_lng", poiItem.getLatLonPoint().getLongitude());
                perfectParamMap.put("order_id", String.valueOf(mGrabOrdersBean.getOrder_id()));
                perfectParamMap.put("order_amount", money);
                perfectParamMap.put("s_map_addr", mapAddress);
                perfectParamMap.put("distance", distanse);
            }

            @Override
            public void onRequestError(BaseResponse<OrderPerfectBean> orderPerfectBeanBaseResponse) {
                super.onRequestError(orderPerfectBeanBaseResponse);
                showOrDismissPb(View.VISIBLE, View.GONE);
                // The displayed text is reset and perfectParamMap is emptied, so no earlier quote
                // can be submitted.
                perfectParamMap.clear();
                mUserMapAddress.set("请选择地址");
                mDistanse.set("- 0.0 km - ");
                mFreight.set("￥ 0.0");
            }
        });

    }

    /**
     * Sets both value fields to valueIsVisi and both spinners to pbIsVisi, e.g. (GONE, VISIBLE)
     * while loading and (VISIBLE, GONE) afterwards.
     */
    private void showOrDismissPb(int valueIsVisi, int pbIsVisi) {
        mDistanseIsVisi.set(valueIsVisi);
        mDistansePbIsVisi.set(pbIsVisi);
        mFreightIsVisi.set(valueIsVisi);
        mFreightPbIsVisi.set(pbIsVisi);
    }
}
