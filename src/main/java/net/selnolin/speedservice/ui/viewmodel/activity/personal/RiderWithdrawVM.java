/*
 * Backs the withdrawal screen. getBindData loads the available balance into
 * mRiderForWithdrawMoney, and a TextWatcher keeps the typed amount within limits while it is
 * typed. withdrawMoney sends the request. mWithdrawMoneyShake and mWithdrawMoneyHandle are
 * counters that start at -1 and are raised by one to signal an event, so each event sets a new
 * value.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.math.CalculateUtil;
import net.selnolin.mobile.lib_common.moreclick.MoreClickUtil;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.personal.FundsManagerModel;
import net.selnolin.speedservice.ui.model.data.personal.RiderWithdrawModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.RiderRemainMoney;
import net.selnolin.speedservice.ui.view.activity.personal.FundsManagerActivity;

/**
 * 骑士:提现
 */

public class RiderWithdrawVM extends BaseViewModel {

    /**
     * Available balance, shown as "0.00" until the server answers.
     */
    public ObservableField<String> mRiderForWithdrawMoney;
    public ObservableInt mWithdrawMoneyShake;//触发输入框抖动
    public ObservableInt mWithdrawMoneyHandle;//处理提现金额
    private FundsManagerModel mFundsManagerModel;
    public ObservableField<String> mRiderWithdrawMoney;//提现金额
    private RiderWithdrawModel mRiderWithdrawModel;

    public RiderWithdrawVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        mFundsManagerModel = new FundsManagerModel(mContext);
        mRiderWithdrawModel = new RiderWithdrawModel(mContext);
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        mFundsManagerModel.getRiderRemainMoney(mActivty, new ProgressBarHttpRequstListener<BaseResponse<RiderRemainMoney>>(mContext, "", "正在获取可提现余额...") {
            @Override
            public void onRequestSuccess(BaseResponse<RiderRemainMoney> riderRemainMoneyBaseResponse) {
                // Replaces the default "0.00" with the balance the server returns.
                mRiderForWithdrawMoney.set(riderRemainMoneyBaseResponse.getData().getMoney());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mRiderForWithdrawMoney = new ObservableField<>("0.00");
        mRiderWithdrawMoney = new ObservableField<>();
        mWithdrawMoneyShake = new ObservableInt(-1);
        mWithdrawMoneyHandle = new ObservableInt(-1);
    }

    /**
     * 返回上级页面
     */
    @Override
    public void back() {
        super.back();
        mActivty.finish();
    }

    /**
     * 全部提款
     */
    public void allWithdrawMoney() {
        // Copies the loaded balance as the amount to withdraw.
        mRiderWithdrawMoney.set(mRiderForWithdrawMoney.get());
    }

    public final TextWatcher mWithdrawMoneyListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            LOG.d(TAG, "beforeTextChanged: ss==" + s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            LOG.d(TAG, "onTextChanged: ss==" + s);

        }

        @Override
        public void afterTextChanged(Editable s) {
            LOG.d(TAG, "afterTextChanged: s===" + s);
            String contentStr = s.toString();
            int len = contentStr.length();

            // The three spellings of 10000 are kept as typed, because that is the highest allowed
            // amount.
            if (TextUtils.equals(contentStr, "10000.00") || TextUtils.equals(contentStr, "10000.0") || TextUtils.equals(contentStr, "10000")) {
                //最高金额，保持不变
            } else if ((len > 7 && contentStr.indexOf(".") > 0) || (contentStr.indexOf(".") < 0 && len > 4)) {
                ToastUtils.showShortToast("提现金额最高为10000.00元");
                contentStr = contentStr.substring(0, contentStr.length() - 1);
            } else if (len > 0 && !CalculateUtil.isNumber(contentStr)) {
                contentStr = contentStr.substring(0, contentStr.length() - 1);
                ToastUtils.showShortToast("小数点不能超过两位...");
            }
            // The text is written back even when it did not change. Raising the handle counter
            // then signals that the amount was processed, for example so the cursor can be moved
            // with handleWithMoney.
            mRiderWithdrawMoney.set(contentStr);
            mWithdrawMoneyHandle.set(mWithdrawMoneyHandle.get() + 1);
        }
    };

    /**
     * 提现
     */
    public void withdrawMoney() {
        final String withdrawMoney = mRiderWithdrawMoney.get();
        // An empty amount is reset to "" and the shake counter is raised, so the input can react.
        // No request is sent.
        if (TextUtils.isEmpty(withdrawMoney)) {
            ToastUtils.showShortToast("提现金额不能为空！！！");
            mRiderWithdrawMoney.set("");
            mWithdrawMoneyShake.set(mWithdrawMoneyShake.get() + 1);
        } else if (MoreClickUtil.isFastClick(500)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("money", withdrawMoney);
            paramMap.put("desc", "骑士提现");
            mRiderWithdrawModel.riderWithdraw(mActivty, paramMap, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在提现...") {
                @Override
                public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    ToastUtils.showShortToast("提现成功");
                    // After a success or an error, the screen opens FundsManagerActivity and
                    // closes itself.
                    UIHelper.showActivity(mContext, FundsManagerActivity.class);
                    mActivty.finish();
                }

                @Override
                public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    super.onRequestError(emptyBeanBaseResponse);
                    UIHelper.showActivity(mContext, FundsManagerActivity.class);
                    mActivty.finish();
                }
            });
        }
    }

    /**
     * 处理提现金额
     *
     * @param editText
     */
    public void handleWithMoney(EditText editText) {
        // Puts the cursor after the last character of the current amount. The amount must not be
        // null.
        editText.setSelection(mRiderWithdrawMoney.get().length());
    }
}
