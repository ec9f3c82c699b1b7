/*
 * Fourth registration step: collects the rider's name, address, sex, type and city, plus a front
 * and a reverse picture. initCurrentViewModel stores the binding, applies the same device-specific
 * fitsSystemWindows switch as the other steps and creates a RegisterFourthVM. initView then styles
 * the bars, requests camera, location and storage permissions, and subscribes to the view model's
 * ObservableInt fields. These fields act as signals: -1 closes a popup or does nothing, and other
 * values open a popup or flag an empty field. Picture picking is delegated to a RiderOpenPicPart
 * whose callback loads the chosen image, and onActivityResult forwards results to that part.
 */
package net.selnolin.speedservice.ui.view.fragment.loginregister;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocationClientOption;

import java.util.List;

import net.selnolin.mobile.lib_common.device.DeviceUtil;
import net.selnolin.mobile.lib_common.image.GlideHelper;
import net.selnolin.mobile.lib_common.popupwindow.PopupDialog;
import net.selnolin.mobile.lib_common.popupwindow.PopupItem;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.mobile.lib_common.statusbar.StatusBarHelper;
import net.selnolin.mobile.lib_common.widget.view.RoundImageView;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.adapter.BaseRVAdapter;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.FragmentRegisterFourthBinding;
import net.selnolin.speedservice.databinding.PopupRegisterSelectCityBinding;
import net.selnolin.speedservice.databinding.PopupRegisterSelectSexBinding;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;
import net.selnolin.speedservice.ui.model.entry.other.SelectSexBean;
import net.selnolin.speedservice.ui.model.entry.response.OpenedSiteBean;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterActivity;
import net.selnolin.speedservice.ui.view.part.RiderOpenPicPart;
import net.selnolin.speedservice.ui.viewmodel.fragment.loginregister.RegisterFourthVM;
import net.selnolin.speedservice.ui.viewmodel.other.AMapLocationVM;

/**
 * 上传信息(注册第四步)
 */
public class RegisterFourthFragment extends BaseFragment {
    private FragmentRegisterFourthBinding mFragmentRegisterFourthBinding;
    private RegisterFourthVM mRegisterFourthVM;
    private RiderOpenPicPart mRiderOpenPicPart;
    private RegisterActivity mRegisterActivity;


    @Override
    protected BaseViewModel initCurrentViewModel() {
        mFragmentRegisterFourthBinding = (FragmentRegisterFourthBinding) binding;

        // Brand "A" and model "B" give "A B"; only an exact match turns off fitsSystemWindows on
        // the toolbar.
        String phoneBrandDesc = Build.BRAND + " " + DeviceUtil.getDeviceModel();
        if (TextUtils.equals(phoneBrandDesc, "Meizu 16 X")) {
            fitsSystemWindow = false;
            mFragmentRegisterFourthBinding.idITlFourth.idTlCommon.setFitsSystemWindows(fitsSystemWindow);
        }


        return new RegisterFourthVM(mContext, mActivity, mFragment);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_fourth;
    }

