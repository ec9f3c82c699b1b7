/*
 * Adds a progress dialog to the base listener. The dialog is built from the given context, shown
 * with the stored title and message when a request starts, and dismissed on error or completion.
 */
package net.selnolin.speedservice.listener.network;

import android.content.Context;

import net.selnolin.mobile.lib_common.dialog.ProgressDialogHelper;

public abstract class ProgressBarHttpRequstListener<T> extends BaseHttpRequestListener<T> {
    protected String progressTitle;
    protected String progressMsg;
    protected ProgressDialogHelper progressDialogHelper;

    public ProgressBarHttpRequstListener(Context mContext, String title, String msg) {
        super();
        progressTitle = title;
        progressMsg = msg;
        progressDialogHelper = new ProgressDialogHelper(mContext);

    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        progressDialogHelper.show(progressTitle, progressMsg);

    }

    @Override
    public void onRequestError(T data) {
        // The dialog is dismissed before the base handling runs, so it is already gone when any
        // toast or login redirect appears.
        if (progressDialogHelper.isShowing()) {
            progressDialogHelper.dismiss();
        }
        super.onRequestError(data);
    }

    @Override
    public void onRequestCompleted() {
        super.onRequestCompleted();
        if (progressDialogHelper.isShowing()) {
            progressDialogHelper.dismiss();
        }
    }

}
