/*
 * Hosts the home screen: a tabbed ViewPager of content pages from MainVM, a rider-state popup, a
 * version-update flow and a back-press exit that needs two presses. MainVM exposes observable
 * fields and this activity reacts to them: a change of mVersionDialog shows an update prompt built
 * from mUpdateVersionBean, the download's progress is written into updateProgress, and that field
 * drives a progress dialog; mRiderWorkStatePopup opens or closes the rider-state popup. onCreate
 * registers its callbacks after super.onCreate, so it relies on initParam and initView having
 * already created updateProgress and mMainVM.
 */
package net.selnolin.speedservice.ui.view.activity.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.selnolin.mobile.lib_common.activity.ActivityHelper;
import net.selnolin.mobile.lib_common.dialog.DialogHelper;
import net.selnolin.mobile.lib_common.down.DownloadUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.media.MediaPlayerHelper;
import net.selnolin.mobile.lib_common.popupwindow.PopupDialog;
import net.selnolin.mobile.lib_common.popupwindow.PopupItem;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.mobile.lib_common.system.SystemUtil;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.MyApp;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.adapter.BaseFragmentStatePagerAdapter;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityMainBinding;
import net.selnolin.speedservice.databinding.PopupSelectRiderStateBinding;
import net.selnolin.speedservice.listener.adapter.ViewPagerChangeListener;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.model.entry.response.UpdateVersionBean;
import net.selnolin.speedservice.ui.viewmodel.activity.home.MainVM;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;
import net.selnolin.speedservice.utils.ListChangeHelper;

