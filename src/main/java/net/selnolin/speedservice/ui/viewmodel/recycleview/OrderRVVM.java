/*
 * Builds the display state for one grabbed-order row from its GrabOrdersBean. initData sets
 * default visibilities and button text and loads the order's voice clip when voice_addr is
 * present. It fills mDistanseDesc with a straight-line estimate first. If a cached location
 * exists, it replaces that text with a stored distance or with an asynchronous cycling-route
 * distance. Any computed distance is written back into the bean and saved through OrdersDao, so
 * later binds reuse it instead of querying again. setRevAddress picks the receiver text from the
 * order type, and hanlderMeetTime formats the delivery time.
 */
package net.selnolin.speedservice.ui.viewmodel.recycleview;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;

import net.selnolin.mobile.lib_common.date.DateUtil;
import net.selnolin.mobile.lib_common.location.LocationHelper;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.math.CalculateUtil;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;

/**
 * act_order_item
 */
public class OrderRVVM extends BaseRVVM<GrabOrdersBean> {
    public ObservableInt mRevAddressIsVisi;//收货人地址 配送类型不是线下的时候显示
    public ObservableInt mVoiceIsVisi;
    public ObservableField<String> mBtnName;
    public ObservableInt mBtnIsVisi;
    public ObservableInt mPerfectTvInfoIsVisi;//重新完善接收验证码
    /**
     * Assigned only for order types other than 1; for type 1 it stays null and the address row is
     * hidden instead.
     */
    public ObservableField<String> mReveiverDesc;//线下配送会指定一个地址
    public ObservableInt mPerfectVoiceInfoIsVisi;//重新完善接收验证码语音
    /**
     * Holds coloured text such as "我- 1.8 km -取" or "取 - 3.0 km -送", depending on order status.
     */
    public ObservableField<SpannableStringBuilder> mDistanseDesc;
    private OrderVoiceVM mOrderVoiceVM;
    private Gson mGson;

    public OrderRVVM(Context context, BaseActivity activty, GrabOrdersBean grabOrdersBean) {
        super(context, activty, grabOrdersBean);
    }

    public OrderVoiceVM getOrderVoiceVM() {
        return mOrderVoiceVM;
    }

    @Override
    public void initData() {
        mRevAddressIsVisi = new ObservableInt(View.VISIBLE);
        mVoiceIsVisi = new ObservableInt(View.GONE);
        mBtnName = new ObservableField<>("抢单");
        mBtnIsVisi = new ObservableInt(View.VISIBLE);
        mPerfectTvInfoIsVisi = new ObservableInt(View.GONE);
        mPerfectVoiceInfoIsVisi = new ObservableInt(View.GONE);
        mGson = new Gson();

        // A voice view model owned by this row, created without a fragment, whose icon visibility
        // is set just below.
        mOrderVoiceVM = new OrderVoiceVM(mContext, mActivity, null);
        if (!TextUtils.isEmpty(mT.getVoice_addr())) {
            String voiceStr = mT.getVoice_addr();
            // A "?isplayed" suffix hides the speaker icon and is cut off before the URL is built:
            // "abc?isplayed" becomes "abc".
            if (voiceStr.endsWith("?isplayed")) {
                // 不显示voice小喇叭
                mOrderVoiceVM.mOrderSoundTypeIsVisi.set(View.INVISIBLE);
                voiceStr = voiceStr.substring(0, voiceStr.indexOf("?isplayed"));
            } else {
                mOrderVoiceVM.mOrderSoundTypeIsVisi.set(View.VISIBLE);
            }
            // voice_addr is a relative path, so a fixed base address is prepended before loading
            // it under this order id.
            String voiceUrl = "https://media.example/" + voiceStr;
            mOrderVoiceVM.loadVoice(voiceUrl, mT.getOrder_id());// 加载语音
        }

        // Passing null gives no rider position, so statuses 7 and 1 show the coloured "xx"
        // placeholder until a real distance is set.
        SpannableStringBuilder stringBuilder = getDistanseDesc(null);
        mDistanseDesc = new ObservableField<>(stringBuilder);

        // The cached location is a JSON string saved under "aMapLocationInfo"; when it is empty,
        // the straight-line text above is kept.
        String aMapLocationStr = (String) SharedPreferencesHelper.getInstanse().getParam("aMapLocationInfo", "");
        if (!TextUtils.isEmpty(aMapLocationStr)) {
            AMapLocationBean aMapLocationBean = mGson.fromJson(aMapLocationStr, AMapLocationBean.class);
            // Double.parseDouble throws NumberFormatException for blank or non-numeric coordinates
            // and NullPointerException for null ones, so the order must carry valid pickup
            // coordinates.
            double startLat = Double.parseDouble(mT.getF_lat());
            double startLgt = Double.parseDouble(mT.getF_lng());
            String endLat = mT.getS_lat();
            String endLgt = mT.getS_lng();
            int orderStaus = mT.getOrder_status();
            // Statuses 7 and 1 measure between the pickup point and the cached rider position;
            // status 2 measures from pickup to the destination; any other status keeps the initial
            // text.
            switch (orderStaus) {
                case 7://待接单
                case 1://待发货
                    // 更新骑手与取货点的距离
                    String wsDistanse = mT.getWsDistance();
                    // A distance stored by an earlier setDistanseDesc call is reused as-is,
                    // skipping the route query.
                    if (!TextUtils.isEmpty(wsDistanse) && wsDistanse != null) {
                        setDistanseDesc(wsDistanse, orderStaus);
                    } else {
                        getRouteDistanse(orderStaus, startLat, startLgt, aMapLocationBean.getLat(), aMapLocationBean.getLgt());
                    }
                    break;
                case 2://待收货
                    // 更新取货点与收货点的距离
                    String sfDistanse = mT.getSfDistance();
                    if (!TextUtils.isEmpty(sfDistanse) && sfDistanse != null) {
                        setDistanseDesc(sfDistanse, orderStaus);
                    } else {
                        getRouteDistanse(orderStaus, startLat, startLgt, Double.parseDouble(endLat), Double.parseDouble(endLgt));
                    }
                    break;
                default:
                    LOG.e(TAG, "getDistanseDesc: 返回的经纬度有问题");
                    break;
            }
        }
        // Runs last, after the distance handling, so that the receiver fields are set from the
        // order type on every bind.
        setRevAddress();

    }

