/*
 * Lets the user take or pick a front or back identity photo, crop it, upload it to Qiniu storage
 * and store the returned key in the view model. A change of mRiderOpenPicPopup shows a
 * source-selection pop-up; a change of mRiderOpenPic opens the camera for even values and the
 * gallery for odd ones. The host must forward its activity results to onActivityResult, where the
 * camera and gallery results start the system crop, and the crop result fetches an upload token
 * and uploads. The parity of mRiderOpenPicPopup decides whether the photo is the front (even) or
 * the back (odd). setRiderOpenPicVM must be called before onCreateView, since initData registers
 * its callbacks only when the view model is set.
 */
package net.selnolin.speedservice.ui.view.part;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.camera.CameraHelper;
import net.selnolin.mobile.lib_common.date.DateUtil;
import net.selnolin.mobile.lib_common.date.TimeToDtamp;
import net.selnolin.mobile.lib_common.dialog.ProgressDialogHelper;
import net.selnolin.mobile.lib_common.file.FileUtil;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.popupwindow.PopupDialog;
import net.selnolin.mobile.lib_common.popupwindow.PopupItem;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.PopupSelectPicBinding;
import net.selnolin.speedservice.listener.other.IPicActivityResult;
import net.selnolin.speedservice.ui.viewmodel.other.RiderOpenPicVM;

public class RiderOpenPicPart extends BasePart {

    private PopupSelectPicBinding mPopupSelectPicBinding;

    private RiderOpenPicVM mRiderOpenPicVM;
    /**
     * The three request codes tell the results apart in onActivityResult, so the host must pass
     * requestCode on unchanged.
     */
    public final int REQUESTCODE_PIC = 1000;    //相册
    public final int REQUESTCODE_CAM = 2000;    //照相
    public final int REQUESTCODE_CUT = 3000;    //裁剪
    /**
     * Set when the camera opens and read when the camera result arrives, so both must happen on
     * the same instance.
     */
    private File mPicFile;                      //照相后的图片保存在此文件中
    // 剪切的图片
    private Uri imgCropUri;
    // 上传圖片的位图
    private Bitmap mBitmap;

    // 和外层交互的接口
    private IPicActivityResult mIPicActivityResult;
    /**
     * Created in initView and used to show upload progress.
     */
    private ProgressDialogHelper mProgressDialogHelper;

    public RiderOpenPicPart(Context context, BaseActivity baseActivity, BaseFragment baseFragment) {
        super(context, baseActivity, baseFragment);
    }

    public void setRiderOpenPicVM(RiderOpenPicVM riderOpenPicVM) {
        mRiderOpenPicVM = riderOpenPicVM;
    }

    public void setIPicActivityResult(IPicActivityResult IPicActivityResult) {
        mIPicActivityResult = IPicActivityResult;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        return null;
    }

    @Override
    public void initParam() {
        super.initParam();
        mPopupSelectPicBinding = (PopupSelectPicBinding) mViewDataBinding;
    }

    @Override
    public void initView() {
        super.initView();
        mProgressDialogHelper = new ProgressDialogHelper(mContext);
    }

