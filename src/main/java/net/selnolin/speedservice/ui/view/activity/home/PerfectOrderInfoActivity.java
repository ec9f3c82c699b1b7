/*
 * Binds PerfectOrderInfoVM to the order-details layout and loads the cached order when the view is
 * set up. initView installs the toolbar and title, then watches mEtPhoneShake and
 * mEtAddressDetailShake and runs handleEtEmpty on the phone or address field whenever either takes
 * a value other than -1. When the address search returns with request code 100, RESULT_OK and a
 * PoiItem, the item goes to getOrderMoney.
 */
package net.selnolin.speedservice.ui.view.activity.home;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableInt;

import com.amap.api.services.core.PoiItem;

import net.selnolin.speedservice.Constants;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityPerfectOrderInfoBinding;
import net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM;

/**
 * 完善订单信息：选择配送地址后计算配送费，提交成功后VM以RESULT_OK关闭页面
 */
public class PerfectOrderInfoActivity extends BaseActivity {

    /**
     * 与PerfectOrderInfoVM.getUserMapAddress打开地址搜索页时的请求码一致
     */
    private static final int REQUEST_CODE_MAP_SEARCH = 100;

    /**
     * Assigned in initView by casting the base class's binding; null before that.
     */
    private ActivityPerfectOrderInfoBinding mActivityPerfectOrderInfoBinding;
    /**
     * Created in initCurrentViewModel; initView dereferences it, so it must already be set by
     * then.
     */
    private PerfectOrderInfoVM mPerfectOrderInfoVM;

    @Override
    protected BaseViewModel initCurrentViewModel() {
        // mContext and mActivity are inherited from BaseActivity.
        mPerfectOrderInfoVM = new PerfectOrderInfoVM(mContext, mActivity);
        return mPerfectOrderInfoVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_perfect_order_info;
    }

    @Override
    public int getVariableId() {
        return 19;
    }

    @Override
    protected void initView() {
        mActivityPerfectOrderInfoBinding = (ActivityPerfectOrderInfoBinding) binding;
        resetToolbar(mActivityPerfectOrderInfoBinding.idCommonTitle);
        mPerfectOrderInfoVM.handleCommonTitle("完善订单信息");
        // 读取缓存的订单
        mPerfectOrderInfoVM.getBindData(null);
        // Fires on every change of the observable. A value of -1 is skipped, and any other value
        // makes handleEtEmpty act on the phone input.
        mPerfectOrderInfoVM.mEtPhoneShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableInt) observable).get() != -1) {
                    handleEtEmpty(mActivityPerfectOrderInfoBinding.idEtUserPhone);
                }
            }
        });
        // Same rule for the address detail input: any value other than -1 triggers handleEtEmpty
        // on that field.
        mPerfectOrderInfoVM.mEtAddressDetailShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableInt) observable).get() != -1) {
                    handleEtEmpty(mActivityPerfectOrderInfoBinding.idEtUserAddress);
                }
            }
        });
    }

    /**
     * 地址搜索页返回选中的PoiItem，据此获取配送距离和费用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled search or a null intent each leaves the fee
        // untouched.
        if (requestCode == REQUEST_CODE_MAP_SEARCH && resultCode == RESULT_OK && data != null) {
            PoiItem poiItem = data.getParcelableExtra(Constants.MAP_SEARCH_INFO);
            // getParcelableExtra returns null when the extra is absent, so a result without
            // MAP_SEARCH_INFO is ignored.
            if (poiItem != null) {
                mPerfectOrderInfoVM.getOrderMoney(poiItem);
            }
        }
    }
}
