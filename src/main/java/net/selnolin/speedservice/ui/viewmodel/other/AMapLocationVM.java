/*
 * Wraps an AMap location client that delivers high-accuracy fixes every second, turning each
 * successful fix into an AMapLocationBean and a city name held in observable fields for data
 * binding. initData creates those fields and then the client, whose single listener builds the
 * bean or a failure report. startLocation and stopLocation switch updates on and off; onStop stops
 * them and onDestroy releases the client. resetOption copies selected settings onto the shared
 * option object and hands it back to the client. Rider location uploads run only between
 * startAMapLocationModel and stopAMapLocationModel; at any other time they are dropped.
 */
package net.selnolin.speedservice.ui.viewmodel.other;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.Map;

import net.selnolin.mobile.lib_common.date.DateUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.BaseHttpRequestListener;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.data.other.AMapLocationModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;

/**
 * 高德定位ViewModel
 */
public class AMapLocationVM extends BaseViewModel {
    /**
     * Created lazily by startAMapLocationModel and mirrored into the base class's mModel; while it
     * is null, uploadRiderLocation sends nothing.
     */
    private AMapLocationModel mAMapLocationModel;

    /**
     * Created in initLocation and set to null in destroyLocation, so startLocation, stopLocation
     * and resetOption depend on initData having run and onDestroy not having run yet.
     */
    private AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;
    public ObservableField<String> mLoactionCityName;//定位的城市名称
    public ObservableField<AMapLocationBean> mLoactionBean;// 定位的所有信息bean
    /**
     * Written only by getGPSStatusString; starting at 0 means the first non-zero status seen
     * raises a toast.
     */
    private int mLastGPSStatus = 0;// 上一次的GPS状态码

    public AMapLocationVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    protected void initData() {
        super.initData();
        // The fields are created before initLocation because the location listener writes into
        // both of them.
        mLoactionCityName = new ObservableField<>();
        mLoactionBean = new ObservableField<>();
        initLocation();
    }

    @Override
    public void initModel() {
    }


    @Override
    public void getBindData(IHttpRequestListener listener) {

    }

    public void startAMapLocationModel() {
        // The null check keeps repeated calls from replacing a model that already exists.
        if (null == mAMapLocationModel) {
            mAMapLocationModel = new AMapLocationModel(mContext);
            mModel = mAMapLocationModel;
        }
    }

