/*
 * Drives the fourth registration step: it collects name, sex, rider type, city, contact address
 * and two identity photos, then submits them with the saved phone number and the password passed
 * in from the third step. initData creates the observable fields and looks up the activity's
 * RegisterVM; getBindData then fills in the phone number and password, so it relies on those
 * fields already existing. The sex and type popups share one descriptor field and one
 * SelectPresenter handler, while the city popup reloads its list from the server each time it
 * opens. regNext checks the inputs in a fixed order and hands the server's outcome to
 * RegisterVM.toRegAudit.
 */
package net.selnolin.speedservice.ui.viewmodel.fragment.loginregister;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selnolin.mobile.lib_common.dialog.ProgressDialogHelper;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.model.data.loginregister.RegisterModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.other.SelectSexBean;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.OpenedSiteBean;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterActivity;
import net.selnolin.speedservice.ui.viewmodel.activity.loginregister.RegisterVM;
import net.selnolin.speedservice.ui.viewmodel.other.RiderOpenPicVM;
import net.selnolin.speedservice.utils.StringNullUtil;

/**
 * <p>
 * <p>
 * 注册用户 第四步
 * </p>
 */

public class RegisterFourthVM extends BaseViewModel {

    /**
     * Picking the pictures for both ID sides is delegated to this object; regNext reads its front
     * and reverse path fields.
     */
    private RiderOpenPicVM mRiderOpenPicVM;
    private RegisterModel mRegisterModel;
    private RegisterActivity mRegisterActivity;
    /**
     * The activity-level view model; back navigation and the final audit page both go through it.
     */
    private RegisterVM mRregisterVM;
    public ObservableField<String> mUserNameReg;     // 用户名字
    public ObservableField<String> mUserPhoneReg;    // 手机号码
    public ObservableField<String> mUserAddressReg;  // 联系地址
    /**
     * The shake and popup ints act as triggers: each request adds one, so the stored value changes
     * and bound observers are notified even on repeated clicks.
     */
    public ObservableInt mEtUserNameShake;           // 用户名字输入框晃动
    public ObservableInt mEtUserAddressShake;        // 联系地址输入框晃动
    public ObservableInt mRegUserSexPopup;           // 性别选择框弹窗
    public ObservableInt mRegUserTypePopup;          // 用户类型选择框弹窗
    public ObservableInt mRegUserCityPopup;          // 所在城市选择框弹窗
    public ObservableField<String> mRegUserSex;      // 性别
    public ObservableField<String> mRegUserType;     // 用户类型
    public ObservableField<String> mRegUserCity;     // 所在城市
    /**
     * Shared by the sex and rider-type popups; whichever popup opens last rebuilds it.
     */
    public ObservableField<SelectSexBean> mRegUserSexPopupDesc;         // 选择框描述
    public ObservableList<OpenedSiteBean> mOpenedSites;                 // 已开通的站点
    /**
     * Set only by SelectPresenter.onSelectedListener; regNext sends its site id as site_id and
     * blocks submission while it is null and the city text is non-empty.
     */
    private OpenedSiteBean mOpenedSite;                                 // 当前选择的城市

    private String mobile;                           // 手机号码
    /**
     * Filled from the fragment arguments in getBindData; stays null when no arguments were passed.
     */
    private String pwd;                              // 密码
    private ProgressDialogHelper progressDialogHelper;
    /**
     * These four labels are both the displayed option names and the values compared in
     * judegIsVisi, SelectPresenter and the part_time mapping, so they must match the popup texts
     * exactly.
     */
    private final String USER_SEX_ONE_NAME = "男";
    private final String USER_SEX_TWO_NAME = "女";
    private final String USER_TYPE_ONE_NAME = "兼职";
    private final String USER_TYPE_TWO_NAME = "专职";

    public RegisterFourthVM(Context context, BaseActivity activty, BaseFragment fragment) {
        super(context, activty, fragment);
    }

