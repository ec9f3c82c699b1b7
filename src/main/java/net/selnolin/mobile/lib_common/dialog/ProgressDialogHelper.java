/*
 * Wraps a single ProgressDialog that is created lazily on the first show; later shows only update
 * the title and message, while isShowing and dismiss work even if the dialog was never created.
 */
package net.selnolin.mobile.lib_common.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框，首次 show 时创建
 */
public class ProgressDialogHelper {

    private final Context mContext;
    private ProgressDialog mProgressDialog;

    /**
     * The context is used only when show first builds the dialog, so it must be one that can host
     * a dialog window, such as an Activity.
     */
    public ProgressDialogHelper(Context context) {
        mContext = context;
    }

    public void show(String title, String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            // Set only once, when the dialog is created; touches outside the dialog never close
            // it.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public boolean isShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
