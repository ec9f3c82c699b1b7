/*
 * Builds the dispatch web page URL for an order from the launching intent's shop address and order
 * id. It hands that URL to the listener as the success result; no network request is made here.
 */
package net.selnolin.speedservice.ui.viewmodel.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.http.base.URLConstants;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;

public class RiderLocationDetailVM extends BaseViewModel {

    public RiderLocationDetailVM(Context mContext, BaseActivity mActivity) {
        super(mContext, mActivity);
    }

    @Override
    public void initModel() {

    }

    @Override
    public void getBindData(final IHttpRequestListener listener) {
        // Without an intent, or with a null listener, nothing is reported.
        Intent intent = mActivty.getIntent();
        if (intent != null) {
            String addr = Uri.encode(intent.getStringExtra("shopAddr"));
            int orderId = intent.getIntExtra("orderId", -1);
            // shopAddr is URL-encoded before concatenation. A missing extra becomes the text "null",
            // and a missing orderId becomes -1.
            String url = URLConstants.BASE_URL + "/rider/diaodu.html?addr=" + addr + "&order_id=" + orderId;
            LOG.e(TAG, "onCreate: url===" + url);
            if (listener != null) {
                // The finished URL is delivered through onRequestSuccess, as if it were a fetched
                // result.
                listener.onRequestSuccess(url);
            }
        }
    }
}
