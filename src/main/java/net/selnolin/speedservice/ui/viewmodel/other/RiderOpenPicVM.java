/*
 * Tracks which ID photo (front or reverse) and which source (camera or album) the user picked,
 * using two counters whose parity carries the choice. setPicPopupType changes the counter on every
 * click, even when the same option is chosen twice, so bound observers always fire.
 * SelectPresenter, handed out by getBindingPresenter, drives the source-choice popup's buttons.
 * getQiNiuToken fetches an image token through RiderOpenPicModel and passes it to the caller's
 * listener.
 */
package net.selnolin.speedservice.ui.viewmodel.other;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.network.ProgressBarHttpRequstListener;
import net.selnolin.speedservice.listener.other.IOnPicResultListener;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.model.data.other.RiderOpenPicModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.other.QiNiuTolenBean;

public class RiderOpenPicVM extends BaseViewModel {

    public ObservableField<String> mFrontPicPath;
    public ObservableField<String> mReversePicPath;
    /**
     * Stays at -1 until the first click; after that, an even value means front and an odd value
     * means reverse.
     */
    public ObservableInt mRiderOpenPicPopup;
    /**
     * Same scheme for the picture source: even for taking a photo, odd for the album.
     */
    public ObservableInt mRiderOpenPic;
    private RiderOpenPicModel mRiderOpenPicModel;

    public RiderOpenPicVM(Context context, BaseActivity activty, BaseFragment fragment) {
        super(context, activty, fragment);
    }

    @Override
    public void initModel() {
        mRiderOpenPicModel = new RiderOpenPicModel(mContext);
    }

    @Override
    public void getBindData(IHttpRequestListener httpRequstListener) {

    }

    @Override
    public IBindingPresenter getBindingPresenter() {
        // Each call returns a new presenter; as an inner class it reads and changes this view
        // model's counters directly.
        return new RiderOpenPicVM.SelectPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mRiderOpenPicPopup = new ObservableInt(-1);
        mRiderOpenPic = new ObservableInt(-1);
        mFrontPicPath = new ObservableField<>();
        mReversePicPath = new ObservableField<>();
    }

    public class SelectPresenter implements IBindingPresenter {
        // 关闭弹窗
        public void onPopupDismiss() {
            // Closes the popup through the shared PopupManager rather than through any field of
            // this class.
            PopupManager.dismissPopupDialog();
        }

        /**
         * 拍照
         */
        public void onPopupTakePhoto() {
            setPicPopupType(0, 0, mRiderOpenPic);
        }

        /**
         * 从相册选取图片
         */
        public void onPopupSelectPic() {
            setPicPopupType(1, 1, mRiderOpenPic);
        }

    }

    /**
     * 选择正面照片
     */
    public void selectPicFront() {
        setPicPopupType(0, 0, mRiderOpenPicPopup);
    }

    /**
     * 选择反面照片
     */
    public void selectPicReverse() {
        setPicPopupType(1, 1, mRiderOpenPicPopup);
    }

    /**
     * 设置点击的类型
     *
     * @param defValue
     * @param intervalValue
     * @param regObleInt
     */
    private void setPicPopupType(int defValue, int intervalValue, ObservableInt regObleInt) {
        // The first click sets defValue; later clicks always change the value and leave its parity
        // equal to intervalValue. Same parity adds 2, otherwise 1 is added. Example: -1 and
        // reverse gives 1; reverse again gives 3; then front sees 3%2=1≠0 and gives 4. Values
        // below -1 are left unchanged.
        int value = regObleInt.get();
        if (value == -1) {
            regObleInt.set(defValue);
        } else if (value >= 0) {
            if (value % 2 == intervalValue) {
                regObleInt.set(regObleInt.get() + 2);
            } else {
                regObleInt.set(regObleInt.get() + 1);
            }
        }
    }

    /**
     * 获取七牛token
     *
     * @param listener
     */
    public void getQiNiuToken(final IOnPicResultListener listener) {
        // The fragment is preferred as the request host; with neither a fragment nor an activity
        // nothing is sent and the listener is never called.
        if (mFragment != null) {
            mRiderOpenPicModel.getQiniuToken(mFragment, new ProgressBarHttpRequstListener<BaseResponse<QiNiuTolenBean>>(mContext, "", "正在处理图片...") {
                @Override
                public void onRequestSuccess(BaseResponse<QiNiuTolenBean> qiNiuTolenBeanBaseResponse) {
                    if (listener != null) {
                        // The listener hears only about success; failures are left to the base
                        // progress listener's error handling.
                        listener.onPicResult(qiNiuTolenBeanBaseResponse.getData().getImgtoken());
                    }
                }
            });
        } else if (mActivty != null) {
            mRiderOpenPicModel.getQiniuToken(mActivty,new ProgressBarHttpRequstListener<BaseResponse<QiNiuTolenBean>>(mContext,"","正在处理图片...") {
                @Override
                public void onRequestSuccess(BaseResponse<QiNiuTolenBean> qiNiuTolenBeanBaseResponse) {
                    if (listener != null) {
                        listener.onPicResult(qiNiuTolenBeanBaseResponse.getData().getImgtoken());
                    }
                }
            });
        }
    }

}
