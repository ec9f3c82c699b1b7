/*
 * Builds one PopupDialog at a time from the settings in a PopupItem and keeps it in a static
 * field, so dismissPopupDialog and isPopupShowing act on the dialog created last. Each new
 * creation first dismisses a dialog that is still showing. The returned dialog is configured but
 * not shown, so the caller must show it.
 */
package net.selnolin.mobile.lib_common.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * @Package: net.selnolin.mobile.lib_common.popupwindow
 */
public class PopupManager {
    private static final String TAG = "PopupManager";
    /**
     * 自定义 PopupDialog
     */
    private static PopupDialog popupDialog = null;


    /**
     * @param popupItem 传入实体
     * @return PopupDialog
     */
    @SuppressLint("WrongConstant")
    public static PopupDialog createPopupDialog(Context ctx, PopupItem popupItem) {
        // Closes a dialog that is still showing before the field is overwritten.
        dismissPopupDialog();

        View popupView;// 当前inflate的view（组件）

        // A custom view takes precedence over the layout id. Inflating with a null parent means
        // the layout_ attributes on the root are not applied.
        if (popupItem.getCustomView() == null) {

            LayoutInflater inflater = LayoutInflater.from(ctx);
            popupView = inflater.inflate(popupItem.getContentViewId(), null);
        } else {
            popupView = popupItem.getCustomView();
        }

        // An alpha of 0.0 counts as unset, and the view keeps its own alpha.
        if (0.0f != popupItem.getBgAlpha()) {
            popupView.setAlpha(popupItem.getBgAlpha());
        }

        //把这个View给PopUpWindow，再进行参数的设置就OK了
        popupDialog = new PopupDialog(popupView, popupItem.getvWidth(), popupItem.getvHeight());
        //设置背景
        popupDialog.setBackgroundDrawable(popupItem.getBgDrawable());
        //设置弹出窗体动画效果
        popupDialog.setAnimationStyle(popupItem.getAnimStyle());
        //设置 是否可点击
        popupDialog.setTouchable(popupItem.isClickable());

        Log.i(TAG, "是否可以点击外部消失====" + popupItem.isOutsideCancel());
        popupDialog.setOutsideTouchable(popupItem.isOutsideCancel());//点击窗体外部 popwindow 消失
        popupDialog.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        /*解决弹窗口被输入弹窗遮挡的问题*/
        popupDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Both the touch interceptor and the touch listener come from the item and may be null.
        popupDialog.setTouchInterceptor(popupItem.getTouchInterceptor());
        popupView.setOnTouchListener(popupItem.getTouchListener());
        //设置可以获取焦点 ，否则无法点击 ,设置了 这个属性后，在点击窗体外部 popwindow 消失
        popupDialog.setFocusable(popupItem.isFouse());
        popupDialog.setOnDismissListener(popupItem.getDismissListener());

        popupDialog.update();
        return popupDialog;
    }

    /**
     * 关闭dialog
     */
    public static void dismissPopupDialog() {
        // A dialog that exists but is no longer showing stays in the field.
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
            popupDialog = null;
        }
    }

    /**
     * 是否有popuwindow在显示
     *
     * @return true 正在显示  false 未显示或资源为空
     */
    public static boolean isPopupShowing() {
        // After an outside touch dismisses the window, the field still holds it, and isShowing()
        // then returns false.
        return popupDialog != null && popupDialog.isShowing();
    }
}
