/*
 * Shows a full-screen pop-up in which the user enters a verification code for an order, driven by
 * two integer observables on a PopupVerCodeVM supplied from outside. setPopupVerCodeVM must be
 * called before onCreateView, because initData registers its callbacks only when the view model is
 * already set and otherwise just logs an error. Each change of the pop-up flag dismisses the
 * current pop-up, and any value other than -1 shows a new one with this part's binding root as
 * content. A completed input writes the code into the view model and hides the keyboard;
 * dismissing the pop-up clears the input, empties the stored code and hides the error text.
 */
package net.selnolin.speedservice.ui.view.part;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import net.selnolin.mobile.lib_common.keyboard.KeyBoardUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.popupwindow.PopupDialog;
import net.selnolin.mobile.lib_common.popupwindow.PopupItem;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.PopupVerifyCodeOrderBinding;
import net.selnolin.speedservice.ui.viewmodel.other.PopupVerCodeVM;

/**
 * 弹框的验证码输入模块
 */

public class PopupVerCodePart extends BasePart {

    private PopupVerifyCodeOrderBinding mPopupVerifyCodeOrderBinding;
    private PopupVerCodeVM              mPopupVerCodeVM;
    private String                      orderId;

    public PopupVerCodePart(Context context, BaseActivity baseActivity, BaseFragment fragment) {
        super(context, baseActivity, fragment);
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        // Returns null, so the base class forwards no lifecycle events; the view model passed to
        // the setter gets none from this part.
        return null;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The binding must come from the verification-code pop-up layout or this cast throws.
        mPopupVerifyCodeOrderBinding = (PopupVerifyCodeOrderBinding) mViewDataBinding;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        if (mPopupVerCodeVM != null) {
            //            弹框显示的监听
            mPopupVerCodeVM.mVerifyCodeOrderPopup.addOnPropertyChangedCallback(
                    new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable observable, int i) {
                            int choice = ((ObservableInt) observable).get();
                            // PopupManager.dismissPopupDialog is called on every change, whatever
                            // the new value, before the value is checked.
                            PopupManager.dismissPopupDialog();
                            if (choice != -1) {
                                // 点击按钮的监听
                                showOrderVerifyCode();
                            } else {
                                PopupManager.dismissPopupDialog();
                            }
                        }
                    });
            // 清空验证码，并且弹出键盘
            mPopupVerCodeVM.mClearVerCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    int choice = ((ObservableInt) observable).get();
                    // Any value other than -1 clears the digits already typed and opens the soft
                    // keyboard, so the user can enter the code again.
                    if (choice != -1) {
                        mPopupVerifyCodeOrderBinding.idIclVerCodeOrder.clear();
                        KeyBoardUtil.showSoftInput
                                (mActivity);
                    }
                }
            });
        } else {
            LOG.e(TAG,
                    "initData: 管理器没有设置，也就是本次part 没有设置vm。");
        }
    }

    /**
     * Must be called before onCreateView; a view model set later never gets its callbacks
     * registered.
     */
    public void setPopupVerCodeVM(PopupVerCodeVM popupVerCodeVM) {
        mPopupVerCodeVM = popupVerCodeVM;
    }

    /**
     * 弹出订单验证码输入弹框
     */
    private void showOrderVerifyCode() {
        View view = mPopupVerifyCodeOrderBinding.getRoot();
        // The view model is bound to the layout each time the pop-up opens.
        mPopupVerifyCodeOrderBinding.setPopupVerCodeVM(mPopupVerCodeVM);

        // 验证码输入完成后的操作
        mPopupVerifyCodeOrderBinding.idIclVerCodeOrder.setOnInputCompleteListener(text -> {
            mPopupVerCodeVM.mVerifyCodeOrder.set(text);
            KeyBoardUtil.hideSoftKeyboard
                    (mPopupVerifyCodeOrderBinding.idIclVerCodeOrder);
        });

        PopupItem popupItem = new PopupItem();
        popupItem.setBgDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent_50)));
        // Outside taps do not close the pop-up; it fills the whole window over a half-transparent
        // background.
        popupItem.setOutsideCancel(false);
        popupItem.setvWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupItem.setvHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupItem.setCustomView(view);
        popupItem.setFouse(true);
        popupItem.setClickable(true);
        // Resetting here means a reopened pop-up starts with no digits, an empty stored code and
        // no error text.
        popupItem.setDismissListener(() -> {
            //            设置弹框消失的监听
            mPopupVerifyCodeOrderBinding.idIclVerCodeOrder.clear();
            mPopupVerCodeVM.mVerifyCodeOrder.set("");
            mPopupVerCodeVM.mVerifyCodeOrderErrorIsVisi.set(View.INVISIBLE);
        });
        PopupDialog popupDialog = PopupManager.createPopupDialog(mContext, popupItem);
        popupDialog.setClippingEnabled(false);
        // With a fragment, the pop-up is anchored on the fragment's view and nothing is shown if
        // that view is gone; without one, it is shown on the decor view unless the activity is
        // finishing.
        if (null != mFragment) {
            if (null != mFragment.getView()) {
                popupDialog.showAtLocation(mFragment.getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            if (!mActivity.isFinishing()) {
                popupDialog.showAtLocation(mActivity.getWindow().getDecorView(),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

}