    @Override
    public void initModel() {
        // Also assigned to the inherited mModel, while this typed reference is used for the
        // register and site requests.
        mRegisterModel = new RegisterModel();
        mModel = mRegisterModel;

        // 初始化骑手身份 图片模型
        mRiderOpenPicVM = new RiderOpenPicVM(mContext, mActivty, mFragment);
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {
        // Reads the phone number stored under "userPhoneReg", the same key RegisterSecondVM reads;
        // a missing value gives an empty string.
        mobile = (String) SharedPreferencesHelper.getInstanse().getParam("userPhoneReg", "");

        // 接收密码
        Bundle bundle = mFragment.getArguments();
        // 解析bundle，取出存储的数据
        if (bundle != null) {
            // This key is written by RegisterThirdVM.regNext when it builds this step's fragment.
            pwd = bundle.getString("userPwdReg");
        }

        // mUserPhoneReg is created in initData, so this must run after initData.
        mUserPhoneReg.set(mobile);
    }

    @Override
    protected void initData() {
        super.initData();
        mUserNameReg = new ObservableField<>("");
        mUserPhoneReg = new ObservableField<>("");
        mUserAddressReg = new ObservableField<>("");
        // Triggers start at -1; the first increment makes 0, which is a change the view observes.
        mEtUserNameShake = new ObservableInt(-1);
        mEtUserAddressShake = new ObservableInt(-1);
        mRegUserSexPopup = new ObservableInt(-1);
        mRegUserTypePopup = new ObservableInt(-1);
        mRegUserCityPopup = new ObservableInt(-1);
        // The defaults preselect the first option of each popup, so the check mark is on it the
        // first time the popup opens.
        mRegUserSex = new ObservableField<>(USER_SEX_ONE_NAME);     // 默认为男
        mRegUserType = new ObservableField<>(USER_TYPE_ONE_NAME);   // 默认为兼职
        // Placeholder text; regNext treats this exact string as no city chosen.
        mRegUserCity = new ObservableField<>("请选择");
        mRegUserSexPopupDesc = new ObservableField<>();
        mOpenedSites = new ObservableArrayList<>();
        mTitle.set(mContext.getString(R.string.user_reg_info_title));
        mTitleIsVisi.set(View.VISIBLE);

        // 获取activity viewmodel
        mRegisterActivity = (RegisterActivity) mActivty;
        // Needs mActivty to be a RegisterActivity because of the cast just above; otherwise
        // initData ends with a ClassCastException.
        mRregisterVM = mRegisterActivity.getRegisterVM();

        progressDialogHelper = new ProgressDialogHelper(mContext);
    }

    @Override
    public void back() {
        super.back();

        // Runs the base back first, then lets RegisterVM handle its own navigation.
        mRregisterVM.back();
    }

    public RiderOpenPicVM getRiderOpenPicVM() {
        return mRiderOpenPicVM;
    }

    // 选择性别
    public void popupSelectSex() {
        // Example: with mRegUserSex set to "女", judegIsVisi marks the second option, so the popup
        // shows the check beside "女".
        mRegUserSexPopupDesc.set(judegIsVisi(USER_SEX_ONE_NAME, USER_SEX_TWO_NAME, "取 消", mRegUserSex.get()));

        // Bumping the counter opens the sex popup; SelectPresenter resets it to -1 once a choice
        // is made.
        mRegUserSexPopup.set(mRegUserSexPopup.get() + 1);
    }

    // 选择骑手类型
    public void popupSelectUserType() {
        // Uses the same descriptor and handler as the sex popup, filled with the two rider-type
        // labels and the current type.
        mRegUserSexPopupDesc.set(judegIsVisi(USER_TYPE_ONE_NAME, USER_TYPE_TWO_NAME, "取 消", mRegUserType.get()));

        mRegUserTypePopup.set(mRegUserTypePopup.get() + 1);
    }

    // 根据选中的值，设置选中标记是否可见
    private SelectSexBean judegIsVisi(String male, String female, String cancleNmae, String curName) {
        // Builds a two-option descriptor whose check mark follows curName: the first option is
        // visible only if curName equals male, the second only if it equals female.
        SelectSexBean selectSexBean = new SelectSexBean();
        selectSexBean.setMaleName(male);
        selectSexBean.setFemaleName(female);
        selectSexBean.setCancleName(cancleNmae);

        // "","男","女"
        if (TextUtils.equals(curName, male) && !TextUtils.equals(curName, female)) {
            selectSexBean.setMaleIsVisi(View.VISIBLE);
            selectSexBean.setFemaleIsVisi(View.INVISIBLE);
        } else if (!TextUtils.equals(curName, male) && TextUtils.equals(curName, female)) {
            selectSexBean.setMaleIsVisi(View.INVISIBLE);
            selectSexBean.setFemaleIsVisi(View.VISIBLE);
        } else {
            // Reached when curName matches neither label (for example null), or matches both when
            // the two labels are equal.
            selectSexBean.setMaleIsVisi(View.INVISIBLE);
            selectSexBean.setFemaleIsVisi(View.INVISIBLE);
        }
        return selectSexBean;
    }

    // 选择所在城市
    public void popupSelectCity() {
        // Fetches the opened sites on every call, showing a progress dialog; the popup opens only
        // after a successful response.
        mRegisterModel.getOpenedSites(mFragment, new ProgressBarHttpRequstListener<BaseResponse<List<OpenedSiteBean>>>
                (mContext, "", "正在获取已开通的站点...") {
            @Override
            public void onRequestSuccess(BaseResponse<List<OpenedSiteBean>> listBaseResponse) {

                List<OpenedSiteBean> openedSites = listBaseResponse.getData();

                for (int i = 0; i < openedSites.size(); i++) {
                    OpenedSiteBean openedSite = openedSites.get(i);

                    // Stale flags are cleared first, so only sites whose name equals the current
                    // city text end up checked.
                    openedSite.setChecked(false);

                    // 判断是否为当前选中的
                    if (TextUtils.equals(mRegUserCity.get(), openedSite.getSite_name())) {
                        openedSite.setChecked(true);
                    }

                    openedSites.set(i, openedSite);
                }

                // Replaces the previous list instead of appending to it, so opening the popup
                // again does not duplicate entries.
                if (mOpenedSites.size() > 0) {
                    mOpenedSites.clear();
                }

                mOpenedSites.addAll(openedSites);

                // Bumped after the list is filled, so the popup opens with the current data.
                mRegUserCityPopup.set(mRegUserCityPopup.get() + 1);

            }
        });
    }

    // 选择身份证正面
    public void selectPicFront() {
        // Both picture pickers live in RiderOpenPicVM, which also holds the resulting paths.
        mRiderOpenPicVM.selectPicFront();
    }

    // 选择身份证反面
    public void selectPicReverse() {
        mRiderOpenPicVM.selectPicReverse();
    }

    // 点击下一步
    public void regNext() {

        String userName = mUserNameReg.get();

        // Each failed check ends regNext early, in the order name, city, address, front picture,
        // reverse picture, so only the first problem is reported.
        if (StringNullUtil.checkStringEmpty(userName, mContext.getString(R.string.user_reg_user_name_empty))) {
            mEtUserNameShake.set(mEtUserNameShake.get() + 1);
            return;
        }

        // 检查城市
        String userCity = mRegUserCity.get();
        // Blocks while the placeholder is shown or no site object was picked; an empty city text
        // skips this check.
        if (!TextUtils.isEmpty(userCity) && (TextUtils.equals("请选择", userCity) || mOpenedSite == null)) {
            ToastUtils.showShortToast("请选择当前区域...");
            return;
        }

        // 检查联系地址
        String address = mUserAddressReg.get();
        if (StringNullUtil.checkStringEmpty(address, mContext.getString(R.string.user_reg_user_address_empty))) {
            mEtUserAddressShake.set(mEtUserAddressShake.get() + 1);
            return;
        }

        // 检查正面图片
        String frontPicPath = mRiderOpenPicVM.mFrontPicPath.get();
        if (StringNullUtil.checkStringEmpty(frontPicPath, "请先选择身份证正面...")) {
            return;
        }

        // 检查反面图片
        String reversePicPath = mRiderOpenPicVM.mReversePicPath.get();
        if (StringNullUtil.checkStringEmpty(reversePicPath, "请先选择身份证反面...")) {
            return;
        }

        Map<String, Object> reqParamMap = new HashMap<>();
        reqParamMap.put("nickname", userName);
        reqParamMap.put("mobile", mobile);
        // Sex is sent as the displayed label text, not as a code.
        reqParamMap.put("sex", mRegUserSex.get());
        reqParamMap.put("rid_ididimg", frontPicPath);
        reqParamMap.put("rid_idimgback", reversePicPath);
        reqParamMap.put("site_id", mOpenedSite.getSite_id());
        reqParamMap.put("rid_address", address);
        // Maps the rider type to part_time: USER_TYPE_ONE_NAME gives "1", and anything else, such
        // as USER_TYPE_TWO_NAME, gives "0".
        String type = "0";
        if (TextUtils.equals(USER_TYPE_ONE_NAME, mRegUserType.get())) {
            type = "1";
        }
        LOG.i(TAG, "regNext: type==" + type);
        reqParamMap.put("part_time", type);
        // pwd comes from the fragment arguments and is null if none were passed.
        reqParamMap.put("password", pwd);

        // 请求注册
        mRegisterModel.regUserInfo(mFragment, reqParamMap, new ProgressBarHttpRequstListener<BaseResponse<EmptyBean>>
                (mContext, "", "正在注册用户...") {
            // On success the audit page is opened with status 1 and no message.
            @Override
            public void onRequestSuccess(BaseResponse<EmptyBean> emptyBeanBaseResponse) {

                // 进入注册审核页面
                mRregisterVM.toRegAudit(1, "");
            }

            @Override
            public void onRequestError(BaseResponse<EmptyBean> emptyBeanBaseResponse) {
                // Codes "1002" and "1003" both go to the audit page, with status 0 and with status
                // -1 plus the server message; any other code falls back to the listener's default
                // error handling.
                switch (emptyBeanBaseResponse.getCode()) {
                    case "1002":
                        mRregisterVM.toRegAudit(0, "");
                        break;
                    case "1003":
                        // 进入注册失败页面
                        mRregisterVM.toRegAudit(-1, emptyBeanBaseResponse.getMsg());
                        break;
                    default:
                        super.onRequestError(emptyBeanBaseResponse);
                        break;
                }
            }
        });


    }

    @Override
    public IBindingPresenter getBindingPresenter() {
        // Returns a new SelectPresenter on each call; every instance writes to the same fields of
        // this view model.
        return new SelectPresenter();
    }

    // 性别选择框的监听
    public class SelectPresenter implements IBindingPresenter {

        // 选择框点击事件
        public void onPopupClickMale(String selectName) {

            // 骑手类型或性别
            if (TextUtils.equals(USER_TYPE_ONE_NAME, selectName) || TextUtils.equals(USER_TYPE_TWO_NAME, selectName)) {
                // Type labels are tested before sex labels; any other text, such as the cancel
                // label "取 消", changes nothing.
                mRegUserTypePopup.set(-1);
                mRegUserType.set(selectName);
            } else if (TextUtils.equals(USER_SEX_ONE_NAME, selectName) || TextUtils.equals(USER_SEX_TWO_NAME,
                    selectName)) {
                mRegUserSex.set(selectName);
                // Resetting to -1 means the next popupSelectSex raises the value to 0, which is
                // still a change the view observes.
                mRegUserSexPopup.set(-1);
            }
        }

        public void onPopupDismiss() {
            PopupManager.dismissPopupDialog();
        }

        // 获取选择的城市
        public void onSelectedListener(OpenedSiteBean openedSite, int position) {
            // Keeps the whole site so regNext can send its site_id; the name shown in mRegUserCity
            // alone is not sent.
            mOpenedSite = openedSite;
            mRegUserCity.set(openedSite.getSite_name());
            mRegUserCityPopup.set(-1);
        }

    }
}