/**
 * Description:首页
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding mActivityMainBinding;
    private MainVM mMainVM;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always count as a first press.
     */
    private long exitTime = 0;
    private BaseFragmentStatePagerAdapter mContentHomePagerAdapter;

    /**
     * Created lazily by the first progress update and reused afterwards for the whole download.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Download progress from 0 to 100; a value written here is observed in onCreate and shown in
     * mProgressDialog.
     */
    public ObservableInt updateProgress;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        updateProgress = new ObservableInt();
        updateProgress.set(0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Work is posted to the UI thread so that progress can be set from the download
                // callback. For example, 42 shows the horizontal dialog at 42; 100 dismisses it;
                // any value above 100 changes nothing.
                mActivity.runOnUiThread(() -> {
                    if (mProgressDialog == null) {
                        mProgressDialog = new ProgressDialog(mContext);
                        mProgressDialog.setCancelable(false); // 设置是否可以通过点击Back键取消
                        mProgressDialog.setCanceledOnTouchOutside(false); // 设置在点击Dialog外是否取消Dialog进度条
                    }
                    int progress = ((ObservableInt) sender).get();
                    LOG.i(TAG, "onPropertyChanged: progress==" + progress);
                    if (progress < 100) {
                        LOG.e(TAG, "onPropertyChanged: 进度条的进行");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的样式(此处为长进度条)
                        mProgressDialog.setTitle("正在下载");
                        mProgressDialog.setMessage("请稍候...");
                        // 进度条的当前值  => [0,100]
                        mProgressDialog.setProgress(progress);
                        mProgressDialog.show();
                    } else if (progress == 100) {
                        LOG.e(TAG, "onPropertyChanged: 下载完成");
                        mProgressDialog.dismiss();
                    }
                });
            }
        });

        mMainVM.mVersionDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Any value other than -1 triggers the prompt, so the bean must already be set in
                // mUpdateVersionBean when this field changes.
                if (((ObservableInt) observable).get() != -1) {
                    final UpdateVersionBean updateVersionBean = mMainVM.mUpdateVersionBean.get();
                    Log.e(TAG, "onPropertyChanged: updateVersionBean===" + updateVersionBean.toString());
                    int status = updateVersionBean.getStatus();
                    switch (status) {
                        // Status 0 offers both update and give-up buttons. In each branch, every
                        // progress tick dismisses the choice dialog and feeds updateProgress, and
                        // success installs the file whose name DownloadUtil reports.
                        case 0: {
                            DialogHelper.showDefAlertDialog(mContext, updateVersionBean.getTitle(), updateVersionBean.getDetail(), "确定更新", (dialogInterface, which) -> DownloadUtil.getInstance().download(updateVersionBean.getUrl(), "YunBeiSpeedService/Download", new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess() {
                                    SystemUtil.installApk(mContext, DownloadUtil.getInstance().getSaveFileName());
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    dialogInterface.dismiss();
                                    LOG.e(TAG, "onDownloading: " + progress);
                                    updateProgress.set(progress);
                                }

                                @Override
                                public void onDownloadFailed() {
                                    LOG.e(TAG, "onDownloadFailed: 失败");
                                    // The progress dialog is dismissed on the UI thread, and only
                                    // if a progress tick has already created it.
                                    mActivity.runOnUiThread(() -> {
                                        if (mProgressDialog != null) {
                                            mProgressDialog.dismiss();
                                        }
                                    });
                                    ToastUtils.showShortToast("下载失败");
                                }
                            }), "放弃更新", (dialogInterface, which) -> dialogInterface.dismiss());
                            break;
                        }
                        // Status 1 offers only the update button, with two false flags passed to
                        // showPosAlertDialog; its failure path only logs and shows a toast.
                        // Statuses other than 0 and 1 show nothing.
                        case 1: {
                            DialogHelper.showPosAlertDialog(mContext, updateVersionBean.getTitle(), updateVersionBean.getDetail(), "确定更新", (dialogInterface, which) -> DownloadUtil.getInstance().download(updateVersionBean.getUrl(), "YunBeiSpeedService/Download", new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess() {
                                    SystemUtil.installApk(mContext, DownloadUtil.getInstance().getSaveFileName());
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    dialogInterface.dismiss();
                                    LOG.e(TAG, "onDownloading: " + progress);
                                    updateProgress.set(progress);
                                }

                                @Override
                                public void onDownloadFailed() {
                                    LOG.e(TAG, "onDownloadFailed: 失败");
                                    ToastUtils.showShortToast("下载失败");
                                }
                            }), false, false);
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        // The view model is only created here; mMainVM is taken from mVM later, in initView.
        return new MainVM(mContext, mActivity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public int getVariableId() {
        return 14;
    }

    @Override
    protected void initView() {
        mActivityMainBinding = (ActivityMainBinding) binding;
        // 初始化信息
        mVM.getBindData(null);
        mMainVM = (MainVM) mVM;

        mContentHomePagerAdapter = new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), mContext, mMainVM.getContentList(), mMainVM.mTabTitleList);
        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not rebuild their fragments.
        mActivityMainBinding.idVpContentHome.setOffscreenPageLimit(2);
        mActivityMainBinding.idVpContentHome.setAdapter(mContentHomePagerAdapter);
        mActivityMainBinding.idVpContentHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // 切换页面时暂停正在播放的语音
                List<OrderVoiceVM> orderVoiceVMList = MyApp.getInstance().getOrderVoiceVMList();
                for (int j = 0; j < orderVoiceVMList.size(); j++) {
                    OrderVoiceVM orderVoiceVM = orderVoiceVMList.get(j);
                    MediaPlayerHelper mediaPlayerHelper = orderVoiceVM.getMediaPlayerHelper();
                    if (mediaPlayerHelper.isPlaying()) {
                        orderVoiceVM.mVoiceAnim.set(-1);
                        orderVoiceVM.onPause();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mActivityMainBinding.idTlTitleHome.setupWithViewPager(mActivityMainBinding.idVpContentHome);
        // Later changes to the tab title list are passed to the pager adapter through the list
        // callback.
        mMainVM.mTabTitleList.addOnListChangedCallback(ListChangeHelper.viewPagerChangedCallback(mContentHomePagerAdapter, new ViewPagerChangeListener()));

        // 更新骑手在线状态
        mMainVM.mRiderWorkStatePopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int popupType = ((ObservableInt) sender).get();
                // -1 closes the popup; other values toggle by parity, even showing it and odd
                // closing it. For example, 0 shows the popup, 1 closes it, 2 shows it again.
                if (popupType != -1) {
                    if (popupType % 2 == 0) {
                        showRiderState();
                    } else {
                        PopupManager.dismissPopupDialog();
                    }
                } else {
                    PopupManager.dismissPopupDialog();
                }
            }
        });
    }

    private void showRiderState() {
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values set on
        // the PopupItem rather than from layout params.
        PopupSelectRiderStateBinding selectRiderStateDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_select_rider_state, null, false);
        selectRiderStateDialogBinding.setMainVM(mMainVM);
        View popupView = selectRiderStateDialogBinding.getRoot();
        PopupItem popupItem = new PopupItem();
        popupItem.setBgDrawable(mContext.getResources().getDrawable(R.drawable.shape_rider_state_white));
        popupItem.setOutsideCancel(true);
        popupItem.setvWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupItem.setvHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupItem.setCustomView(popupView);
        popupItem.setClickable(true);
        PopupDialog stateDialog = PopupManager.createPopupDialog(mContext, popupItem);
        stateDialog.setClippingEnabled(false);
        // A popup is not attached to an activity that is already finishing; when shown, it drops
        // down below the rider-state text view with offsets 3 and 5.
        if (!mActivity.isFinishing()) {
            stateDialog.showAsDropDown(mActivityMainBinding.idTvRiderState, 3, 5);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent physicKey) {
        boolean result = true;
        // Only a back key-down is consumed here; any other key goes to super. With exitTime 0, a
        // press at 10000 ms shows the hint and records 10000; a second press at 11500 ms is 1500
        // apart, not above 2000, so the location service is stopped and all activities are
        // finished.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (physicKey.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLongToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                mContext.stopService(new Intent(mContext, AMapLocationService.class));
                ActivityHelper.getInstance().finishAllActivity();
            }
        } else {
            result = super.onKeyDown(keyCode, physicKey);
        }
        return result;
    }

    @SuppressWarnings("unused")
    public MainVM getMainVM() {
        return mMainVM;
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 向ViewModel传递回调信息
        mMainVM.onActivityResult(requestCode, resultCode, data);
    }
}
