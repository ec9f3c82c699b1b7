/*
 * Lets the user pick a point of interest either by moving a map or by typing a keyword, and
 * returns the chosen PoiItem to the calling activity. setAMap must supply the map and initData
 * must build the observables and GeocodeSearch before getBindData runs, because initAMap uses all
 * of them. A one-shot location fix sets the city label and, while no keyword is typed, centres the
 * map; each finished camera move then starts a reverse geocode whose nearby POIs replace
 * mPoiResultItems. Typing hides the map and runs a keyword POI search instead, and clearing the
 * text restarts location so the map path resumes. mPoiMapIsVisi is the switch both paths read.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.amap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

import net.selnolin.mobile.lib_common.dialog.ProgressDialogHelper;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;
import net.selnolin.speedservice.ui.viewmodel.other.AMapLocationVM;

public class AMapPoiSearchVM extends BaseViewModel{

    /**
     * Label bound to the view; starts as a placeholder, is replaced by the city from the location
     * fix and is also used as the keyword search area.
     */
    public ObservableField<String>mCurLocationCity;

    /**
     * Result list shared by the map path and the keyword path; each result callback clears it
     * before filling it.
     */
    public ObservableList<PoiItem>mPoiResultItems;

    /**
     * Last text typed; empty means map mode.
     */
    private String keyword;

    /**
     * Latest keyword query; POI results for any other query are dropped.
     */
    private PoiSearch.Query mQuery;
    private AMapLocationVM mLocationVM;
    private PoiSearch mPoiSearch;

    private ProgressDialogHelper mProgressDialogHelper;
    /**
     * Reset to 0 on every search, so only the first page is ever requested.
     */
    private int currentPage;
    private AMap mAMap;
    private GeocodeSearch mGeocoderSearch;
    /**
     * VISIBLE means map mode and GONE means keyword mode; only map mode lets camera moves start a
     * reverse geocode.
     */
    public ObservableInt mPoiMapIsVisi;
    /**
     * Null until the first location fix, then taken from the callback sender.
     */
    public ObservableField<AMapLocationBean> mCurLoactionInfo;

    public AMapPoiSearchVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {

    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        // initAMap dereferences mAMap and mGeocoderSearch, so setAMap and initData must have run
        // first.
        initAMap();
        mLocationVM = new AMapLocationVM(mContext, mActivty);
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setOnceLocation(true);
        mLocationVM.resetOption(mOption);
        mLocationVM.startLocation();
        mLocationVM.mLoactionBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Stopped on the first update as well, so the listener sees a single fix.
                mLocationVM.stopLocation();
                // The cast holds because the only registered sender is mLoactionBean.
                mCurLoactionInfo = (ObservableField<AMapLocationBean>) sender;
                String cityName = mCurLoactionInfo.get().getCityName();
                mCurLocationCity.set(cityName);

                double lat = mCurLoactionInfo.get().getLat();
                double lgt = mCurLoactionInfo.get().getLgt();
                // Only in map mode: animating the camera fires onCameraChangeFinish, which starts
                // the reverse geocode, so a location fix ends with the nearby POI list filled.
                if(TextUtils.isEmpty(keyword)){
                    mPoiMapIsVisi.set(View.VISIBLE);
                    mAMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(lat, lgt), 15));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mCurLocationCity = new ObservableField<>("定位...");
        mPoiResultItems = new ObservableArrayList<>();
        mProgressDialogHelper = new ProgressDialogHelper(mContext);
        mGeocoderSearch = new GeocodeSearch(mContext);
        mPoiMapIsVisi = new ObservableInt(View.VISIBLE);
    }

    private void initAMap() {
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setOnCameraChangeListener(mOnCameraChangeListener);
        mGeocoderSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
    }

    private AMap.OnCameraChangeListener mOnCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // In keyword mode the map is hidden, so camera moves made by doSearchQuery do not
            // start a geocode that would overwrite the keyword results.
            if (mPoiMapIsVisi.get() == View.VISIBLE) {
                mProgressDialogHelper.show("", "正在获取位置...");
                // Uses 5000 as the search radius and the "autonavi" coordinate type; the answer
                // arrives in mOnGeocodeSearchListener.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(
                        cameraPosition.target.latitude,
                        cameraPosition.target.longitude),
                        5000, "autonavi");
                mGeocoderSearch.getFromLocationAsyn(query);
            }
        }
    };

    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            // Dismissed first so the dialog closes on every outcome.
            mProgressDialogHelper.dismiss();
            // Code 1000 is handled as success; any other code shows a toast and is logged.
            if (rCode == 1000) {
                Log.e(TAG, "onRegeocodeSearched: " );
                // A formatted address is required even though only the POIs are used.
                if (regeocodeResult != null
                        &&  regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    List<PoiItem> poiItems = regeocodeResult.getRegeocodeAddress().getPois();
                    // The old list is cleared even when no new POIs come back, so an empty area
                    // shows an empty list.
                    if(mPoiResultItems.size()>0){
                        mPoiResultItems.clear();
                    }
                    if(poiItems!=null&&poiItems.size()>0){
                        mPoiResultItems.addAll(poiItems);
                    }
                } else {
                    ToastUtils.showShortToast("对不起，没有搜索到相关数据！");
                }
            } else {
                ToastUtils.showShortToast("地图设置异常");
                LOG.e(TAG, "onPoiSearched: 地图异常码==" + rCode);
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }
    };

    /**
     * Stores the map only while none is stored, so later calls keep the first map; a null argument
     * leaves the field null and a later call can still set it.
     */
    public void setAMap(AMap aMap) {
        if(mAMap==null){
            this.mAMap = aMap;
        }
    }

    /**
     *扩展文本监听-AMapPoiSearchListener
     */
    public final TextWatcher mAMapPoiSearchListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so each keystroke starts a new search.
            keyword = s.toString();
            if(keyword.length()>0){
                mPoiMapIsVisi.set(View.GONE);
                // Before the first location fix mCurLoactionInfo is null and the area is "";
                // otherwise the current city label is used.
                doSearchQuery(keyword, mCurLoactionInfo == null ? "" : mCurLocationCity.get(),0,0);

            }else if(keyword.length()==0){
                // Empty text restarts location; its callback then finds keyword empty, shows the
                // map again and returns to map mode. mLocationVM is set in getBindData.
                mLocationVM.startLocation();
            }
        }
    };

    /**
     * 地址、查询地址
     */
    private void doSearchQuery(String keyweord,String curCiyt,double lat,double lgt) {
        Log.e(TAG, "doSearchQuery: keweord=="+keyweord );
        if(TextUtils.isEmpty(keyweord)){
            return;
        }
        // Replacing mQuery here makes any callback for an older query be discarded in
        // onPoiSearched.
        currentPage = 0;
        mQuery = new PoiSearch.Query(keyweord, "", curCiyt);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(currentPage);// 设置查第一页
        // A new PoiSearch is built for each query, with the shared listener attached.
        mPoiSearch = new PoiSearch(mContext, mQuery);
        mPoiSearch.setOnPoiSearchListener(mPoiSearchListener);

        mPoiSearch.searchPOIAsyn();// 异步搜索
        mAMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(39.993167, 116.473274), 15));
    }

    private PoiSearch.OnPoiSearchListener mPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            // Results for a query other than the latest are ignored; for example, typing "ab" then
            // "abc" quickly, a late "ab" result is dropped. A null result or null query passes
            // this guard.
            if (poiResult != null && poiResult.getQuery() != null && !poiResult.getQuery().equals(mQuery)) {
                return;
            }
            // Cleared before the code check, so a failed search also leaves the list empty.
            if(mPoiResultItems.size()>0){
                mPoiResultItems.clear();
            }
            if (rCode == 1000) {
                if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                    if (poiResult.getQuery().equals(mQuery)) {// 是否是同一条
                        List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                        List<SuggestionCity> suggestionCities = poiResult
                                .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                        if (poiItems != null && poiItems.size() > 0) {
                            mPoiResultItems.addAll(poiItems);
                        } else {
                            ToastUtils.showShortToast("对不起，没有搜索到相关数据！");
                        }
                        // Suggested cities are handled whether or not POIs were found.
                        if (suggestionCities != null && suggestionCities.size() > 0) {
                            showSuggestCity(suggestionCities);
                        }
                    }
                } else {
                    ToastUtils.showShortToast("对不起，没有搜索到相关数据！");
                }
            } else {
                ToastUtils.showShortToast("地图设置异常");
                LOG.e(TAG, "onPoiSearched: 地图异常码=="+rCode );
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    /**
     * Builds one line per suggested city with name, city code and ad code, and only logs it.
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        LOG.e(TAG, "showSuggestCity: ===="+infomation );
    }

    @Override
    public IBindingPresenter getBindingPresenter() {
        // Returns a new presenter on each call; it holds no state of its own and acts on the outer
        // activity.
        return new AMapSearchPresenter();
    }

    public class AMapSearchPresenter implements IBindingPresenter{
        /**
         * Puts the tapped PoiItem under "mapSearchInfo", sets RESULT_OK and finishes, so the
         * caller gets it in onActivityResult.
         */
        public void onItemClickListener(PoiItem poiItem){
            LOG.d(TAG, "onItemClickListener: poiItem=="+poiItem.toString());
            Intent result = new Intent();
            result.putExtra("mapSearchInfo", poiItem);
            mActivty.setResult(Activity.RESULT_OK, result);
            mActivty.finish();
        }
    }

    @Override
    public void back() {
        super.back();
        // Finishes after the base back handling.
        mActivty.finish();
    }
}
