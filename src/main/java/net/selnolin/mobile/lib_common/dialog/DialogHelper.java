/*
 * Builds and immediately shows system AlertDialogs: a two-button confirm dialog, or a
 * single-button dialog whose dismiss rules are set by the caller. Each method returns the shown
 * dialog so the caller can dismiss it later.
 */
package net.selnolin.mobile.lib_common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 系统样式的提示对话框
 */
public class DialogHelper {

    /**
     * 确定 + 取消两个按钮的对话框，创建后立即显示
     */
    public static AlertDialog showDefAlertDialog(Context context, String title, String msg,
                                                 String posText, DialogInterface.OnClickListener posListener,
                                                 String negText, DialogInterface.OnClickListener negListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(posText, posListener)
                .setNegativeButton(negText, negListener)
                .create();
        // Showing needs a context that can host a window, such as an Activity; an application
        // context fails with BadTokenException. A null listener still lets the button close the
        // dialog.
        dialog.show();
        return dialog;
    }

    /**
     * 只有确定按钮的对话框（如强制更新），可设置能否返回键取消、点外部取消
     */
    public static AlertDialog showPosAlertDialog(Context context, String title, String msg,
                                                 String posText, DialogInterface.OnClickListener posListener,
                                                 boolean cancelable, boolean canceledOnTouchOutside) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(posText, posListener)
                .setCancelable(cancelable)
                .create();
        // This is set on the dialog after create, because AlertDialog.Builder has no setter for
        // it.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }
}
