/*
 * Fetches a location-page URL from the view model and shows it in a WebView with JavaScript on and
 * caching off. Links inside the page that use http or https stay in the same WebView. Other
 * schemes are sent to an outside app through ACTION_VIEW. Until the view model reports success,
 * nothing is loaded.
 */
package net.selnolin.speedservice.ui.view.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderLocationDetailBinding;
import net.selnolin.speedservice.listener.network.BaseHttpRequestListener;
import net.selnolin.speedservice.ui.viewmodel.activity.home.RiderLocationDetailVM;

public class RiderLocationDetailActivity extends BaseActivity {

    private RiderLocationDetailVM mRiderLocationDetailVM;
    private ActivityRiderLocationDetailBinding mActivityRiderLocationDetailBinding;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // The base class's binding is cast to this screen's generated type, which ties it to
        // activity_rider_location_detail.
        mActivityRiderLocationDetailBinding = (ActivityRiderLocationDetailBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderLocationDetailVM = new RiderLocationDetailVM(mContext, mActivity);
        return mRiderLocationDetailVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_location_detail;
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    protected void initView() {
        // Only the success callback is overridden. Any other outcome leaves the WebView empty.
        mRiderLocationDetailVM.getBindData(new BaseHttpRequestListener<String>() {
            @Override
            public void onRequestSuccess(String url) {
                mActivityRiderLocationDetailBinding.idWvLocatDetail.loadUrl(url);
                // This client only decides how links followed from the page are handled. It is set
                // after the first loadUrl call.
                mActivityRiderLocationDetailBinding.idWvLocatDetail.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        LOG.e(TAG, "shouldOverrideUrlLoading: " + "url==" + url);
                        // If parsing the URI or starting the activity throws, for example when no
                        // installed app handles the scheme, false is returned so the WebView
                        // handles the URL itself.
                        try {
                            // Non-web schemes are handed to an external app
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                                return true;
                            }
                        } catch (Exception e) {
                            return false;
                        }
                        // An http or https link is loaded into this same WebView. Returning true
                        // tells the WebView the navigation is already handled.
                        view.loadUrl(url);
                        return true;
                    }
                });
                WebSettings webSettings = mActivityRiderLocationDetailBinding.idWvLocatDetail.getSettings();
                // JavaScript is on so scripts in the loaded page can run.
                webSettings.setJavaScriptEnabled(true);
                // The page is always fetched from the network so the rider location is current.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // A plain WebChromeClient is attached with default behaviour.
                mActivityRiderLocationDetailBinding.idWvLocatDetail.setWebChromeClient(new WebChromeClient());
            }
        });
    }


}
