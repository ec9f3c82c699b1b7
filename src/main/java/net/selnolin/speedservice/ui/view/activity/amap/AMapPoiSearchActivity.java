/*
 * Shows a map above a list of search results. The map view, the toolbar search box and the result
 * list are all wired to one AMapPoiSearchVM, and its mPoiResultItems list backs the RecyclerView.
 * Setup relies on the base activity's order: binding must exist before initParam casts it, and
 * initCurrentViewModel must create the view model before initView hands it the map and binds the
 * toolbar and list. The map view gets each activity lifecycle callback forwarded to it after the
 * super call.
 */
package net.selnolin.speedservice.ui.view.activity.amap;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.adapter.BaseRVAdapter;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityAmapPoiSearchBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.databinding.ToolbarItemSearchBinding;
import net.selnolin.speedservice.listener.adapter.RecycleViewChangeListener;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.viewmodel.activity.amap.AMapPoiSearchVM;
import net.selnolin.speedservice.utils.ListChangeHelper;

public class AMapPoiSearchActivity extends BaseActivity {

    // view data binding
    private ActivityAmapPoiSearchBinding mActivityAmapPoiSearchBinding;
    // view model
    private AMapPoiSearchVM mAMapPoiSearchVM;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        mActivityAmapPoiSearchBinding  = (ActivityAmapPoiSearchBinding)binding;
        // The map view must receive onCreate with the saved state before initView fetches its map;
        // the lifecycle methods further down forward the remaining callbacks the same way.
        mActivityAmapPoiSearchBinding.idMvPoiSearch.onCreate(savedInstanceState);
        // 隐藏地图内部的一个默认控件
        final ViewTreeObserver viewTreeObserver = mActivityAmapPoiSearchBinding.idMvPoiSearch.getViewTreeObserver();
        // Takes the map view's first child and hides that group's third child; the listener is
        // never removed, so the hide is applied again on each global layout pass, including after
        // the map lays out its children anew.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = ()-> {
            ViewGroup viewGroup = (ViewGroup) mActivityAmapPoiSearchBinding.idMvPoiSearch.getChildAt(0);
            viewGroup.getChildAt(2).setVisibility(View.GONE);
        };
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        // Keeps a typed reference next to the returned base view model, so initView and the row
        // adapter can reach AMapPoiSearchVM members without casting.
        mAMapPoiSearchVM = new AMapPoiSearchVM(mContext,mActivity);
        return mAMapPoiSearchVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_amap_poi_search;
    }

    @Override
    public int getVariableId() {
        return 1;
    }

    @Override
    protected void initView() {
        // Gives the map to the view model first, then asks it to load its data with a null
        // argument.
        mAMapPoiSearchVM.setAMap(mActivityAmapPoiSearchBinding.idMvPoiSearch.getMap());
        mAMapPoiSearchVM.getBindData(null);
        // 初始化工具栏
        CommonToolbarBinding commonToolbarBinding = mActivityAmapPoiSearchBinding.idCommonTitle;
        resetToolbar(commonToolbarBinding);
        // 初始化参数 search toolbar
        ToolbarItemSearchBinding searchBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.toolbar_item_search, commonToolbarBinding.idTlCommon, false);
        searchBinding.setAMapPoiSearchVM(mAMapPoiSearchVM);
        commonToolbarBinding.idTlCommon.addView(searchBinding.getRoot());
        // 初始化列表
        BaseRVAdapter aMapRegeocodeAdapter = new BaseRVAdapter(mContext,mAMapPoiSearchVM.mPoiResultItems,R.layout.recycler_item_map_search) {
            @Override
            protected IBindingPresenter setItemPresenter() {
                return mAMapPoiSearchVM.getBindingPresenter();
            }
        };
        mActivityAmapPoiSearchBinding.idRvPoiSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mActivityAmapPoiSearchBinding.idRvPoiSearch.setAdapter(aMapRegeocodeAdapter);
        // 搜索结果变化时刷新列表
        mAMapPoiSearchVM.mPoiResultItems.addOnListChangedCallback(ListChangeHelper.recycleViewChangedCallback(aMapRegeocodeAdapter, new RecycleViewChangeListener() {
            @Override
            public void onItemRangeInserted(RecyclerView.Adapter adapter, ObservableList observableList, int i, int i1) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(RecyclerView.Adapter adapter, ObservableList observableList, int i, int i1) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(RecyclerView.Adapter adapter, ObservableList observableList, int i, int i1) {
                // Removals keep the listener's default handling.
                super.onItemRangeRemoved(adapter, observableList, i, i1);
            }

            @Override
            public void onItemRangeMoved(RecyclerView.Adapter adapter, ObservableList observableList, int i, int i1, int i2) {

            }
        }));

    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityAmapPoiSearchBinding.idMvPoiSearch.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityAmapPoiSearchBinding.idMvPoiSearch.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mActivityAmapPoiSearchBinding.idMvPoiSearch.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the base teardown, the last of the forwarded lifecycle
        // calls.
        mActivityAmapPoiSearchBinding.idMvPoiSearch.onDestroy();
    }
}
