/*
 * Drives an order-details screen through data-binding observables: initData seeds placeholder
 * values, and getBindData reads the order id from the activity intent, fetches the order and
 * copies its fields into those observables. The distance label is filled later, when an
 * asynchronous AMap ride-route search reports back, so it can change after the rest of the screen
 * is set. The action button's behaviour depends on order status: 7 sends a grab request, 1 a
 * pickup request, and 2 opens the verification-code popup. The image, phone and verification
 * popups are opened by incrementing ObservableInt counters that the view observes. Stop and
 * destroy events are forwarded to the two OrderVoiceVM players.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.date.DateUtil;
import net.selnolin.mobile.lib_common.dialog.ProgressDialogHelper;
import net.selnolin.mobile.lib_common.location.LocationHelper;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.math.CalculateUtil;
import net.selnolin.mobile.lib_common.moreclick.MoreClickUtil;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.model.data.home.MainModel;
import net.selnolin.speedservice.ui.model.data.home.OrderDetailsModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean;
import net.selnolin.speedservice.ui.view.activity.home.PerfectOrderInfoActivity;
import net.selnolin.speedservice.ui.view.activity.home.RideRouteCalculateActivity;
import net.selnolin.speedservice.ui.view.activity.home.RiderLocationDetailActivity;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;
import net.selnolin.speedservice.ui.viewmodel.other.PopupVerCodeVM;
import net.selnolin.speedservice.utils.StringNullUtil;

/**
 * 订单详情VM
 */
public class OrderDetailsVM extends BaseViewModel {
    /**
     * Text for the estimated-arrival time: the "预计到达：" prefix stays uncoloured and the time after
     * it uses common_color; it is replaced only for status 2 orders.
     */
    public ObservableField<SpannableString> mEstimatedTimeDesc;
    /**
     * Starts as GONE and becomes VISIBLE only when the loaded order has status 2.
     */
    public ObservableInt mEstimatedTimeDescIsVisi;
    public ObservableField<String> mOrderCreateTime;
    public ObservableField<String> mOrderOrderAmount;
    public ObservableField<String> mOrderIdDesc;

    /**
     * Starts as the "xx" placeholder; it is replaced only from the ride-route callback or, for
     * statuses 1 and 7 when no cached location exists, with a 0.0 km label.
     */
    public ObservableField<SpannableStringBuilder> mOrderDistanseDesc;

    public ObservableField<String> mOrserFMerchantName;
    public ObservableField<String> mOrserFAddress;

    public ObservableField<String> mOrderSAddress;
    /**
     * Set from the order_type switch in getBindData; INVISIBLE keeps the address's space in the
     * layout.
     */
    public ObservableInt mOrderSAddressIsVisi;
    /**
     * Paired with mOrderSPhoneNullIsVisi: exactly one of the two is shown, depending on whether
     * the order has a recipient mobile number.
     */
    public ObservableInt mOrderSPhoneIsVisi;
    public ObservableInt mOrderSPhoneNullIsVisi;

    public ObservableField<String> mOrderFPhone;
    public ObservableField<String> mOrderSPhone;

    /**
     * Set to "未核销" only for status 2 orders, together with mOrderVerIsVisi.
     */
    public ObservableField<String> mOrderVerDesc;
    public ObservableInt mOrderVerIsVisi;
    public ObservableField<String> mOrderSUserName;
    public ObservableField<SpannableString> mOrderPayState;

    public ObservableField<String> mOrderGoodsType;

    public ObservableField<String> mOrderNoteDesc;
    public ObservableInt mOrderNoteDescIsVisi;
    public ObservableInt mOrderNoteVoiceIsVisi;
    public ObservableInt mOrderNoteImgIsVisi;
    /**
     * Refilled on each load in the same order as mOrderNoteThumbnailImgList, so index i refers to
     * the same picture in both lists.
     */
    public ObservableList<String> mOrderNoteImgList;  //大图集合
    /**
     * Holds each full image URL with a fixed size suffix appended; the index matches
     * mOrderNoteImgList.
     */
    public ObservableList<String> mOrderNoteThumbnailImgList;  //缩略图集合

    /**
     * Set from the order status: "取 货" for 1, "核 销" for 2, and "抢 单" for 7 or any other status.
     */
    public ObservableField<String> mOrderBtnName;
    public ObservableInt mOrderBtnIsVisi;
    /**
     * Shown instead of the action button when a non-grab order lacks any delivery coordinate or
     * address part.
     */
    public ObservableInt mPerfectOrderInfoIsVisi;
    public ObservableInt mOrderSoundOneIsVisi;      //手动线下配送-收货地址区域的声音控件
    public ObservableInt mOrderSoundTwoIsVisi;      //手动线下配送-收货地址区域的第二个声音控件