    /**
     * 调用高德地图计算两点之间的骑行里程
     */
    private void getRouteDistanse(final int orderStatus, double startLat, double startLgt, double endLat, double endLgt) {
        // Starts an asynchronous cycling-route query between the two points; the result arrives
        // later in onRideRouteSearched.
        RouteSearch routeSearch = new RouteSearch(mContext);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startLat, startLgt), new LatLonPoint(endLat, endLgt));
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        routeSearch.calculateRideRouteAsyn(query);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            // The result code i is not checked; only whether at least one path exists decides if a
            // distance is set.
            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                // 查询失败时没有路线结果
                if (rideRouteResult == null || rideRouteResult.getPaths() == null
                        || rideRouteResult.getPaths().isEmpty()) {
                    return;
                }
                RidePath ridePath = rideRouteResult.getPaths()
                        .get(0);
                // The first path's length is in metres and the float division turns it into
                // kilometres: 1800 becomes 1.8, stored as the string "1.8".
                float distanse = ridePath.getDistance() / 1000;
                String distanseStr = String.valueOf(distanse);
                setDistanseDesc(distanseStr, orderStatus);
            }
        });
    }

    /**
     * 设置当前距离信息
     *
     * @param distanse
     * @param orderStatus
     */
    private void setDistanseDesc(String distanse, int orderStatus) {
        // Rebuilds the text for the given status and writes the raw distance into the matching
        // bean field (wsDistance or sfDistance). It then saves the whole bean, so the next
        // initData skips the route query. For any other status the text becomes empty but the bean
        // is still saved.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
        switch (orderStatus) {
            case 7://待接单
            case 1://待发货
                stringBuilder.append("我- ");
                stringBuilder.append(getDistanseType(Double.parseDouble(distanse)));
                stringBuilder.append(" -取");
                mT.setWsDistance(distanse);
                break;
            case 2://待收货
                // 更新取货点与收货点的距离
                stringBuilder.append("取 - ");
                stringBuilder.append(getDistanseType(Double.parseDouble(distanse)));
                stringBuilder.append(" -送");
                mT.setSfDistance(distanse);
                break;
        }
        OrdersDao.getInstance().updateOrder(mT);
        mDistanseDesc.set(stringBuilder);
    }

    /**
     * 设置收获地址
     */
    private void setRevAddress() {
        // 设置收货地址，收货人
        switch (mT.getOrder_type()) {
            // Type 1 hides the receiver address and shows the voice row; types 2 and default only
            // set the receiver text.
            case 1:// 线下
                mRevAddressIsVisi.set(View.GONE);
                mVoiceIsVisi.set(View.VISIBLE);
                break;
            case 2:
                mReveiverDesc = new ObservableField<>("线下配送地址");
                break;
            default:// 随送
                // Joined as "map address-detail address"; if exactly one part is empty the dash
                // still appears, and only when both are empty does "暂无信息" replace it.
                String revAddress = mT.getS_map_addr()
                        + "-"
                        + mT.getS_address();
                if (TextUtils.isEmpty(mT.getS_map_addr()) && TextUtils.isEmpty(mT.getS_address())) {
                    revAddress = "暂无信息";
                }
                mReveiverDesc = new ObservableField<>(revAddress);
                break;
        }
    }

    /**
     * 获取距离描述
     *
     * @return
     */
    @NonNull
    private SpannableStringBuilder getDistanseDesc(AMapLocationBean aMapLocationBean) {
        // Gives a straight-line kilometre estimate through LocationHelper. The pickup coordinates
        // are parsed before the switch, so they must be numeric for every status. Any status other
        // than 7, 1 or 2 returns an empty builder.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
        double startLat = Double.parseDouble(mT.getF_lat());
        double startLgt = Double.parseDouble(mT.getF_lng());
        String endLat = mT.getS_lat();
        String endLgt = mT.getS_lng();
        switch (mT.getOrder_status()) {
            case 7://待接单
            case 1://待发货
                // 更新骑手与取货点的距离
                stringBuilder.append("我- ");
                // 判断当前定位是否为null
                if (aMapLocationBean != null) {
                    double distanse = LocationHelper.getDistanseKM(aMapLocationBean.getLat(), aMapLocationBean.getLgt(), startLat, startLgt);
                    stringBuilder.append(getDistanseType(distanse));
                } else {
                    // With no location known, the placeholder "xx" is coloured over its whole
                    // two-character range.
                    stringBuilder.append(getSpannableString("xx", 0, 2));
                }
                stringBuilder.append(" -取");
                break;
            case 2://待收货
                // 更新取货点与收货点的距离
                stringBuilder.append(" 取 - ");
                double distanse = LocationHelper.getDistanseKM(startLat, startLgt, Double.parseDouble(endLat), Double.parseDouble(endLgt));
                stringBuilder.append(getDistanseType(distanse));
                stringBuilder.append(" -送");
                break;
            default:
                LOG.e(TAG, "getDistanseDesc: 返回的经纬度有问题");
                break;
        }
        return stringBuilder;
    }

    /**
     * 设置距离信息
     *
     * @param distanse
     * @return
     */
    private SpannableString getDistanseType(double distanse) {
        // The pattern "#0.0" asks for one decimal, so 1.8 gives "1.8 km"; the whole string, unit
        // included, is coloured.
        String distanseStr = CalculateUtil.formatDataStr(distanse, "#0.0") + " km";
        return getSpannableString(distanseStr, 0, distanseStr.length());
    }

    @NonNull
    private SpannableString getSpannableString(String etStr, int start, int end) {
        SpannableString dialogContent = new SpannableString(etStr);
        // Colours the characters from start up to, but not including, end with common_color.
        dialogContent.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_color)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return dialogContent;
    }

    /**
     * 处理抢单界面的送达时间
     *
     * @param orderModel
     * @return
     */
    public String hanlderMeetTime(GrabOrdersBean orderModel) {
        // meet_time is either the literal "立即配送", returned unchanged, or a numeric timestamp
        // string; any other text makes Long.parseLong throw. A timestamp on today's date becomes
        // "今天 HH:mm 配货", and any other date becomes "MM-dd HH:mm 配货".
        String meetTime = orderModel.getMeet_time();
        if (!TextUtils.equals(meetTime, "立即配送")) {
            long meetTimeL = Long.parseLong(meetTime);
            String currentDay = DateUtil.getCurrentDateStr("yyyy-MM-dd");
            String extraDay = DateUtil.longToDateString(meetTimeL, "yyyy-MM-dd");
            if (TextUtils.equals(currentDay, extraDay)) {
                meetTime = "今天 " + DateUtil.longToDateString(meetTimeL, "HH:mm") + " 配货";
            } else {
                meetTime = DateUtil.longToDateString(meetTimeL, "MM-dd HH:mm") + " 配货";
            }
        }
        return meetTime;
    }

}
