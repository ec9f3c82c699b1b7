/*
 * Runs registration as a ViewPager of fragments. The pages come from RegisterVM.mFragments, whose
 * list changes reach the pager adapter through a ListChangeHelper callback.
 * RegisterVM.mFragmentIndex chooses the visible page. The back key goes to the view model first
 * and falls back to the default handling only when the view model does not consume it. Activity
 * results are forwarded to the fourth page while that page is shown.
 */
package net.selnolin.speedservice.ui.view.activity.loginregister;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.KeyEvent;

import net.selnolin.mobile.lib_common.statusbar.StatusBarHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.adapter.BaseFragmentStatePagerAdapter;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRegisterBinding;
import net.selnolin.speedservice.listener.adapter.ViewPagerChangeListener;
import net.selnolin.speedservice.ui.view.fragment.loginregister.RegisterFourthFragment;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.RegisterVM;
import net.selnolin.speedservice.utils.ListChangeHelper;

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding mActivityRegisterBinding;
    private RegisterVM mRegisterVM;
    /**
     * Built in initView over the view model's own fragment list, so the adapter and the view model
     * share one list.
     */
    private BaseFragmentStatePagerAdapter mRegPagerAdapter;

    /**
     * These request codes are instance constants, so other classes need an activity instance to
     * read them.
     */
    public final int REQUESTCODE_PIC = 1000;  // 从相册选取图片请求码
    public final int REQUESTCODE_CAM = 2000;  // 拍照选取图片请求码
    public final int REQUESTCODE_CUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        StatusBarHelper.setStatusBarColor(mActivity, mContext.getResources().getColor(R.color.white));

    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        return new RegisterVM(mContext, mActivity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    protected void initView() {
        mActivityRegisterBinding = (ActivityRegisterBinding) binding;
        mRegisterVM = (RegisterVM) mVM;

        // The adapter receives mFragments itself rather than a copy made here. Changes the view
        // model makes to that list are therefore what the pager displays.
        mRegPagerAdapter = new BaseFragmentStatePagerAdapter(
                getSupportFragmentManager(),
                mContext,
                mRegisterVM.mFragments);
        mActivityRegisterBinding.idNsvpRegister.setAdapter(mRegPagerAdapter);

        // Without this callback, adding or removing fragments would change the list but leave the
        // adapter un-notified.
        mRegisterVM.mFragments.addOnListChangedCallback(ListChangeHelper.
                viewPagerChangedCallback(mRegPagerAdapter, new ViewPagerChangeListener()));

        mRegisterVM.mFragmentIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The view model changes pages by setting mFragmentIndex. For example, setting it
                // to 2 shows the third fragment in mFragments.
                mActivityRegisterBinding.idNsvpRegister.setCurrentItem(((ObservableInt) observable).get());
            }
        });
    }

    /**
     * Returns the view model cast in initView, or null if it is called before initView has run.
     */
    public RegisterVM getRegisterVM() {
        return mRegisterVM;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A true result means the view model handled the back press, for example by moving to
            // an earlier step. A false result passes the event to the default handling.
            onKeyDown = mRegisterVM.onKeyDown();
            if (!onKeyDown)
                onKeyDown = super.onKeyDown(keyCode, event);
        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only while page index 3 is showing. Results that arrive while
        // another page is current reach only the superclass.
        if(mActivityRegisterBinding.idNsvpRegister.getCurrentItem() == 3){
           // The cast requires the adapter item at index 3 to be a RegisterFourthFragment.
           RegisterFourthFragment registerFourthFragment = (RegisterFourthFragment) mRegPagerAdapter.getItem(3);
            registerFourthFragment.onActivityResult(requestCode,resultCode,data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
