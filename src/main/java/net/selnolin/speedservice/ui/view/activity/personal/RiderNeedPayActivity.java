/*
 * Shows the fee payment screen and opens a payment popup when the view model asks for it. initView
 * sets up the toolbar and title, asks RiderNeedPayVM for its data, and then listens to the integer
 * mRiderNeedPayPopup. Every change first dismisses whatever PopupManager is showing, and any value
 * other than -1 then opens a new popup built by showRiderWXPay. The popup layout is bound to the
 * same view model, so its state comes from the same place as the screen's.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import net.selnolin.mobile.lib_common.popupwindow.PopupDialog;
import net.selnolin.mobile.lib_common.popupwindow.PopupItem;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderNeedPayBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.databinding.PopupRiderWxPayBinding;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderNeedPayVM;

/**
 * Description : 代缴收费
 */
public class RiderNeedPayActivity extends BaseActivity {

    private ActivityRiderNeedPayBinding mActivityRiderNeedPayBinding;

    private RiderNeedPayVM mRiderNeedPayVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);

        // Typed view of the inherited binding; initView reads its toolbar, so this must run first.
        mActivityRiderNeedPayBinding = (ActivityRiderNeedPayBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderNeedPayVM = new RiderNeedPayVM(mContext, mActivity);
        return mRiderNeedPayVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_need_pay;
    }

    @Override
    public int getVariableId() {
        return 31;
    }

    @Override
    protected void initView() {
        CommonToolbarBinding commonToolbarBinding = mActivityRiderNeedPayBinding.idTlCommon;
        resetToolbar(commonToolbarBinding);

        mRiderNeedPayVM.handleCommonTitle("代缴收费");
        mRiderNeedPayVM.getBindData(null);


        // ObservableInt notifies only when its value actually changes, so setting the same value
        // twice in a row does not reopen the popup.
        mRiderNeedPayVM.mRiderNeedPayPopup.addOnPropertyChangedCallback(new
                                                                                Observable.OnPropertyChangedCallback() {
                                                                                    @Override
                                                                                    public void
                                                                                    onPropertyChanged
                                                                                            (Observable
                                                                                                     observable,
                                                                                             int propertyId) {
                                                                                        int defaultMessage =
                                                                                                ((ObservableInt) observable).get();
                                                                                        // Dismissing comes first and -1 stops there, so -1
                                                                                        // works as the close signal. For a balance of
                                                                                        // "12.50" the popup text becomes "账户余额：￥ 12.50"; a
                                                                                        // null balance gives text ending in "null".
                                                                                        PopupManager.dismissPopupDialog();

                                                                                        /* 仅仅支持微信支付 */
                                                                                        if (defaultMessage != -1) { // 微信
                                                                                            showRiderWXPay("账户余额：￥ " +
                                                                                                    mRiderNeedPayVM.mRiderRemainMoney.get());
                                                                                        }
                                                                                    }
                                                                                });
    }


    /**
     * 显示微信支付框
     *
     * @param money 金额
     */
    private void showRiderWXPay(String money) {
        // Inflated without a parent, because the popup window hosts the view. The layout gets both
        // the view model and the formatted balance string.
        PopupRiderWxPayBinding mPopupRiderWxPayBinding = DataBindingUtil
                .inflate(LayoutInflater.from(mContext), R.layout.popup_rider_wx_pay,
                        null, false);
        mPopupRiderWxPayBinding.setRiderNeedPayVM(mRiderNeedPayVM);
        mPopupRiderWxPayBinding.setRiderRemainMoney(money);
        View popview = mPopupRiderWxPayBinding.getRoot();

        PopupItem popupItem = new PopupItem();

        // The content fills the full width and height over the transparent_50 background and is
        // focusable. A tap outside does not dismiss it.
        popupItem.setBgDrawable(new ColorDrawable(mContext.getResources().getColor(R.color
                .transparent_50)));
        popupItem.setFouse(true);
        popupItem.setClickable(true);
        popupItem.setOutsideCancel(false);
        popupItem.setvWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupItem.setvHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupItem.setCustomView(popview); // 添加view 到弹出框


        PopupDialog pop = PopupManager.createPopupDialog(mContext, popupItem);
        pop.setClippingEnabled(false);

        // Showing a window over a finishing activity can fail with a bad-token error, so the popup
        // is skipped then. Otherwise it is anchored to the decor view at bottom center with no
        // offset.
        if (!mActivity.isFinishing()) {
            pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