    public void stopAMapLocationModel() {
        if (null != mAMapLocationModel) {
            mAMapLocationModel = null;
            mModel = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is released after the base class's teardown; destroyLocation's null check
        // makes a second call harmless.
        destroyLocation();
    }


    /**
     * 上传骑士位置信息
     */

    public void uploadRiderLocation(Map<String, Object> paramsMap) {
        // Without a started model the parameters are dropped and no request is made.
        if (null != mAMapLocationModel) {
            mAMapLocationModel.uploadRiderLocation(paramsMap, new BaseHttpRequestListener<BaseResponse<EmptyBean>>() {
                @Override
                public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    LOG.i(TAG, "onRequestSuccess: 上传骑士位置成功");
                }

                @Override
                public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    super.onRequestError(emptyBeanBaseResponse);
                    LOG.e(TAG, "onRequestError: 上传骑士位置失败");
                }
            });
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        mLocationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(location -> {
            // Runs once per fix; a null location is only logged and updates nothing.
            if (null != location) {
                // Collects a text report; only the failure branch starts it with "定位失败", and that
                // prefix later decides whether the report is logged.
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    AMapLocationBean aMapLocationBean = new AMapLocationBean();
                    aMapLocationBean.setCityName(location.getCity());
                    aMapLocationBean.setCityCode(location.getCityCode());
                    aMapLocationBean.setCountryName(location.getCountry());
                    aMapLocationBean.setProviceName(location.getProvince());
                    aMapLocationBean.setLgt(location.getLongitude());
                    aMapLocationBean.setLat(location.getLatitude());
                    // The first timestamp is the time the SDK gives for the fix, the second is the
                    // wall-clock time of this callback, so the two can differ.
                    aMapLocationBean.setLocationTime(DateUtil.longToDateString(location.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    aMapLocationBean.setLocationReqTime(DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    LOG.i(TAG, "initLocation: ==" + aMapLocationBean.toString());
                    mLoactionBean.set(aMapLocationBean);
                    String cityStr = location.getCity();
                    // Bound views get "未知位置" whenever the SDK returns no city name;
                    // TextUtils.isEmpty alone already covers null.
                    mLoactionCityName.set(null != cityStr && !TextUtils.isEmpty(cityStr) ? cityStr : "未知位置");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                // The quality section is added for every non-null callback, successful or not, so
                // the GPS status check runs on each fix.
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(location.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                // getGPSStatusString shows a toast when the status becomes a new non-zero value,
                // successful fixes included.
                sb.append("* GPS状态：").append(getGPSStatusString(location.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(location.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + location.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + location.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                //定位之后的回调时间
                sb.append("回调时间: " + DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
                // A successful fix's report is built but thrown away; only failure reports reach
                // the log.
                if (sb.toString().startsWith("定位失败")) {
                    LOG.e(TAG, sb.toString());
                }
            } else {
                LOG.e(TAG, "定位失败，location is null");
            }
        });

    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // The defaults ask for continuous updates: one per second, GPS first, address lookup on, a
        // 30000 ms network timeout and cached fixes allowed.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先
        mOption.setGpsFirst(true);
        //可选，设置网络请求超时时间为30秒
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔为1秒
        mOption.setInterval(1000);
        //可选，设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新
        mOption.setOnceLocationLatest(false);
        //可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);
        //可选，设置逆地理信息的语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        // The protocol above is set through a static call, so it is not stored in mOption and
        // resetOption never copies it.
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        return mOption;
    }

    /**
     * 获取GPS状态的字符串，状态异常时弹出提示
     *
     * @param statusCode GPS状态码
     * @return GPS状态描述
     */
    private String getGPSStatusString(int statusCode) {
        // Any code outside 0 to 4 falls through to default and yields an empty description.
        String str = "";
        switch (statusCode) {
            case 0:
                str = "GPS状态正常";
                break;
            case 1:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
            default:
                break;
        }
        // Toasts only on a change to a non-zero status: the sequence 2, 2, 0, 2 shows a toast for
        // the first 2, none for the second 2 or the 0, and another for the last 2 because the
        // stored status was then 0.
        if (statusCode != 0 && statusCode != mLastGPSStatus) {
            ToastUtils.showShortToast(str);
        }
        // Updated for every code, 0 included, so a return to normal re-arms the toast for the next
        // fault.
        mLastGPSStatus = statusCode;
        return str;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops updates but keeps the client, so startLocation can resume them later.
        stopLocation();
    }

    /**
     * Copies only address, GPS-first, cache, once-location, once-latest, sensor, interval and
     * timeout; location mode, purpose, language and WiFi scan keep their defaults. A null argument
     * changes nothing.
     */
    public void resetOption(AMapLocationClientOption aMapLocationClientOption) {
        if (null != aMapLocationClientOption) {
            mLocationOption.setNeedAddress(aMapLocationClientOption.isNeedAddress());
            mLocationOption.setGpsFirst(aMapLocationClientOption.isGpsFirst());
            mLocationOption.setLocationCacheEnable(aMapLocationClientOption.isLocationCacheEnable());
            mLocationOption.setOnceLocation(aMapLocationClientOption.isOnceLocation());
            mLocationOption.setOnceLocationLatest(aMapLocationClientOption.isOnceLocationLatest());
            mLocationOption.setSensorEnable(aMapLocationClientOption.isSensorEnable());
            // Interval and timeout sit in separate try blocks so that a throw from either one
            // still lets the remaining settings and setLocationOption run.
            try {
                mLocationOption.setInterval(aMapLocationClientOption.getInterval());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            try {
                mLocationOption.setHttpTimeOut(aMapLocationClientOption.getHttpTimeOut());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // Hands the edited option to the client again rather than relying on the client to see
            // changes made to the object.
            mLocationClient.setLocationOption(mLocationOption);
            LOG.d(TAG, "startLocation: ==" + aMapLocationClientOption.isOnceLocation() + "====mLocationOption==" + mLocationOption.isOnceLocation());

        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // 停止定位
        mLocationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Releases the SDK client and drops both references; after this the client-dependent
        // public methods cannot be used.
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }
}