    /**
     * For status 2 orders onBtnClick writes the order id into this popup VM and increments its
     * counter to open it.
     */
    public PopupVerCodeVM mPopupVerCodeVM;
    // =================================采购单区域与备注区域的语音======================================
    private OrderVoiceVM mOrderVoiceVMOne;
    /**
     * A separate player from mOrderVoiceVMOne, so the note voice and the purchase-list voice each
     * load their own clip.
     */
    private OrderVoiceVM mOrderVoiceVMNote;

    private OrderDetailsModel mOrderDetailsModel;
    private MainModel mMainModel;          //主要的数据层
    private Gson mGson;

    /**
     * Index of the last tapped note image, written by ImagePresenter before it increments
     * mImagePopup.
     */
    private int position;

    private final String DEF_START_DESC = "预计到达：";


    public PopupVerCodeVM getPopupVerCodeVM() {
        return mPopupVerCodeVM;
    }

    //  ================================采购单区域的语音===================================
    public OrderVoiceVM getOrderVoiceVMOne() {
        return mOrderVoiceVMOne;
    }

    //  ================================备注区域的语音===================================
    public OrderVoiceVM getOrderVoiceVMNote() {
        return mOrderVoiceVMNote;
    }

    public OrderDetailsVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        // Builds the data models and the three child view models; getBindData and the click
        // handlers use these, so this must have run before they are called.
        mOrderDetailsModel = new OrderDetailsModel(mContext);
        mMainModel = new MainModel(mContext);
        mOrderVoiceVMOne = new OrderVoiceVM(mContext, mActivty, mFragment);
        mOrderVoiceVMNote = new OrderVoiceVM(mContext, mActivty, mFragment);

        mPopupVerCodeVM = new PopupVerCodeVM(mContext, mActivty, mFragment);   //核销码弹窗

