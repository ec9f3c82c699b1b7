/*
 * Shows the personal center screen: it slides in and out from the left on newer devices, loads
 * score data through PersonalCenterVM and shows it in a tabbed ViewPager. initCurrentViewModel and
 * initParam fill the two fields that initView later dereferences, so both must have run before
 * initView. After setup, observable state on the view model drives the screen. The tab titles and
 * score list feed the pager adapter, and a change to mPersonCenterHander rebinds the header bean.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;

import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.mobile.lib_common.tab.TabLayoutHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.adapter.BaseViewPagerAdatper;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityPersonalCenterBinding;
import net.selnolin.speedservice.listener.adapter.ViewPagerChangeListener;
import net.selnolin.speedservice.ui.model.entry.response.PersonCenterBean;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.PersonalCenterVM;
import net.selnolin.speedservice.utils.ListChangeHelper;

/**
 * Description : 个人中心Activity
 */
public class PersonalCenterActivity extends BaseActivity {

    private PersonalCenterVM mPersonalCenterVM;
    private ActivityPersonalCenterBinding mActivityPersonalCenterBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide and window enter/exit transitions exist only from API 21, so older devices open
        // with no slide. Both directions use a 300 ms slide from the left edge.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(new Slide(Gravity.LEFT).setDuration(300));
            getWindow().setExitTransition(new Slide(Gravity.LEFT).setDuration(300));
        }
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mPersonalCenterVM = new PersonalCenterVM(mContext, mActivity);
        return mPersonalCenterVM;
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);

        mActivityPersonalCenterBinding = (ActivityPersonalCenterBinding) binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public int getVariableId() {
        return 21;
    }

    @Override
    protected void initView() {
        // Starts the scroll view at the top before any content is bound.
        mActivityPersonalCenterBinding.idSvPersonCenter.scrollTo(0, 0);

        /* 加载分数 */
        mPersonalCenterVM.getBindData(null);
        /* 设置数据绑定 */
        mActivityPersonalCenterBinding.setPersonalCenterVM(mPersonalCenterVM);

        // One adapter is built over the view model's two observable lists, so page content and tab
        // titles come from the same source. The pager and the tab layout are then linked to it.
        BaseViewPagerAdatper baseViewPagerAdatper = new BaseViewPagerAdatper(mPersonalCenterVM.mRiderScoreList,
                mPersonalCenterVM.mTabTitles, R.layout.common_score_personal);

        /* 设置适配器 */
        mActivityPersonalCenterBinding.idSvpContentScore.setOffscreenPageLimit(2);
        mActivityPersonalCenterBinding.idSvpContentScore.setAdapter(baseViewPagerAdatper);
        mActivityPersonalCenterBinding.idTlTitleScore.setupWithViewPager(mActivityPersonalCenterBinding.idSvpContentScore);


        // A callback is added to each list, both built around the same adapter, so a change to
        // either the titles or the scores is passed on to the pager.
        mPersonalCenterVM.mTabTitles.addOnListChangedCallback(ListChangeHelper
                .viewPagerChangedCallback(baseViewPagerAdatper, new ViewPagerChangeListener()));
        mPersonalCenterVM.mRiderScoreList.addOnListChangedCallback(ListChangeHelper
                .viewPagerChangedCallback(baseViewPagerAdatper, new ViewPagerChangeListener()));

        mPersonalCenterVM.mPersonCenterHander.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int i) {
                        // The raw cast expects the changed observable to be an ObservableField
                        // holding a PersonCenterBean, and any other stored type throws
                        // ClassCastException. Tab widths are reset to 40 dp, converted to pixels
                        // for this device, before the new bean is bound.
                        PersonCenterBean riderPersonCenterHandler =
                                (PersonCenterBean) ((ObservableField) observable).get();

                        /*刷新tabLayout*/
                        int dp = DisplayUtil.dip2px(mContext, 40);
                        TabLayoutHelper.setTabWidth(mActivityPersonalCenterBinding.idTlTitleScore, dp, dp);
                        mActivityPersonalCenterBinding.setPersonCenterBean(riderPersonCenterHandler);
                    }
                });
    }
}