    @Override
    protected void initView() {
        int systemWindowColor = mContext.getResources().getColor(R.color.white);
        StatusBarHelper.setStatusBarColor(mActivity, systemWindowColor);

        // The host must be a RegisterActivity or this cast throws ClassCastException; the field is
        // used later to build the location view model for the city popup.
        mRegisterActivity = (RegisterActivity) mActivity;

        // Without fitsSystemWindows the toolbar gets no system inset, so top padding equal to the
        // status bar height keeps it from sitting under the bar.
        if (!fitsSystemWindow) {
            int barHeight = StatusBarHelper.getBarHeight(mContext, 0);
            mFragmentRegisterFourthBinding.idITlFourth.idTlCommon.setPadding(0, barHeight, 0, 0);
        }

        mFragmentRegisterFourthBinding.idITlFourth.idTlCommon.setBackgroundColor(systemWindowColor);

        mRegisterFourthVM = (RegisterFourthVM) mVM;
        mRegisterFourthVM.getBindData(null);

        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        checkPermission(permissions);

        // Each of these fields uses -1 as "no request", and a change to any other value hands the
        // matching EditText to the activity's handleEtEmpty. ObservableInt notifies only on an
        // actual change, so setting the same value twice fires only once.
        mRegisterFourthVM.mEtUserNameShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int value = ((ObservableInt) sender).get();
                if (value != -1) {
                    mActivity.handleEtEmpty(mFragmentRegisterFourthBinding.idEtUserName);
                }
            }
        });

        mRegisterFourthVM.mEtUserAddressShake.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int value = ((ObservableInt) sender).get();
                if (value != -1) {
                    mActivity.handleEtEmpty(mFragmentRegisterFourthBinding.idEtUserAddress);
                }
            }
        });

        // Both the sex signal and the type signal route to showPopup, which fills the
        // sex-selection layout from mRegUserSexPopupDesc in either case.
        mRegisterFourthVM.mRegUserSexPopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showPopup((ObservableInt) sender);
            }
        });

        mRegisterFourthVM.mRegUserTypePopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showPopup((ObservableInt) sender);
            }
        });

        mRegisterFourthVM.mRegUserCityPopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any open popup is dismissed first. A value other than -1 then opens the city
                // grid built from the model's current mOpenedSites list, so a repeated signal
                // replaces the popup instead of stacking a second one.
                int value = ((ObservableInt) sender).get();
                PopupManager.dismissPopupDialog();
                if (value != -1) {
                    showSelectCityPopup(mRegisterFourthVM.mOpenedSites);
                }
            }
        });

        // The picture part takes its view model from RegisterFourthVM rather than creating its
        // own.
        mRiderOpenPicPart = new RiderOpenPicPart(mContext, mActivity, mFragment);
        mRiderOpenPicPart.setRiderOpenPicVM(mRegisterFourthVM.getRiderOpenPicVM());

        // Only RESULT_OK with non-null data is handled, and every other result is ignored. The
        // data carries a picType flag and a relative picPath.
        mRiderOpenPicPart.setIPicActivityResult((requestCode, resultCode, data) -> {
            RegisterActivity mActivity = (RegisterActivity) this.mActivity;
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        RoundImageView riv = mFragmentRegisterFourthBinding.idRivFrontReg;
                        Boolean picType = (Boolean) data.get("picType");
                        // picPath is appended to a fixed URL prefix to form the full image
                        // address.
                        String picPath = "https://media.example/" + data.get("picPath");
                        // true keeps the front image view and false switches to the reverse one;
                        // the image is then loaded into whichever view was chosen.
                        if (!picType) {
                            riv = mFragmentRegisterFourthBinding.idRivReverseReg;
                        }
                        GlideHelper.loadImgUrl(mContext, picPath, riv, R.mipmap.nopic);
                    }
                    break;
                default:
                    break;
            }
        });
        // Inflated with no parent view. The part is kept in a field so that onActivityResult can
        // reach it.
        mRiderOpenPicPart.onCreateView(R.layout.popup_select_pic, null);
    }

    /**
     * Serves both the sex and the type signals. Because the dismiss comes first, a -1 value only
     * closes the current popup, while any other value replaces it with a new sex-selection popup
     * bound to the bean that mRegUserSexPopupDesc holds at that moment.
     */
    private void showPopup(ObservableInt sender) {
        int value = sender.get();
        PopupManager.dismissPopupDialog();
        if (value != -1) {
            showSelectSexPopup(mRegisterFourthVM.mRegUserSexPopupDesc.get());
        }
    }


    /**
     * 显示性别选择的 popup
     *
     * @param selectSexBean 选择性别实例
     */

    private void showSelectSexPopup(SelectSexBean selectSexBean) {
        // Inflated detached, with a null parent and no attach, because the view goes into a
        // PopupDialog and not into this fragment's layout. The cast requires getBindingPresenter
        // to return a RegisterFourthVM.SelectPresenter.
        PopupRegisterSelectSexBinding popupRegSelectSexBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_register_select_sex, null, false);
        popupRegSelectSexBinding.setSelectPresenter((RegisterFourthVM.SelectPresenter) mRegisterFourthVM.getBindingPresenter());
        popupRegSelectSexBinding.setSelectSexBean(selectSexBean);
        View popupView = popupRegSelectSexBinding.getRoot();
        showCommonPopup(popupView);
    }


    /**
     * 显示城市选择的 popup
     *
     * @param openedSiteList 城市列表
     */
    private void showSelectCityPopup(List<OpenedSiteBean> openedSiteList) {
        // Uses the same detached inflate and presenter cast as the sex popup; the same presenter
        // is also given to the city grid items below.
        PopupRegisterSelectCityBinding popupRegisterSelectCityBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_register_select_city, null, false);
        popupRegisterSelectCityBinding.setSelectPresenter((RegisterFourthVM.SelectPresenter) mRegisterFourthVM.getBindingPresenter());

        // A new location view model is created for each popup and set to locate only once. It is
        // destroyed when the popup is dismissed.
        AMapLocationVM mLocationVM = new AMapLocationVM(mContext, mRegisterActivity);
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setOnceLocation(true);
        mLocationVM.resetOption(aMapLocationClientOption);
        mLocationVM.startLocation();
        // The binding first gets whatever bean the model holds now. The callback below replaces it
        // on the first update and stops locating, so the popup shows that first result.
        popupRegisterSelectCityBinding.setLocationBean(mLocationVM.mLoactionBean.get());
        popupRegisterSelectCityBinding.setLocationVM(mLocationVM);
        mLocationVM.mLoactionBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AMapLocationBean locationBean = ((ObservableField<AMapLocationBean>) sender).get();
                popupRegisterSelectCityBinding.setLocationBean(locationBean);
                mLocationVM.stopLocation();
            }
        });

        // Four columns, so for example 10 opened sites fill rows of 4, 4 and 2.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 4);
        popupRegisterSelectCityBinding.idRvOpenedCity.setLayoutManager(mGridLayoutManager);


        // Each item is bound from recycler_item_opened_city with the view model's presenter, so
        // the city items and the popup's own controls share one presenter.
        BaseRVAdapter mOpenedCityAdapter = new BaseRVAdapter<OpenedSiteBean>(mContext, openedSiteList, R.layout.recycler_item_opened_city) {
            @Override
            protected IBindingPresenter setItemPresenter() {
                return mRegisterFourthVM.getBindingPresenter();
            }
        };


        popupRegisterSelectCityBinding.idRvOpenedCity.setAdapter(mOpenedCityAdapter);

        View popupView = popupRegisterSelectCityBinding.getRoot();
        // Releasing the location view model on dismiss ties its lifetime to this popup.
        showCommonPopup(popupView).setOnDismissListener(() -> mLocationVM.onDestroy());
    }

    /**
     * Builds a full-screen popup, MATCH_PARENT in both directions, that does not close on an
     * outside touch. Integer.MIN_VALUE is 0x80000000, which read as ARGB is black at alpha 0x80, a
     * roughly half-transparent backdrop. The dialog is shown at the bottom centre of the
     * fragment's view only when that view exists, and it is returned in either case so callers can
     * attach a dismiss listener.
     */
    private PopupDialog showCommonPopup(View popupView) {
        PopupItem popupItem = new PopupItem();
        popupItem.setBgDrawable(new ColorDrawable(Integer.MIN_VALUE));
        popupItem.setOutsideCancel(false);
        popupItem.setvWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupItem.setvHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupItem.setCustomView(popupView);
        popupItem.setClickable(true);

        PopupDialog popupDialog = PopupManager.createPopupDialog(mContext, popupItem);
        popupDialog.setClippingEnabled(false);
        if (mFragment.getView() != null) {
            popupDialog.showAtLocation(mFragment.getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        return popupDialog;
    }


    @Override
    public int getVariableId() {
        return 25;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRiderOpenPicPart.onActivityResult(requestCode, resultCode, data);
    }
}
