/*
 * Provides a template for order-list screens. Subclasses supply the toolbar binding, the title,
 * the order-list binding and a RiderOrderPersonPart, and initView wires all of them to one shared
 * BaseOrderListVM. It also adds a date selector to the toolbar. Changing mSelectDateDialog to a
 * value other than -1 opens a year-month TimePickerDialog, and changing it to -1 closes the
 * dialog. A picked month goes back to the view model as a yyyy-MM string. Subclasses must assign
 * mBaseOrderListVM before initView runs.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.view.LayoutInflater;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import net.selnolin.mobile.lib_common.date.DateUtil;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.databinding.ToolbarItemSelectDateBinding;
import net.selnolin.speedservice.ui.view.part.RiderOrderPersonPart;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.BaseOrderListVM;

public abstract class BaseOrderListActivity extends BaseActivity {

    /**
     * Used without a null check in initView, so a subclass has to assign it beforehand, for
     * example in initCurrentViewModel.
     */
    protected BaseOrderListVM mBaseOrderListVM;
    /**
     * Created on the first open request and reused for later opens.
     */
    protected TimePickerDialog mTimePickerDialog;

    @Override
    protected void initView() {
        CommonToolbarBinding toolbarBinding = subGetCommonToolbarBinding();
        resetToolbar(toolbarBinding);
        mBaseOrderListVM.handleCommonTitle(subGetTitle());
        // Inflating against the toolbar with attachToParent false gives the view toolbar layout
        // params. The view is then attached explicitly with addView below.
        ToolbarItemSelectDateBinding toolbarItemSelectDateBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.toolbar_item_select_date,
                toolbarBinding.idTlCommon,
                false);
        toolbarItemSelectDateBinding.setBaseOrderListVM(mBaseOrderListVM);
        toolbarBinding.idTlCommon.addView(toolbarItemSelectDateBinding.getRoot());
        CommonOrderListBinding commonOrderListBinding = subGetCommonOrderListBinding();
        RiderOrderPersonPart mCommonOrderPart = subGetRiderPersonPart();
        // The part receives the view model before onCreateView binds it to the list layout.
        mCommonOrderPart.setCommonOrder(mBaseOrderListVM);
        mCommonOrderPart.onCreateView(commonOrderListBinding);

        mBaseOrderListVM.mSelectDateDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A change such as -1 to 1 opens the picker, and a change back to -1 closes it.
                if (((ObservableInt) observable).get() != -1) {
                    if (mTimePickerDialog == null) {
                        // The picker only offers year and month. The callback converts the chosen
                        // milliseconds into a yyyy-MM string before passing it to onDateCallBack.
                        mTimePickerDialog = new TimePickerDialog.Builder()
                                .setCancelStringId("取消")
                                .setSureStringId("确定")
                                .setTitleStringId("选择日期")
                                .setYearText("年")
                                .setMonthText("月")
                                .setType(Type.YEAR_MONTH)
                                .setThemeColor(getResources().getColor(R.color.common_color))
                                .setCallBack((timePickerView, millseconds) -> mBaseOrderListVM.onDateCallBack(DateUtil.longToDateStringNo1000(millseconds, "yyyy-MM"))).build();
                    }
                    // Back presses cannot close the dialog. It closes through its own buttons or
                    // when the view model resets the flag to -1.
                    mTimePickerDialog.setCancelable(false);
                    mTimePickerDialog.show(mActivity.getSupportFragmentManager(), "年_月");
                } else {
                    mTimePickerDialog.dismiss();
                }
            }
        });
    }

    /**
     * Called once per initView. The returned part is bound to mBaseOrderListVM and to the
     * order-list layout.
     */
    protected abstract RiderOrderPersonPart subGetRiderPersonPart();

    protected abstract String subGetTitle();

    protected abstract CommonToolbarBinding subGetCommonToolbarBinding();

    protected abstract CommonOrderListBinding subGetCommonOrderListBinding();

}
