/*
 * Shows a riding route on an AMap MapView. initParam hands the saved state to the MapView.
 * initView reads the start location and destination from the launch intent, adds two markers and
 * starts an asynchronous ride-route search. onRideRouteSearched draws the first returned path,
 * fits the camera to it and writes distance and duration text. The remaining overrides forward
 * resume, pause, save and destroy to the MapView, and the bus, drive and walk callbacks are left
 * empty.
 */
package net.selnolin.speedservice.ui.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import net.selnolin.mobile.lib_common.math.CalculateUtil;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.Constants;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRideRouteCalculateBinding;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;

/**
 * 骑行路线：从骑士当前定位到取货点（配送中的订单为收货点），地图上画出路线并显示距离和时间
 */
public class RideRouteCalculateActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    /**
     * Assigned in initParam; initView, the search callback and every lifecycle forward below
     * dereference it.
     */
    private ActivityRideRouteCalculateBinding mActivityRideRouteCalculateBinding;
    /**
     * Taken from the MapView in initView, after the MapView has already received onCreate.
     */
    private AMap mAMap;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        mActivityRideRouteCalculateBinding = (ActivityRideRouteCalculateBinding) binding;
        // The MapView has to receive onCreate, with the saved state, before getMap is used or the
        // map will not be set up.
        mActivityRideRouteCalculateBinding.idMvRideRoute.onCreate(savedInstanceState);
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        // Returns null: this screen has no view model, and its data comes straight from the intent
        // and the search callback.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ride_route_calculate;
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    protected void initView() {
        mAMap = mActivityRideRouteCalculateBinding.idMvRideRoute.getMap();
        Intent intent = getIntent();
        // The start point comes from this parcelable extra; getLat and getLgt supply its latitude
        // and longitude.
        AMapLocationBean locationBean = intent.getParcelableExtra(Constants.MAP_LOCATION_INFO);
        // 订单配送中(status 2)时传入收货点，否则目的地为取货点
        String latStr = intent.getStringExtra("riderSLat");
        String lngStr = intent.getStringExtra("riderSLng");
        // If either of the S coordinates is missing or empty, both switch to the F pair, so the
        // two pairs are never mixed. For example, riderSLat "30.1" with no riderSLng uses
        // riderFLat and riderFLng.
        if (TextUtils.isEmpty(latStr) || TextUtils.isEmpty(lngStr)) {
            latStr = intent.getStringExtra("riderFLat");
            lngStr = intent.getStringExtra("riderFLng");
        }
        LatLonPoint from = new LatLonPoint(locationBean.getLat(), locationBean.getLgt());
        // The chosen pair must hold decimal strings such as "30.27"; Double.parseDouble throws on
        // null or non-numeric text.
        LatLonPoint to = new LatLonPoint(Double.parseDouble(latStr), Double.parseDouble(lngStr));
        mAMap.addMarker(new MarkerOptions().position(toLatLng(from)).title("我的位置"));
        mAMap.addMarker(new MarkerOptions().position(toLatLng(to)).title("目的地"));
        // The listener is set before the search starts, because the result is delivered
        // asynchronously to onRideRouteSearched.
        RouteSearch routeSearch = new RouteSearch(mContext);
        routeSearch.setRouteSearchListener(this);
        routeSearch.calculateRideRouteAsyn(new RouteSearch.RideRouteQuery(new RouteSearch.FromAndTo(from, to)));
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int code) {
        // 1000 is AMap's success code. Any other code is shown in the toast and nothing is drawn.
        if (code != 1000) {
            ToastUtils.showShortToast("路线规划失败，错误码：" + code);
            return;
        }
        // A null result or a null or empty path list also stops here with a toast.
        if (result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            ToastUtils.showShortToast("未找到骑行路线");
            return;
        }
        // Only the first path is used, for both the drawing and the text. Its distance of 2400 m
        // becomes 2400 / 1000 = 2.4 km. A 90 s duration becomes round(1.5) = 2 minutes, while 20 s
        // rounds to 0 and Math.max lifts it to 1, so the text never shows 0 minutes.
        RidePath ridePath = result.getPaths().get(0);
        PolylineOptions polylineOptions = new PolylineOptions().width(12).color(getResources().getColor(R.color.common_color));
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // Each step's points are appended in order so the line runs from start to end, and each
        // point is also added to the bounds used to fit the camera.
        for (RideStep step : ridePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                LatLng latLng = toLatLng(point);
                polylineOptions.add(latLng);
                bounds.include(latLng);
            }
        }
        mAMap.addPolyline(polylineOptions);
        // The camera moves only when at least one point was collected; 100 is the padding in
        // pixels kept around the bounds.
        if (!polylineOptions.getPoints().isEmpty()) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        }
        // 距离单位为米，时间单位为秒
        mActivityRideRouteCalculateBinding.idTvRideRouteDesc.setText("骑行距离 "
                + CalculateUtil.formatDataStr(ridePath.getDistance() / 1000d, "#0.0") + " km，约 "
                + Math.max(1, Math.round(ridePath.getDuration() / 60d)) + " 分钟");
    }

    /**
     * Required by RouteSearch.OnRouteSearchListener. Only ride searches are started here, so this
     * callback and the drive and walk ones do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    /**
     * Converts the search API's point type into the map API's LatLng, which the markers, polyline
     * and bounds all need.
     */
    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the MapView after super, so the map resumes,
        // pauses, saves state and is released along with the Activity.
        mActivityRideRouteCalculateBinding.idMvRideRoute.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityRideRouteCalculateBinding.idMvRideRoute.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state goes into the same bundle that initParam later passes to the MapView's
        // onCreate.
        mActivityRideRouteCalculateBinding.idMvRideRoute.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map; after this the MapView must not be used again.
        mActivityRideRouteCalculateBinding.idMvRideRoute.onDestroy();
    }
}