        mGson = new Gson();
    }

    @Override
    protected void initData() {
        super.initData();
        // The placeholder gets the same colouring as real data: "预计到达：" is 5 characters, so in the
        // 17-character text the span runs from 5 to 17 and colours " 01-01 00:00".
        String etDesc = "预计到达： " + "01-01 00:00";
        mEstimatedTimeDesc = new ObservableField<>(getSpannableString(etDesc, "预计到达：".length(), etDesc.length())); //预计到达
        mEstimatedTimeDescIsVisi = new ObservableInt(View.GONE);
        mOrderCreateTime = new ObservableField<>("01-01 00:00");         //  下单时间
        mOrderOrderAmount = new ObservableField<>("￥  0.00");           // 订单金额

        // With a null order, getDistanseDesc returns "xx- xx -xx" with only the middle "xx"
        // coloured.
        mOrderDistanseDesc = new ObservableField<>(getDistanseDesc(null, null)); //配送距离
        mOrserFMerchantName = new ObservableField<>();                 //（商家）名称
        mOrserFAddress = new ObservableField<>();                      // （商家）地址

        mOrderSAddress = new ObservableField<>();                      // （用户）收货地址
        mOrderSAddressIsVisi = new ObservableInt(View.VISIBLE);       //（用户）收货地址处理

        mOrderSoundOneIsVisi = new ObservableInt(View.GONE);
        mPerfectOrderInfoIsVisi = new ObservableInt(View.GONE);
        mOrderSoundTwoIsVisi = new ObservableInt(View.GONE);

        // The phone starts hidden and the empty-phone view starts shown, until the loaded order
        // says otherwise.
        mOrderSPhoneIsVisi = new ObservableInt(View.INVISIBLE);
        mOrderSPhoneNullIsVisi = new ObservableInt(View.VISIBLE);
        mOrderFPhone = new ObservableField<>();                         //（用户）店家联系电话
        mOrderSPhone = new ObservableField<>();                        //（用户）联系电话
        mOrderIdDesc = new ObservableField<>();                        //（用户）订单号

        mOrderVerDesc = new ObservableField<>();                         // （用户）核销状态
        mOrderVerIsVisi = new ObservableInt(View.GONE);
        mOrderSUserName = new ObservableField<>();                    //  （用户）名称
        mOrderPayState = new ObservableField<>();                      // 用户）支付状态

        mOrderGoodsType = new ObservableField<>();                // 商品类型

        mOrderNoteDesc = new ObservableField<>();                  // 订单备注
        mOrderNoteDescIsVisi = new ObservableInt(View.VISIBLE);   // 备注处理
        mOrderNoteVoiceIsVisi = new ObservableInt(View.GONE);    // 备注的语音处理
        mOrderNoteImgIsVisi = new ObservableInt(View.INVISIBLE);   // 备注的图片处理

        mOrderNoteImgList = new ObservableArrayList<>();//订单备注图片大图处理
        mOrderNoteThumbnailImgList = new ObservableArrayList<>();//订单备注图片缩略图图处理

        mOrderBtnName = new ObservableField<>();               // 抢单、取货、核销 文字
        mOrderBtnIsVisi = new ObservableInt(View.VISIBLE);   //抢单、取货、核销按钮处理
        // Counters start at -1. ObservableInt notifies only when its value changes, so
        // incrementing on each click lets the view react even when the same item is tapped twice.
        mImagePopup = new ObservableInt(-1);                    //点击图片显示大图的弹窗

        mPhonePopup = new ObservableInt(-1);                    //拨打店家或者用户的电话
        mPhone = new ObservableField<>();                        //店家或者用户的电话
    }

    @NonNull
    private SpannableString getSpannableString(String etStr, int start, int end) {
        SpannableString str = new SpannableString(etStr);
        str.setSpan(new ForegroundColorSpan((mContext.getResources().getColor(R.color.common_color))), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return str;
    }

    @Override
    public void getBindData(final IHttpRequestListener listener) {
        // When the activity has no intent, nothing is requested and the listener is never called.
        Intent intent = this.mActivty.getIntent();
        if (intent != null) {
            // -1 is the default for a missing extra; in that case a toast is shown and the method
            // returns without calling the listener.
            final int orderId = intent.getIntExtra("orderId", -1);
            if (orderId == -1) {
                ToastUtils.showShortToast("该订单不存在，请联系管理员!!!");
                return;
            }
            Log.d(TAG, "getBindData: orderid==" + orderId);
            // The order is fetched through OrderDetailsModel. On success every observable is
            // refreshed before the caller's listener runs; on error the local grab record is
            // removed and the screen closes.
            this.mOrderDetailsModel.getOrderDetails(mActivty, orderId, new ProgressBarHttpRequstListener<BaseResponse<OrderDetailsBean>>(this.mContext, "", "正在获取订单详情...") {
                @Override
                public void onRequestSuccess(BaseResponse<OrderDetailsBean> baseResponse) {
                    OrderDetailsBean orderDetailsBean = baseResponse.getData();
                    Log.d(TAG, "onRequestSuccess: ===" + orderDetailsBean.toString());
                    String orderSMapAddr, orderSAddr, orderSAddress;

                    int orderState = orderDetailsBean.getOrder_status();

                    // Only a status 2 order shows an estimated arrival time and the unverified
                    // label; for other statuses both keep their initial GONE state.
                    if (orderState == 2) {
                        mEstimatedTimeDescIsVisi.set(View.VISIBLE);
                        // The pattern has two spaces between date and time, so a time is shown as
                        // "03-15  14:30".
                        String etDesc = "预计到达：" + DateUtil.longToDateString(orderDetailsBean.getEstimated_time(), "MM-dd  HH:mm");
                        mEstimatedTimeDesc.set(getSpannableString(etDesc, "预计到达：".length(), etDesc.length())); //预计到达

                        mOrderVerDesc.set("未核销");
                        mOrderVerIsVisi.set(View.VISIBLE);
                    }
                    mOrderCreateTime.set(DateUtil.longToDateString(orderDetailsBean.getCreate_time(), "MM-dd  HH:mm"));         //  下单时间
                    // The amount is formatted with the pattern "%.2f" after a fixed "￥  " prefix.
                    mOrderOrderAmount.set("￥  " + CalculateUtil.formatDataStr(orderDetailsBean.getOrder_amount(), "%.2f"));           // 订单金额

                    // The last location is read as JSON cached in SharedPreferences under
                    // "aMapLocationInfo", and an empty string is returned when none is stored; it
                    // is parsed only for statuses 1 and 7.
                    String aMapLocationStr = (String) SharedPreferencesHelper.getInstanse().getParam("aMapLocationInfo", "");

                    SpannableStringBuilder sb = new SpannableStringBuilder("");
                    // The pickup coordinates are parsed for every status, so F_lat and F_lng must
                    // be numeric strings or Double.parseDouble throws.
                    double fLat = Double.parseDouble(orderDetailsBean.getF_lat());
                    double fLgt = Double.parseDouble(orderDetailsBean.getF_lng());
                    String sLatStr = orderDetailsBean.getS_lat();
                    String sLgtStr = orderDetailsBean.getS_lng();

                    // 配送距离：待配送时为取货点到收货点，待取货、抢单中时为骑手到取货点
                    switch (orderState) {
                        case 2://待配送
                            // For status 2 the delivery coordinates are parsed here when present.
                            // The label measures pickup to delivery.
                            if (StringNullUtil.isEmptyOrNull(sLatStr) || StringNullUtil.isEmptyOrNull(sLgtStr)) {
                                // Without both delivery coordinates no route search is made, and
                                // the label keeps its current value.
                                break;
                            }
                            getRouteDistanse(orderState, sLatStr, sLgtStr, fLat, fLgt, Double.parseDouble(sLatStr), Double.parseDouble(sLgtStr));
                            break;
                        // For statuses 1 and 7 the distance is measured from the pickup point to
                        // the rider's cached location. When no location is cached, the label
                        // becomes "我- 0.0 km -取" right away.
                        case 1://待取货
                        case 7://抢单中
                            if (orderDetailsBean == null || TextUtils.isEmpty(aMapLocationStr)) {
                                sb.append("我- ");
                                sb.append(getDistanseType(0));
                                sb.append(" -取");
                                mOrderDistanseDesc.set(sb);
                                break;
                            }
                            // The rider's position becomes the route's end point; getRouteDistanse
                            // always routes from the pickup coordinates to the second point.
                            AMapLocationBean aMapLocationBean = mGson.fromJson(aMapLocationStr, AMapLocationBean.class);
                            getRouteDistanse(orderState, sLatStr, sLgtStr, fLat, fLgt, aMapLocationBean.getLat(), aMapLocationBean.getLgt());
                            break;
                        // For any other status the distance label keeps its placeholder and only
                        // an error is logged.
                        default:
                            LOG.e(TAG, "getDistanseDesc: 返回的经纬度有问题");
                            break;
                    }
                    mOrserFMerchantName.set(orderDetailsBean.getF_name());                 //（商家）名称
                    mOrserFAddress.set(orderDetailsBean.getF_map_addr() + "-" + orderDetailsBean.getF_address());                      // （商家）地址

                    // Status 7 always shows the grab button. Other statuses show the button only
                    // when all four delivery fields are filled; otherwise they show the
                    // perfect-order-info entry.
                    if (orderState == 7) {
                        //直接显示抢单按钮
                        mOrderBtnIsVisi.set(View.VISIBLE);
                        mPerfectOrderInfoIsVisi.set(View.GONE);
                    } else {
                        //再进行判断显示隐藏
                        if (StringNullUtil.isEmptyOrNull(orderDetailsBean.getS_lat())
                                || StringNullUtil.isEmptyOrNull(orderDetailsBean.getS_lng())
                                || StringNullUtil.isEmptyOrNull(orderDetailsBean.getS_map_addr())
                                || StringNullUtil.isEmptyOrNull(orderDetailsBean.getS_address())) {
                            mOrderBtnIsVisi.set(View.GONE);
                            mPerfectOrderInfoIsVisi.set(View.VISIBLE);
                        } else {
                            mOrderBtnIsVisi.set(View.VISIBLE);
                            mPerfectOrderInfoIsVisi.set(View.GONE);
                        }
                    }

                    // 采购单区域（语音播放）
                    if (!TextUtils.isEmpty(orderDetailsBean.getVoice_addr())) {
                        // The voice path from the order is relative and is joined to the media
                        // host; loadVoice also receives the order id.
                        String voice_addr = "https://media.courier.example/" + orderDetailsBean.getVoice_addr();
                        mOrderVoiceVMOne.loadVoice(voice_addr, orderId);   //加载语音
                    }

                    // 收货地址及处理
                    orderSMapAddr = orderDetailsBean.getS_map_addr();
                    orderSAddr = orderDetailsBean.getS_address();
                    // String concatenation turns a null part into the text "null" rather than
                    // failing.
                    orderSAddress = orderSMapAddr + "-" + orderSAddr;
                    int orderSoundOneIsVisi = View.GONE;
                    int orderSoundTwoIsVisi = View.GONE;
                    int orderSAddrIsVisi;
                    // Order type 2 keeps the address visible and shows "线下配送地址" when the detail
                    // part is blank. Type 1 hides the address and shows sound control one when
                    // either part is empty, and otherwise shows the address with sound control
                    // two. Any other type shows the address.
                    switch (orderDetailsBean.getOrder_type()) {
                        case 2:             //线下配送
                            if (TextUtils.isEmpty(orderSAddr) || TextUtils.isEmpty(orderSAddr.trim())) {
                                orderSAddress = "线下配送地址";
                            }
                            orderSAddrIsVisi = View.VISIBLE;
                            break;
                        case 1:             //手动线下配送
                            if (TextUtils.isEmpty(orderSMapAddr) || TextUtils.isEmpty(orderSAddr)) {
                                orderSAddrIsVisi = View.INVISIBLE;
                                orderSoundOneIsVisi = View.VISIBLE;
                            } else {
                                orderSAddrIsVisi = View.VISIBLE;
                                orderSoundTwoIsVisi = View.VISIBLE;
                            }
                            break;
                        default:
                            if (TextUtils.isEmpty(orderSAddress.trim())) {
                                orderSAddress = "暂无信息";
                            }
                            orderSAddrIsVisi = View.VISIBLE;
                            break;
                    }

                    // 收货地址End
                    mOrderSAddress.set(orderSAddress);                      // （用户）收货地址
                    mOrderSAddressIsVisi.set(orderSAddrIsVisi);      //（用户）收货地址处理
                    mOrderSoundOneIsVisi.set(orderSoundOneIsVisi);
                    mOrderSoundTwoIsVisi.set(orderSoundTwoIsVisi);
                    mOrderFPhone.set(orderDetailsBean.getF_mobile());                    //（用户）店家联系电话
                    // With a mobile number the phone view is shown. Without one, the empty-phone
                    // view is shown and mOrderSPhone still gets a non-null string.
                    if (!TextUtils.isEmpty(orderDetailsBean.getS_mobile())) {
                        mOrderSPhoneIsVisi.set(View.VISIBLE);
                        mOrderSPhoneNullIsVisi.set(View.GONE);
                        mOrderSPhone.set(orderDetailsBean.getS_mobile());                        //（用户）联系电话
                    } else {
                        mOrderSPhoneIsVisi.set(View.INVISIBLE);
                        mOrderSPhoneNullIsVisi.set(View.VISIBLE);
                        mOrderSPhone.set("00000000000");
                    }
                    mOrderIdDesc.set(String.valueOf(orderDetailsBean.getOrder_id()));                       //（用户）订单号

                    mOrderSUserName.set(orderDetailsBean.getS_name());                    //  （用户）名称
                    // "付款状态：" is 5 characters, so span 5 to 9 colours " 未付款" or " 已付款", the last
                    // four characters of the 9-character text.
                    mOrderPayState.set(getSpannableString(orderDetailsBean.getPayment_status() == 0 ? "付款状态： 未付款" : "付款状态： 已付款", 5, 9));                      // 用户）支付状态

                    List<String> goodsType = orderDetailsBean.getGoods_type();
                    StringBuilder builder = new StringBuilder();
                    // The goods types are joined with "、" and no trailing separator, so
                    // ["A","B","C"] becomes "A、B、C"; an empty list gives "".
                    for (int i = 0; i < goodsType.size(); i++) {
                        String goodType = goodsType.get(i);
                        builder.append(goodType);
                        if (i != goodsType.size() - 1) {
                            builder.append("、");
                        }
                    }
                    mOrderGoodsType.set(builder.toString());                // 商品类型
                    // 订单备注
                    if (TextUtils.isEmpty(orderDetailsBean.getNote())) {
                        mOrderNoteDescIsVisi.set(View.GONE);
                    } else {
                        mOrderNoteDesc.set(orderDetailsBean.getNote());
                        mOrderNoteDescIsVisi.set(View.VISIBLE);
                    }
                    // 订单语音处理
                    String noteVoice = orderDetailsBean.getNote_voice();
                    if (TextUtils.isEmpty(noteVoice)) {
                        mOrderNoteVoiceIsVisi.set(View.GONE);   // 备注语音处理
                    } else {
                        //备注语音的播放、隐藏（加载语音）
                        String voice_addr = "https://media.courier.example/" + noteVoice;
                        mOrderVoiceVMNote.loadVoice(voice_addr, orderId);    //加载备注语音

                        mOrderNoteVoiceIsVisi.set(View.VISIBLE);
                    }
                    // 订单图片处理
                    String noteImg = orderDetailsBean.getNote_img();
                    if (TextUtils.isEmpty(noteImg)) {
                        mOrderNoteImgIsVisi.set(View.INVISIBLE);//订单备注无图片处理
                    } else {
                        // Arrays.asList returns a fixed-size list that still allows set, so each
                        // relative path is replaced in place by its full URL; "a.jpg,b.jpg" yields
                        // two entries in each list.
                        List<String> imgList = Arrays.asList(noteImg.split(","));
                        /**
                         * 缩略图的处理：在大图地址后追加缩放参数
                         */
                        List<String> thumbnailImgList = new ArrayList<>();
                        for (int i = 0; i < imgList.size(); i++) {
                            String newImgUrl = "https://media.courier.example/" + imgList.get(i);
                            imgList.set(i, newImgUrl);
                            thumbnailImgList.add(newImgUrl + "@233w_160h_20q");
                        }
                        // Both lists are cleared before addAll so a repeated load replaces the
                        // images instead of appending duplicates.
                        if (mOrderNoteImgList.size() > 0) {
                            mOrderNoteImgList.clear();
                        }
                        if (mOrderNoteThumbnailImgList.size() > 0) {
                            mOrderNoteThumbnailImgList.clear();
                        }
                        mOrderNoteImgList.addAll(imgList);
                        mOrderNoteThumbnailImgList.addAll(thumbnailImgList);
                        mOrderNoteImgIsVisi.set(View.VISIBLE);
                    }

                    //抢单、取货、核销 （按钮名称）
                    String btnName = "抢 单";
                    switch (orderState) {
                        case 1: //已付款，待取货
                            btnName = "取 货";
                            break;
                        case 2: //核销，配送中
                            btnName = "核 销";
                            break;
                        case 7: //未领取，抢单中
                            btnName = "抢 单";
                            break;
                    }
                    mOrderBtnName.set(btnName);
                    // The listener is optional and runs only after every observable above has been
                    // updated.
                    if (null != listener) {
                        listener.onRequestSuccess(orderDetailsBean);
                    }
                }

                @Override
                public void onRequestError(BaseResponse<OrderDetailsBean> baseResponse) {
                    super.onRequestError(baseResponse);
                    //删除抢单表中的订单
                    OrdersDao ordersDao = OrdersDao.getInstance();
                    ordersDao.deleteGrabOrder(orderId);
                    //关闭当前的订单详情界面
                    mActivty.finish();
                    RxBus.getInstance().post(new RxBusMsgEvent<>(null, "grabOrder", 7));
                }
            });
        }
    }

    @NonNull
    private SpannableStringBuilder getDistanseDesc(OrderDetailsBean orderDetailsBean, AMapLocationBean aMapLocationBean) {
        //配送距离
        SpannableStringBuilder sb = new SpannableStringBuilder("");
        if (orderDetailsBean == null) {
            sb.append("xx- ");
            sb.append(getSpannableString("xx", 0, 2));
            sb.append(" -xx");
        } else {
            double fLat = Double.parseDouble(orderDetailsBean.getF_lat());
            double fLgt = Double.parseDouble(orderDetailsBean.getF_lng());
            String sLatStr = orderDetailsBean.getS_lat();
            String sLgtStr = orderDetailsBean.getS_lng();
            if (TextUtils.isEmpty(sLatStr) && TextUtils.isEmpty(sLgtStr)) {
                sb.append("我- ");
                sb.append(getDistanseType(0));
                if (aMapLocationBean != null) {
                    sb.append(getDistanseType(LocationHelper.getDistanseKM(aMapLocationBean.getLat(), aMapLocationBean.getLgt(), fLat, fLgt)));
                } else {
                    sb.append(getDistanseType(0));
                }
                sb.append(" -取");
            } else if (!TextUtils.isEmpty(sLatStr) && !TextUtils.isEmpty(sLgtStr)) {
                sb.append("取 - ");
                sb.append(getDistanseType(LocationHelper.getDistanseKM(fLat, fLgt, Double.parseDouble(sLatStr), Double.parseDouble(sLgtStr))));
                sb.append(" -送");
            } else {
                LOG.e(TAG, "getDistanseDesc: 返回的经纬度有问题");
            }
        }
        return sb;
    }

    /**
     * Starts an asynchronous ride-route search from the first point (pickup) to the second point.
     * The label is updated only in onRideRouteSearched, using the status captured here to choose
     * its wording.
     */
    private void getRouteDistanse(final int orderStatus, final String sLatStr, final String sLgtStr, double fLat, double fLgt, double sLat, double sLgt) {
        RouteSearch routeSearch = new RouteSearch(mContext);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(fLat, fLgt), new LatLonPoint(sLat, sLgt));
        RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
        routeSearch.calculateRideRouteAsyn(rideRouteQuery);      //要根据骑行线路进行计算
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

            // Only a ride query is issued here, so the bus, drive and walk callbacks have nothing
            // to handle.
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int code) {

                // A failed search or one with no paths leaves the current distance label
                // unchanged.
                if (code != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
                    return;
                }
                SpannableStringBuilder sb = new SpannableStringBuilder("");
                RidePath ridePath = result.getPaths().get(0);
                // The first path's distance is divided by 1000 before formatting, so 2350 becomes
                // 2.35 and is then formatted with "#0.0" and " km".
                float distance = ridePath.getDistance();
                distance = distance / 1000;
                String distanceStr = String.valueOf(distance);
                // Status 2 reads pickup to delivery and statuses 1 and 7 read rider to pickup; any
                // other status sets an empty label.
                switch (orderStatus) {
                    case 2:
                        sb.append("取 - ");
                        sb.append(getDistanseType(Double.parseDouble(distanceStr)));
                        sb.append(" -送");
                        break;
                    case 1:
                    case 7:
                        sb.append("我- ");
                        sb.append(getDistanseType(Double.parseDouble(distanceStr)));
                        sb.append(" -取");
                        break;
                }
                mOrderDistanseDesc.set(sb);
            }
        });
    }

    /**
     * Formats the value with "#0.0", appends " km", and colours the whole text.
     */
    private SpannableString getDistanseType(double distanse) {
        String distanseStr = CalculateUtil.formatDataStr(distanse, "#0.0") + " km";
        return getSpannableString(distanseStr, 0, distanseStr.length());
    }

    /**
     * Reads only the cached location, so the progress dialog is dismissed in the same call. The
     * pickup coordinates and the location bean are always passed; the delivery coordinates are
     * added only for status 2. With no cached location a toast asks the user to tap again.
     */
    public void openRiderNavi(OrderDetailsBean orderDetailsBean) {
        ProgressDialogHelper pd = new ProgressDialogHelper(mContext);
        pd.show("", "正在定位...");
        String aMapLocationStr = (String) SharedPreferencesHelper.getInstanse().getParam("aMapLocationInfo", "");
        if (!TextUtils.isEmpty(aMapLocationStr)) {
            AMapLocationBean aMapLocationBean = mGson.fromJson(aMapLocationStr, AMapLocationBean.class);
            pd.dismiss();
            int orderStatus = orderDetailsBean.getOrder_status();
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("riderFLat", orderDetailsBean.getF_lat());
            paramMap.put("riderFLng", orderDetailsBean.getF_lng());
            if (orderStatus == 2) {
                paramMap.put("riderSLat", orderDetailsBean.getS_lat());
                paramMap.put("riderSLng", orderDetailsBean.getS_lng());
            }
            paramMap.put("mapLocaitonInfo", aMapLocationBean);
            UIHelper.showActivity(mContext, RideRouteCalculateActivity.class, paramMap);
        } else {
            pd.dismiss();
            ToastUtils.showLongToast("定位失败，请重新点击...");
        }
    }

    /**
     * Opens PerfectOrderInfoActivity for a result with request code 200, passing only the order
     * id.
     */
    public void perfectOrderInfo(OrderDetailsBean orderDetailsBean) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderDetailsBean.getOrder_id());
        UIHelper.showActivityForResult(mContext, PerfectOrderInfoActivity.class, paramMap, 200);
    }

    /**
     * Does nothing unless the rider work state stored in SharedPreferences is 1 (the default is
     * 0). It also goes on only when MoreClickUtil.isFastClick(500) returns true.
     */
    public void onBtnClick(OrderDetailsBean orderDetailsBean) {
        int riderState = (int) SharedPreferencesHelper.getInstanse().getParam("riderWorkState", 0);
        if (riderState != 1) {
            ToastUtils.showShortToast("骑士非接单状态，不能抢单、取货、核销操作，请切换工作状态！！！");
            return;
        }
        if (!MoreClickUtil.isFastClick(500)) {
            return;
        }
        final OrdersDao ordersDao = OrdersDao.getInstance();
        final int orderId = orderDetailsBean.getOrder_id();
        switch (orderDetailsBean.getOrder_status()) {
            // On a successful grab, the local row moves from status 7 to 1, a "pickupOrder" event
            // is posted, and the screen closes. On error code "1004", the local grab row is
            // deleted if it exists and a "grabOrder" event is posted.
            case 7://未领取
                mMainModel.robOrder(mActivty, String.valueOf(orderId), new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "拼命抢单中...") {
                    @Override
                    public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                        //更新抢单表中的订单状态为1
                        ordersDao.updateOrder(orderId, 7, 1);
                        //更新主界面待取货的订单
                        RxBus.getInstance().post(new RxBusMsgEvent<>(null, "pickupOrder", 1));

                        ToastUtils.showShortToast("抢单成功，请在待取货列表中查看！！");
                        //关闭当前的订单详情界面
                        mActivty.finish();
                    }

                    @Override
                    public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                        super.onRequestError(emptyBeanBaseResponse);
                        if (TextUtils.equals(emptyBeanBaseResponse.getCode(), "1004")) {
                            if (ordersDao.getOrder(orderId) != null) {
                                ordersDao.deleteGrabOrder(orderId);
                                RxBus.getInstance().post(new RxBusMsgEvent<>(null, "grabOrder", 7));
                            }

                        }

                    }
                });
                break;
            // On a successful pickup, the local row moves from status 1 to 2 and a "shippingOrder"
            // event is posted before the screen closes; errors get only the base listener's
            // handling.
            case 1://待取货
                mMainModel.pickupOrder(mActivty, String.valueOf(orderId), new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在取货...") {
                    @Override
                    public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                        //更新抢单表中的订单状态为2
                        ordersDao.updateOrder(orderId, 1, 2);
                        //更新主界面待配送的订单
                        RxBus.getInstance().post(new RxBusMsgEvent<>(null, "shippingOrder", 2));

                        ToastUtils.showShortToast("取货成功，请在待配送列表中查看！！");
                        //关闭当前的订单详情界面
                        mActivty.finish();
                    }
                });
                break;
            // Verification makes no request here: the order id is handed to the popup VM, and its
            // counter is incremented so the popup opens even on repeated taps.
            case 2://待核销配送

                mPopupVerCodeVM.mOrderId.set(orderId);
                mPopupVerCodeVM.mVerifyCodeOrderPopup.set(mPopupVerCodeVM.mVerifyCodeOrderPopup.get() + 1);
                break;
        }
    }

    public void toRiderLocationDetail(OrderDetailsBean orderDetailsBean) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderDetailsBean.getOrder_id());
        paramMap.put("shopAddr", orderDetailsBean.getF_map_addr() + " " + orderDetailsBean.getF_address());
        UIHelper.showActivity(mContext, RiderLocationDetailActivity.class, paramMap);
    }

    //  ===============================================popupWindow（图片）=============================================

    public ObservableInt mImagePopup;    //点击图片显示大图弹窗，每次点击计数加一
    /**
     * Stores the tapped index before incrementing the counter, so the observer of mImagePopup can
     * read it through getPosition.
     */
    public class ImagePresenter implements IBindingPresenter {
        public void onItemClick(int position) {
            setPosition(position);
            mImagePopup.set(mImagePopup.get() + 1);
        }
    }

    // ===============================================popupWindow（图片）end============================================

    //  ===============================================拨打店家或者用户的电话（用户）=============================================

    /**
     * 拨打相关的电话处理
     */

    public ObservableInt mPhonePopup;    //拨打店家或者用户的电话
    public ObservableField<String> mPhone;
    /**
     * The view's trimmed text must start with "取" or "送". The first character is dropped, so "取"
     * followed by a number leaves just the number in mPhone, and the counter is then incremented
     * to open the call popup. Any other text is ignored.
     */
    public void onClickPhone(View view) {
        String str = ((TextView) view).getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith("取") || str.startsWith("送")) {
                mPhone.set(str.substring(1));
                mPhonePopup.set(mPhonePopup.get() + 1);
            }
        }
    }

    //  ===============================================拨打店家或者用户的电话（用户）end=============================================

    @Override
    public void back() {
        super.back();
        // The activity is closed after the base class's back handling.
        mActivty.finish();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns a new ImagePresenter on each call; every instance writes the same outer position and
     * mImagePopup.
     */
    @Override
    public IBindingPresenter getBindingPresenter() {
        return new ImagePresenter();
    }
    // =============================页面释放的销毁 start=====================
    @Override
    public void onStop() {
        super.onStop();
        // The null checks allow this to be called before initModel has created the voice players.
        if (mOrderVoiceVMOne != null) {
            mOrderVoiceVMOne.onStop();
        }
        if (mOrderVoiceVMNote != null) {
            mOrderVoiceVMNote.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // Releases both voice players after the base class's teardown, with the same null guards
        // as onStop.
        super.onDestroy();
        if (mOrderVoiceVMOne != null) {
            mOrderVoiceVMOne.onDestroy();
        }
        if (mOrderVoiceVMNote != null) {
            mOrderVoiceVMNote.onDestroy();
        }
    }

    // ==============================页面释放的销毁 end======================
}
