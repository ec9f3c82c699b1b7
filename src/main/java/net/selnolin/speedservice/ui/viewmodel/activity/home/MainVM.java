/*
 * Drives the home screen: three order tab fragments, a rider work-state switch and an update
 * prompt. initData checks the server version and restores the saved work state, starting or
 * stopping AMapLocationService and deleting the tag through TagAliasOperatorHelper to match.
 * getBindData then fills the tab titles from MainModel, which initModel must already have created.
 * Changing the radio selection sends the new state to the server and, only on success, updates the
 * observables, SharedPreferences and the location service. mVersionDialog and mRiderWorkStatePopup
 * act as counters whose changes tell the view to show a dialog or popup.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import net.selnolin.mobile.lib_common.activity.UIHelper;
import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.mobile.lib_common.system.SystemUtil;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.BaseHttpRequestListener;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.receiver.TagAliasOperatorHelper;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.model.data.home.MainModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.UpdateVersionBean;
import net.selnolin.speedservice.ui.view.activity.personal.PersonalCenterActivity;
import net.selnolin.speedservice.ui.view.activity.ridermsg.RiderMessageListActivity;
import net.selnolin.speedservice.ui.view.fragment.home.ForPickupFragment;
import net.selnolin.speedservice.ui.view.fragment.home.ForShippingFragment;
import net.selnolin.speedservice.ui.view.fragment.home.GrabOrdersFragment;

public class MainVM extends BaseViewModel{

    public ObservableList<String> mTabTitleList;
    /**
     * These values are saved under "riderWorkState" and sent to the server as strings.
     */
    public static final int RIDER_WORKING = 1;
    public static final int RIDER_LEAVE = 2;
    public static final int RIDER_WORK_REST = 0;
    /**
     * Starts at -1 and is incremented to ask the view for the state popup.
     */
    public ObservableInt mRiderWorkStatePopup;
    public ObservableInt mRiderWorkState;
    public ObservableField<String> mRiderWorkStateDesc;

    private MainModel mMainModel;
    /**
     * Taken from the launching intent; 100 when the extra is missing, 0 when there is no intent.
     */
    private int refreshType;
    /**
     * -1 means no prompt; each version mismatch increments it.
     */
    public ObservableInt mVersionDialog;
    public ObservableField<UpdateVersionBean> mUpdateVersionBean;

    public MainVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        mMainModel = new MainModel(mContext);
        // Also stored in mModel so the base class holds the same instance.
        mModel = mMainModel;
    }
    @Override
    protected void initData() {
        super.initData();

        mVersionDialog = new ObservableInt(-1);
        mUpdateVersionBean = new ObservableField<>();
        new MainModel().getUpdateVersion(mActivty,
                new BaseHttpRequestListener<BaseResponse<UpdateVersionBean>>() {

            @Override
            public void onRequestSuccess(BaseResponse<UpdateVersionBean> updateVersionBeanBaseResponse) {
                // Null data or a failing version lookup throws inside the try and only prints the
                // stack trace.
                UpdateVersionBean updateVersionBean = updateVersionBeanBaseResponse.getData();
                try {
                    // Any difference, not only a newer server version, triggers the prompt; for
                    // example, server "1.2.0" against installed "1.3.0" still prompts.
                    if(!TextUtils.equals(updateVersionBean.getVersion(), SystemUtil.getVersionName(mContext))){
                        mUpdateVersionBean.set(updateVersionBean);
                        // Going from -1 to 0, and higher on later mismatches, changes the value so
                        // observers are notified.
                        mVersionDialog.set(mVersionDialog.get()+1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestError(BaseResponse<UpdateVersionBean> updateVersionBeanBaseResponse) {
                super.onRequestError(updateVersionBeanBaseResponse);
                mVersionDialog.set(-1);
                LOG.e(TAG, "onRequestError: 版本更新内容获取异常" );
            }
        });
        mTabTitleList = new ObservableArrayList<>();

        mRiderWorkStatePopup = new ObservableInt(-1);
        // Defaults to RIDER_WORK_REST when nothing was saved; the cast matches the int written by
        // setParam in the state listener.
        int workState = (int) SharedPreferencesHelper.getInstanse()
                .getParam("riderWorkState", RIDER_WORK_REST);
        mRiderWorkState = new ObservableInt(workState);

        String workStataDesc = "休息中";
        // In working state the location service is started on every init, so tracking resumes
        // after a restart.
        if(workState==RIDER_WORKING){
            workStataDesc = "接单中";
            startAMapService();
        }else{
            // Rest and leave both delete the tag, but only leave stops the location service.
            TagAliasOperatorHelper.getInstance().deleteTag(mContext);
            if(workState==RIDER_LEAVE){
                workStataDesc = "请假中";
                Intent intentAMap = new Intent(mContext, AMapLocationService.class);
                mContext.stopService(intentAMap);
            }
        }

        mRiderWorkStateDesc = new ObservableField<>(workStataDesc);
    }

    /**
     * Creates new fragments on each call, in the order grab, pickup, shipping.
     */
    public List<BaseFragment> getContentList() {
        List<BaseFragment> contents = new ArrayList<>();
        contents.add(new GrabOrdersFragment());
        contents.add(new ForPickupFragment());
        contents.add(new ForShippingFragment());
        return contents;
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {

        Intent intent = mActivty.getIntent();
        if(intent!=null){
            refreshType = intent.getIntExtra("refreshOrderListType",100);
        }

        // addAll appends, so calling this twice repeats the titles.
        mTabTitleList.addAll(mMainModel.getTabTitles(mContext));
    }

    public int getRefreshType() {
        return refreshType;
    }

    public RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // An unrecognised id keeps RIDER_WORK_REST with an empty description.
            int state = RIDER_WORK_REST;
            String stateDesc = "";
            switch (checkedId){
                case R.id.id_rb_rdier_state_leave:
                    state = RIDER_LEAVE;
                    stateDesc = "请假中";
                    break;
                case R.id.id_rb_rdier_state_rest:
                    state = RIDER_WORK_REST;
                    stateDesc = "休息中";
                    break;
                case R.id.id_rb_rdier_state_working:
                    state = RIDER_WORKING;
                    stateDesc = "接单中";
                    break;
            }
            final int finalState = state;
            final String finalStateDesc = stateDesc;
            // Sends the state as "0", "1" or "2"; nothing local changes until the server confirms.
            mMainModel.setRiderState(mActivty,String.valueOf(state),
                    new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext
                    ,"","更新骑士状态...") {
                @Override
                public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    mRiderWorkState.set(finalState);
                    mRiderWorkStateDesc.set(finalStateDesc);

                    PopupManager.dismissPopupDialog();

                    // Persisted so initData restores this state on the next launch.
                    SharedPreferencesHelper.getInstanse().setParam("riderWorkState", finalState);
                    // Same branching as in initData: working starts the service, the others delete
                    // the tag, and leave also stops the service.
                    if(finalState==RIDER_WORKING && TextUtils.equals("接单中", finalStateDesc)){
                        startAMapService();
                    }else{
                        TagAliasOperatorHelper.getInstance().deleteTag(mContext);
                        if(finalState==RIDER_LEAVE){
                            Intent intentAMap = new Intent(mContext, AMapLocationService.class);
                            mContext.stopService(intentAMap);
                        }
                    }
                }

                @Override
                public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    super.onRequestError(emptyBeanBaseResponse);
                    // On error the popup closes while the saved state and observables keep the old
                    // values.
                    PopupManager.dismissPopupDialog();
                }
            });
        }
    };

    public void showRiderState(){
        // Incrementing changes the value so the view is notified and shows the popup.
        mRiderWorkStatePopup.set(mRiderWorkStatePopup.get() + 1);
    }

    private void startAMapService() {
        Intent intentAMap = new Intent(mContext, AMapLocationService.class);
        mContext.startService(intentAMap);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; only the result code is checked.
        if(resultCode==Activity.RESULT_OK){
            //刷新“已取件”列表
            RxBus.getInstance().post(new RxBusMsgEvent<>(null, "shippingOrder", 2));
        }
    }

    public void toPersonCenter() {
        UIHelper.showActivity(mContext, PersonalCenterActivity.class, true);
    }

    public void toRiderMsgList() {
        UIHelper.showActivity(mContext, RiderMessageListActivity.class, true);
    }
}
