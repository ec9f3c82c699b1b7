/*
 * Runs the asset management screen. It sets the toolbar title and loads the view model's data when
 * the view is created and again whenever the activity receives a new intent. The view model's
 * mRiderBindWXPopup field drives a full-screen bind-Wx popup: a value other than -1 shows it, and
 * -1 dismisses it through PopupManager. The isShowing flag, set when the popup is shown and
 * cleared by its dismiss listener, stops a second popup from stacking on the first.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.mobile.lib_common.popupwindow.PopupDialog;
import net.selnolin.mobile.lib_common.popupwindow.PopupItem;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityFundsManagerBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.databinding.PopupRiderBindWxBinding;
import net.selnolin.speedservice.ui.model.entry.other.BindWxDescBean;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.FundsManagerVM;

public class FundsManagerActivity extends BaseActivity {

    private ActivityFundsManagerBinding mActivityFundsManagerBinding;
    private FundsManagerVM mFundsManagerVM;
    private PopupRiderBindWxBinding mPopupRiderBindWxBinding;
    /**
     * True from showAtLocation until the popup's dismiss listener runs.
     */
    private boolean isShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // The binding is cast here, and initView reads it, so initParam has to run before
        // initView.
        mActivityFundsManagerBinding = (ActivityFundsManagerBinding) binding;
    }


    @Override
    protected BaseViewModel initCurrentViewModel() {
        // onCreate is called on the view model before it is handed to the base class. The view
        // model is also kept in a typed field for the callbacks below.
        mFundsManagerVM = new FundsManagerVM(mContext, mActivity);
        mFundsManagerVM.onCreate();
        return mFundsManagerVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_funds_manager;
    }

    @Override
    public int getVariableId() {
        return 6;
    }

    @Override
    protected void initView() {
        CommonToolbarBinding toolbarBinding = mActivityFundsManagerBinding.idTlCommon;
        resetToolbar(toolbarBinding);
        mFundsManagerVM.handleCommonTitle("资产管理");
        mFundsManagerVM.getBindData(null);

        mFundsManagerVM.mRiderBindWXPopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableInt) observable).get() != -1) {
                    // While a popup is visible, another change to a value other than -1 does
                    // nothing. For example, a change from 1 to 2 with the popup open shows nothing
                    // new.
                    if (!isShowing) {
                        showRiderBindWx(mFundsManagerVM.getBindWxBean());
                    }
                } else {
                    PopupManager.dismissPopupDialog();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the data when an existing instance receives a new intent, so the screen reflects
        // the latest state.
        mFundsManagerVM.getBindData(null);
    }

    private void showRiderBindWx(BindWxDescBean bindWxBean) {
        // The binding is inflated once and its root view is reused. A new PopupItem and
        // PopupDialog are built on every call.
        if (mPopupRiderBindWxBinding == null) {
            mPopupRiderBindWxBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_rider_bind_wx, null, false);
        }
        View popupView = mPopupRiderBindWxBinding.getRoot();
        // The view model and bean are rebound on every call, so the reused layout shows the
        // current bind data.
        mPopupRiderBindWxBinding.setFundsManagerVM(mFundsManagerVM);
        mPopupRiderBindWxBinding.setBindWxBean(bindWxBean);
        PopupItem popupItem = new PopupItem();
        popupItem.setBgDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent_50)));
        popupItem.setFouse(true);
        popupItem.setClickable(true);
        // Outside touches do not close the popup, so it closes only through PopupManager or its
        // own views.
        popupItem.setOutsideCancel(false);
        popupItem.setvWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupItem.setvHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupItem.setCustomView(popupView);
        popupItem.setDismissListener(()-> isShowing = false);
        PopupDialog popupDialog = PopupManager.createPopupDialog(mContext, popupItem);
        // With clipping disabled, the popup window may extend beyond the screen bounds.
        popupDialog.setClippingEnabled(false);
        // Showing a window for a finishing activity can throw a BadTokenException, so that case is
        // skipped along with the already-showing case.
        if (!mActivity.isFinishing() && !isShowing) {
            popupDialog.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            isShowing = true;
        }

    }
}
