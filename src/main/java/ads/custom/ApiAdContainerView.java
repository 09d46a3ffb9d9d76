/*
 * Shows an ApiAd inside a full-size ApiAdWebView child. When an ad is requested, the base class
 * marks it ready and notifies listeners. The web view is then initialised and loads the ad's URL
 * in a posted step. Redirect URLs reported through onAdUrlLoaded load in the same web view. In
 * initView the view registers CustomAdManager as an event listener.
 */
package ads.custom;

import ads.CustomAdManager;
import ads.ApiAdWebView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import api.models.ApiAd;

public class ApiAdContainerView extends BaseAdView<ApiAd> {
    private ApiAdWebView webView;

    public ApiAdContainerView(Context context) {
        super(context);
    }

    private void loadAd(ApiAd ad) {
        webView.initialise(ad);
        webView.loadURL();
    }

    @Override
    protected void initView() {
        webView = new ApiAdWebView(getContext(), this);
        addView(webView, new RelativeLayout.LayoutParams(-1, -1));
        addListener(CustomAdManager.getInstance());
    }

    @Override
    public void reset() {
        super.reset();
        webView.reset();
    }

    @Override
    public void onAdRequested(ApiAd ad, long adShownMillis) {
        super.onAdRequested(ad, adShownMillis);
        // The post queues the web view load on the view's message queue, so it runs after the base
        // class has notified listeners.
        post(() -> loadAd(ad));
    }

    @Override
    public void onAdUrlLoaded(ApiAd ad, String url, long ts) {
        // The redirect is loaded before the base class reports the URL as opened internally.
        webView.loadRedirectURL(url);
        super.onAdUrlLoaded(ad, url, ts);
    }

    public ApiAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isAdInvalid() {
        // The ad counts as invalid when it is not marked ready or the web view holds no valid ad.
        // BaseAdView's timeout checks this.
        return !isAdReady() || !webView.isValidAdFilled();
    }
}
