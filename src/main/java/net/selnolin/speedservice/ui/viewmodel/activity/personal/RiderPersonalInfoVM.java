/*
 * Backs the rider's profile screen. getBindData fills the observable fields from the profile JSON
 * cached in shared preferences under "riderPersonCenterInfo", and it needs the fields that
 * initData creates. The head image is picked through RiderOpenPicVM, which initModel creates, and
 * saveUserInfo uploads the picked path. After a successful upload, the cached profile is rewritten
 * and the new path is posted on RxBus.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.personal;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.google.gson.Gson;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.ui.model.data.personal.RiderPersonalInfoModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.PersonCenterBean;
import net.selnolin.speedservice.ui.viewmodel.other.RiderOpenPicVM;
import net.selnolin.speedservice.utils.StringNullUtil;

/**
 * 骑士:个人设置VM
 */

public class RiderPersonalInfoVM extends BaseViewModel {

    public ObservableField<String> mRiderHead;//个人头像
    public ObservableField<String> mRiderNickName;//个人昵称
    public ObservableField<String> mRiderMobile;//手机号码
    public ObservableField<String> mRiderSexName;//性别名称
    private RiderPersonalInfoModel mRiderPersonalInfoModel;

    public RiderOpenPicVM getRiderOpenPicVM() {
        return mRiderOpenPicVM;
    }

    private RiderOpenPicVM mRiderOpenPicVM;

    private PersonCenterBean mPersonCenterBean;

    public RiderPersonalInfoVM(Context context, BaseActivity activty) {
        super(context, activty);
    }

    @Override
    public void initModel() {
        mRiderPersonalInfoModel = new RiderPersonalInfoModel(mContext);
        mRiderOpenPicVM = new RiderOpenPicVM(mContext, mActivty, null);
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        // The cache key read here is the same one that saveUserInfo writes back. When it is empty,
        // the fields keep their null values and mPersonCenterBean is not set.
        String personInfo = (String) SharedPreferencesHelper.getInstanse().getParam("riderPersonCenterInfo", "");
        if (!TextUtils.isEmpty(personInfo)) {
            mPersonCenterBean = new Gson().fromJson(personInfo, PersonCenterBean.class);
            mRiderHead.set(mPersonCenterBean.getRid_head());//个人头像
            mRiderNickName.set(mPersonCenterBean.getRid_nickname());//个人昵称
            mRiderMobile.set(mPersonCenterBean.getMobile());
            // The sex label is set to a fixed value, not read from the profile. Only the radio
            // group listener changes it afterwards.
            mRiderSexName.set("男");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mRiderHead = new ObservableField<>();
        mRiderNickName = new ObservableField<>();
        mRiderMobile = new ObservableField<>();
        mRiderSexName = new ObservableField<>();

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
     * 上传头像
     */
    public void uploadHead() {
        mRiderOpenPicVM.selectPicFront();
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo() {
        // The path comes from the picker view model's field, which selectPicFront fills after the
        // user picks an image.
        final String frontPicPath = mRiderOpenPicVM.mFrontPicPath.get();
        // The upload is sent only when checkStringEmpty returns false for the path, and the helper
        // is given the message asking for a head image first.
        if (!StringNullUtil.checkStringEmpty(frontPicPath, "请先上传头像...")) {
            mRiderPersonalInfoModel.updateHeadImg(mActivty, frontPicPath, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>(mContext, "", "正在更新信息...") {
                @Override
                public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                    // The cached bean is updated first, then the new path is posted with tag
                    // "riderPersonCenterHeadTag" and code 301. Last, the JSON is stored again, so
                    // the next getBindData shows the new head.
                    mPersonCenterBean.setRid_head(frontPicPath);
                    //更新头像
                    RxBus.getInstance().post(new RxBusMsgEvent<String>(frontPicPath, "riderPersonCenterHeadTag", 301));
                    SharedPreferencesHelper.getInstanse().setParam("riderPersonCenterInfo", new Gson().toJson(mPersonCenterBean));
                }
            });

        }
    }

    //选择性别
    public RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = (group, checkedId) -> {
        // Only the local label changes. The chosen sex is not sent in saveUserInfo.
        switch (checkedId) {
            case R.id.id_rb_rider_sex_female:
                mRiderSexName.set("女");
                break;
            case R.id.id_rb_rider_sex_male:
                mRiderSexName.set("男");
                break;
        }
    };
}