    @Override
    public void initData() {
        super.initData();
        if (mRiderOpenPicVM != null) {
            // 弹出相机选择弹窗
            mRiderOpenPicVM.mRiderOpenPicPopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    int choice = ((ObservableInt) observable).get();
                    // Both parities show the same pop-up; the parity is read again in
                    // onActivityResult to tell front (even) from back (odd).
                    if (choice % 2 == 0) {
                        showSelectPicPopup();
                    } else {
                        showSelectPicPopup();
                    }

                }
            });
            // 根据具体选择的动作启动相机和相册
            mRiderOpenPicVM.mRiderOpenPic.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    int choice = ((ObservableInt) observable).get();
                    // For example, 4 opens the camera and 5 opens the gallery.
                    if (choice % 2 == 0) {
                        //相机
                        mPicFile = CameraHelper.openCamera(mActivity, REQUESTCODE_CAM);
                    } else {
                        //相册
                        CameraHelper.openPic(mActivity, REQUESTCODE_PIC);
                    }
                }
            });
        }
    }

    /**
     * 选择身份证照片来源
     */
    private void showSelectPicPopup() {
        View view = mPopupSelectPicBinding.getRoot();
        // The view model's presenter must be a SelectPresenter, or this cast throws a
        // ClassCastException.
        mPopupSelectPicBinding.setSelectPresenter((RiderOpenPicVM.SelectPresenter) mRiderOpenPicVM
                .getBindingPresenter
                        ());
        showCommonPopup(view);
    }

    private PopupDialog showCommonPopup(View customView) {
        PopupItem popupItem = new PopupItem();
        // Alpha 0x80 out of 0xFF gives about half-transparent black behind the pop-up.
        popupItem.setBgDrawable(new ColorDrawable(Color.argb(0x80, 0x00, 0x00, 0x00)));
        popupItem.setOutsideCancel(false);
        popupItem.setvWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupItem.setvHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupItem.setCustomView(customView);
        popupItem.setClickable(true);
        PopupDialog popupDialog = PopupManager.createPopupDialog(mContext, popupItem);
        popupDialog.setClippingEnabled(false);
        // With a fragment, nothing is shown if its view is gone; without one, nothing is shown
        // while the activity is finishing.
        if (null != mFragment) {
            if (null != mFragment.getView()) {
                popupDialog.showAtLocation(mFragment.getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            if (!mActivity.isFinishing()) {
                popupDialog.showAtLocation(mActivity.getWindow().getDecorView(),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
        return popupDialog;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result is used only with RESULT_OK; the gallery result is used when it
        // carries a data Uri, and the crop result when data is non-null.
        if (requestCode == REQUESTCODE_CAM && resultCode == Activity.RESULT_OK) {
            LOG.i(TAG, "onActivityResult: 相机的回调");
            // openSystemCrop returns the crop output Uri, which is kept so the crop result can
            // find the cropped image.
            imgCropUri = CameraHelper.openSystemCrop(CameraHelper.getCameraFileUri(mActivity, mPicFile),
                    REQUESTCODE_CUT,
                    mActivity);

        } else if (requestCode == REQUESTCODE_PIC) {
            if (data != null && data.getData() != null) {
                LOG.i(TAG, "onActivityResult: 相册的回调");
                imgCropUri = CameraHelper.openSystemCrop(data.getData(), REQUESTCODE_CUT, mActivity);
            }
        } else if (requestCode == REQUESTCODE_CUT) {
            if (data != null) {
                LOG.i(TAG, "onActivityResult: 裁剪的回调");
                // 判断是否是身份证反面
                boolean isFront = true;
                // Java keeps the sign of the dividend, so 3 gives 1 (back), 2 gives 0 (front), and
                // -1 gives -1, which also counts as front.
                if (mRiderOpenPicVM.mRiderOpenPicPopup.get() % 2 == 1) {
                    isFront = false;
                }
                if (imgCropUri != null) {
                    mBitmap = CameraHelper.getBitmapFromUri(imgCropUri, mActivity, null);
                }
                // The result map holds picType (true for front) and, after a successful upload,
                // picPath, the key returned by the upload.
                Map<String, Object> result = new HashMap<>();
                result.put("picType", isFront);
                // A copy the lambdas below can capture, since isFront is reassigned above.
                boolean finalIsFront = isFront;
                // The selection pop-up is closed before the upload starts.
                PopupManager.dismissPopupDialog();
                UploadManager uploadManager = new UploadManager();
                // 得到 token   然后上传图片
                mRiderOpenPicVM.getQiNiuToken(qiNiuToken -> {
                    File file = new File(FileUtil.getRealPathFromUri(mActivity, imgCropUri));
                    mProgressDialogHelper.show("", "正在上传图片...");
                    // The key is the name from getQiNiuKey plus a .png suffix.
                    String key = getQiNiuKey() + ".png";
                    // In this callback s is the uploaded key; on success the local file is
                    // deleted, the key goes into mReversePicPath or mFrontPicPath, and the host
                    // gets the crop request code, the result code and the map.
                    uploadManager.put(file.getPath(), key, qiNiuToken, (s, responseInfo, jsonObject) -> {
                        if (responseInfo.isOK()) {
                            ToastUtils.showLongToast("上传图片成功...");
                            if (file.exists()) {
                                file.delete();
                            }
                            if (!finalIsFront) {
                                LOG.i(TAG, "getUrl: reversePath==" + s);
                                mRiderOpenPicVM.mReversePicPath.set(s);
                                result.put("picPath", s);
                            } else {
                                LOG.i(TAG, "getUrl: frontPicPath==" + s);
                                mRiderOpenPicVM.mFrontPicPath.set(s);
                                result.put("picPath", s);
                            }
                            //  结果回调
                            if (mIPicActivityResult != null) {
                                mIPicActivityResult.onActivityResult(requestCode, resultCode, result);
                            }
                        } else {
                            ToastUtils.showLongToast("上传图片失败，请重新上传...");
                            LOG.e(TAG, "onPropertyChanged: 上传失败");
                        }
                        // The progress dialog is dismissed after both success and failure.
                        mProgressDialogHelper.dismiss();
                    }, null);
                });

            }
        }
    }

    /**
     * 上传图片
     *
     * @param qnToken
     */
    public void uploadPic(String qnToken) {
    }

    /**
     * 设置key的规則
     *
     * @return
     */
    private String getQiNiuKey() {
        // If parsing fails, the name stays empty and the upload key becomes just ".png".
        String mName = "";
        // Math.random is in [0, 1), so this gives a number from 1000 to 9999, always four digits.
        int random = (int) (Math.random() * 9000) + 1000;
        try {
            mName = DateUtil.getCurrentTime() + "-" + TimeToDtamp.dateToStamp(DateUtil.getCurrentTimePrecise()) +
                    random;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mName;
    }
}
