/*
 * Backs the rider's personal center screen with observable fields that its layout binds to.
 * getBindData fetches the profile, then fills the tab titles, the today and month score cards and
 * the head image. It hides the partner entry for non-partners, caches the profile as JSON in
 * shared preferences, and keeps the partner rank for later navigation. onCreate listens on the
 * event bus so another screen can replace the head image URL. initData must run first, because it
 * creates the observables these callbacks write to.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.display.DisplayUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.math.CalculateUtil;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.personal.PersonalCenterModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.other.RiderScoreBean;
import net.selnolin.speedservice.ui.model.entry.response.PersonCenterBean;
import net.selnolin.speedservice.ui.view.activity.personal.FundsManagerActivity;
import net.selnolin.speedservice.ui.view.activity.personal.MyMerchantActivity;
import net.selnolin.speedservice.ui.view.activity.personal.RiderOrderListActivity;
import net.selnolin.speedservice.ui.view.activity.personal.RiderPartnerActivity;
import net.selnolin.speedservice.ui.view.activity.personal.RiderPersonalInfoActivity;
import net.selnolin.speedservice.ui.view.activity.personal.SettingActivity;

public class PersonalCenterVM extends BaseViewModel {
    /**
     * The layout binds to these public observables, so they change in place rather than being
     * replaced.
     */
    public ObservableList<String> mTabTitles;
    public ObservableList<RiderScoreBean> mRiderScoreList;

    public ObservableField<String> mPersonalCenterHeadUrl;
    /**
     * Holds the whole profile for the screen to bind, set last in each successful load.
     */
    public ObservableField<PersonCenterBean> mPersonCenterHander;
    public ObservableInt mIsPartnerVisi;
    /**
     * Filled from the profile on success and passed to the partner screen; it stays 0 until a load
     * succeeds.
     */
    private int partnerRank;

    private PersonalCenterModel mPersonalCenterModel;

    public PersonalCenterVM(Context context, BaseActivity activty) {
        super(context,activty);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RxBus rxBus = RxBus.getInstance();
        // The subscription is stored under this view model as its key, and bus errors are only
        // printed.
        rxBus.addSubscription(this, rxBus.doSubscribe(RxBusMsgEvent.class, rxBusMsgEvent -> {
            int sendCode = rxBusMsgEvent.getSendCode();
            String tag = rxBusMsgEvent.getTag();
            LOG.d(TAG, "onCreate: sendCode==" + sendCode + "==tag==" + tag);
            // Only tag "riderPersonCenterHeadTag" with send code 301 changes anything; the payload
            // must be a String or the cast fails.
            if(TextUtils.equals(tag, "riderPersonCenterHeadTag")){
                if(sendCode == 301){
                    mPersonalCenterHeadUrl.set((String) rxBusMsgEvent.getData());
                }
            }
        }, throwable -> ThrowableExtension.printStackTrace(throwable)));

    }
    @Override
    public void initModel() {
        mPersonalCenterModel = new PersonalCenterModel(mContext);
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        //获取个人中心信息
        mPersonalCenterModel.getRiderPersonalCenter(mActivty,new ProgressBarHttpRequstListener<BaseResponse<PersonCenterBean>>(mContext,"","正在加载个人信息...") {
            @Override
            public void onRequestSuccess(BaseResponse<PersonCenterBean> personCenterBeanBaseResponse) {
                // Titles are appended, not replaced, so each successful call adds the full set
                // again.
                mTabTitles.addAll(mPersonalCenterModel.getTabTitles(mContext));

                PersonCenterBean personCenterBean = personCenterBeanBaseResponse.getData();

                // Only a value of 0 hides the partner entry; nothing here makes it visible again.
                if(personCenterBean.getIs_partners() == 0){
                    //不显示合伙人页面
                    mIsPartnerVisi.set(View.GONE);
                }

                partnerRank = personCenterBean.getPartner_rank();

                // The profile is saved under "riderPersonCenterInfo" as JSON, so other code can
                // read it back without a request.
                SharedPreferencesHelper.getInstanse().setParam("riderPersonCenterInfo",new Gson().toJson(personCenterBean));

                RiderScoreBean riderScoreToday = new RiderScoreBean();
                String todayOrderNum = personCenterBean.getToday_order_num();
                String todayOrderAccount = personCenterBean.getToday_rider_amount();
                String todayOrderDistance = personCenterBean.getToday_distance();

                // Today's order count is shown as received; only the amount and distance are
                // rounded to two decimals with the "#0.00" pattern.
                riderScoreToday.setOrder_num(getTextStyle(todayOrderNum,"单"));
                riderScoreToday.setRider_amount(getTextStyle(CalculateUtil.formatDataStr(Double.parseDouble(todayOrderAccount), "#0.00"),"元"));
                riderScoreToday.setDistance(getTextStyle(CalculateUtil.formatDataStr(Double.parseDouble(todayOrderDistance), "#0.00"),"km"));

                RiderScoreBean riderScoreMonth = new RiderScoreBean();
                // Month figures are the month value plus today's. For example, month "10" and
                // today "3" give "13" orders, and an amount of 12.5 plus 0.3 gives "12.80". Every
                // one of these strings must parse as a number or the callback throws.
                String monthOrderNum = String.valueOf(Integer.parseInt(personCenterBean.getMonth_order_num()) + Integer.parseInt(todayOrderNum));
                String monthOrderAccount = CalculateUtil.formatDataStr(Double.parseDouble(personCenterBean.getMonth_rider_amount()) + Double.parseDouble(todayOrderAccount), "#0.00");
                String monthOrderDistance = CalculateUtil.formatDataStr(Double.parseDouble(personCenterBean.getMonth_distance()) + Double.parseDouble(todayOrderDistance), "#0.00");

                riderScoreMonth.setOrder_num(getTextStyle(monthOrderNum,"单"));
                riderScoreMonth.setRider_amount(getTextStyle(monthOrderAccount,"元"));
                riderScoreMonth.setDistance(getTextStyle(monthOrderDistance,"km"));

                // Today's card is added before the month card, so index 0 is today and index 1 is
                // the month.
                mRiderScoreList.add(riderScoreToday);
                mRiderScoreList.add(riderScoreMonth);

                mPersonalCenterHeadUrl.set(personCenterBean.getRid_head());
                mPersonCenterHander.set(personCenterBean);
            }
        });
    }

    /**
     * Builds "value + unit" text with the value bold and the unit at 16sp. For "12.80" and "元",
     * bold covers indices 0 to 5 and the size span covers 5 to 6.
     */
    private SpannableString getTextStyle(String valueStr,String unit){

        String valueStrTmp = valueStr + unit;
        int cueLen = valueStr.length();

        SpannableString span = new SpannableString(valueStrTmp);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, cueLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2pxTypedValue(mContext,16)), cueLen, cueLen + unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    @Override
    protected void initData() {
        super.initData();

        mTabTitles = new ObservableArrayList<>();
        mRiderScoreList = new ObservableArrayList<>();
        mPersonalCenterHeadUrl = new ObservableField<>();
        mPersonCenterHander = new ObservableField<>();
        // The partner entry starts visible and is hidden only after a profile with no partner
        // status arrives.
        mIsPartnerVisi = new ObservableInt(View.VISIBLE);
    }

    public void toFundsManager(){
        UIHelper.showActivity(mContext, FundsManagerActivity.class);
    }

    public void toRiderPersonInfo(){
        UIHelper.showActivity(mContext, RiderPersonalInfoActivity.class);
    }

    /**
     * The activity is closed after the base handling, so the back action leaves this screen.
     */
    @Override public void back() {
        super.back();
        mActivty.finish();
    }

    public void toSetting(){
        UIHelper.showActivity(mContext, SettingActivity.class);
    }

    public void toRiderOrderList(){
        UIHelper.showActivity(mContext, RiderOrderListActivity.class);
    }

    public void toRiderMyMerchantList(){
        UIHelper.showActivity(mContext, MyMerchantActivity.class);
    }

    /**
     * Passes the rank from the last successful load under "riderPartnerRank"; before any load
     * succeeds it is 0.
     */
    public void toRiderPartnerList(){
        Map<String,Object> parmaMap = new HashMap<>();
        parmaMap.put("riderPartnerRank",partnerRank);
        UIHelper.showActivity(mContext, RiderPartnerActivity.class, parmaMap);
    }
}
