/*
 * Acts as the binding presenter for a photo popup: dismissing closes the popup through
 * PopupManager's static call, while the take-photo and select-picture handlers only write a debug
 * log.
 */
package net.selnolin.speedservice.ui.presenter;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.popupwindow.PopupManager;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;

public class CameraPresenter implements IBindingPresenter {

    private static final String TAG = "CameraPresenter";

    public void onPopupDismiss() {
        PopupManager.dismissPopupDialog();
    }

    // 拍照
    public void onPopupTakePhoto() {
        LOG.d(TAG, "onPopupTakePhoto: ");
    }

    // 选择图片
    public void onPopupSelectPic() {
        LOG.d(TAG, "onPopupSelectPic: ");
    }
}
