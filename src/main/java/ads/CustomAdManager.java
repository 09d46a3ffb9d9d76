/*
 * Serves ads fetched from the app's API as banner, interstitial and rewarded ads on top of
 * BaseAdController, and records their lifecycle events in an AdStatsStore. Requests made before
 * the device-ready broadcast are queued per type and replayed when it arrives. If the
 * terms-accepted broadcast flagged a possible server issue, they fail at once with NO_AD instead.
 * A fetched ApiAd goes from the API callback through the handler to updateAdByType, which pairs it
 * with the matching view and renders it once both exist. View events come back through the
 * AdEventListener methods, are tracked, and become the base class load, failure and close
 * callbacks. One shared instance is created by init and returned by getInstance.
 */
package ads;

import ads.custom.AdErrorCode;
import ads.custom.AdTimeoutException;
import ads.custom.ApiAdContainerView;
import ads.custom.BaseAdView;
import ads.custom.CustomBannerAdView;
import ads.custom.CustomFullscreenAdActivity;
import ads.custom.InterstitialAdView;
import ads.custom.InvalidAdContentException;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;

import api.ApiHandler;
import api.comms.Client;
import api.contracts.BaseResponse;
import api.contracts.ads.RetrieveAdsResponse;
import api.models.ApiAd;
import api.models.ApiAdEvent;
import api.models.ApiAdStats;
import api.models.ApiAdType;

import app.utils.NetworkUtils;
import app.utils.StateFlags;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CustomAdManager extends BaseAdController<ApiAdContainerView> implements AdEventListener<ApiAd> {

    /**
     * Set by init; getInstance returns null before that.
     */
    private static CustomAdManager instance;
    private AdLoadCallback<ApiAdContainerView> bannerCallback;
    private FullscreenAdListener interstitialCallback;
    private AdListener rewardedCallback;
    private CustomBannerAdView bannerView;
    private InterstitialAdView interstitialAd;
    private InterstitialAdView rewardedAd;
    /**
     * Handler of the banner container, captured in initView; every render is posted to it.
     */
    private WeakReference<Handler> handlerRef2;
    private final WeakReference<Context> contextRef2;
    private final WeakReference<Window> windowRef;
    /**
     * Event stats store; synced in onDeviceReady and closed in onContextDetached.
     */
    private final AdStatsStore eventTracker;
    /**
     * Types requested before the API was ready, each held at most once; every read or change
     * synchronizes on the list itself.
     */
    private final ArrayList<ApiAdType> pendingTypes = new ArrayList<>();
    /**
     * Per-type request guards: requestAds sends a request for a type only while its flag is not
     * visible.
     */
    private final StateFlags bannerLoadState = new StateFlags();
    private final StateFlags interstitialLoadState = new StateFlags();
    private final StateFlags rewardedLoadState = new StateFlags();
    /**
     * Set only by the device-ready broadcast; until then requestAds queues requests instead of
     * calling the API.
     */
    private boolean apiReady;
    /**
     * Taken from the terms-accepted broadcast extra, defaulting to false; while the API is not
     * ready, it makes requests fail immediately instead of queuing.
     */
    private boolean possibleServerError;
    /**
     * Latest ad per type, kept until the matching view exists, so the ad and the view can arrive
     * in either order.
     */
    private ApiAd bannerApiAd;
    private ApiAd interstitialApiAd;
    private ApiAd rewardedApiAd;

    private final BroadcastReceiver deviceReadyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            logDebug("onDeviceAppReadyReceived");
            // Set before the replay so the replayed requestAds calls reach the API instead of
            // queuing again.
            apiReady = true;
            onDeviceReady();
            //Resume any pending ad requests
            synchronized (pendingTypes) {
                for (ApiAdType type : new ArrayList<>(pendingTypes)) { // a copy: a request that fails at once leaves the list
                    requestAds(type);
                }
            }
        }
    };

    private final BroadcastReceiver termsAcceptedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            logDebug("onTermsAcceptedReceiver");
            possibleServerError = intent.getBooleanExtra("gr.pesvres.POSSIBLE_SERVER_ISSUE", false);
        }
    };

    /**
     * Reachable only through init. Both receivers go on the local broadcast manager and are
     * unregistered in onContextDetached.
     */
    private CustomAdManager(Activity context) {
        this.contextRef2 = new WeakReference<>(context);
        this.windowRef = new WeakReference<>(context.getWindow());
        this.eventTracker = new AdStatsStore(context);
        LocalBroadcastManager.getInstance(contextRef2.get()).registerReceiver(deviceReadyReceiver, new IntentFilter("gr.pesvres.ON_DEVICE_APP_READY_ACTION"));
        LocalBroadcastManager.getInstance(contextRef2.get()).registerReceiver(termsAcceptedReceiver, new IntentFilter("gr.pesvres.ON_TERMS_ACCEPTED_ACTION"));
    }

    /**
     * Drops events the API does not accept; the others are saved with the ad's ids and the given
     * time.
     */
    private void trackEvent(ApiAdEvent event, ApiAd apiAd, long time) {
        if (!ApiAdEvent.isEventSupported(event)) {
            logDebug("Event %s not supported from API", event.name());
            return;
        }
        ApiAdStats stats = new ApiAdStats(apiAd.getId(), apiAd.getUniqueID(), event, time);
        logDebug("Captured %s event %s", event.name(), apiAd.getType());
        eventTracker.saveOne(stats);
    }

    /**
     * Three outcomes. If the API is not ready and a server issue is suspected, a NO_AD failure is
     * posted. If it is not ready otherwise, the type is queued once. If it is ready, one API
     * request is sent per type while its flag is clear. Results are posted to the handler before
     * reaching views and callbacks.
     */
    private void requestAds(final ApiAdType type) {
        if (!apiReady) {
            logDebug("API Client not ready yet");
            if (possibleServerError) {
                // Fail the request right away instead of keeping it pending
                logDebug("Possible server error, failing custom ads");
                postToHandler(() -> notifyNoAd(type));
                return;
            }
            logDebug("Keeping ad request %s as pending", type.name());
            //API not ready let's keep it to load it as soon as it's ready
            synchronized (pendingTypes) {
                if (!pendingTypes.contains(type)) {
                    pendingTypes.add(type);
                }
            }
            return;
        }
        StateFlags stateFlags = null;
        switch (type) {
            case banner:
                stateFlags = bannerLoadState;
                break;
            case interstitial:
                stateFlags = interstitialLoadState;
                break;
            case rewarded:
                stateFlags = rewardedLoadState;
                break;
        }
        // A null flag or an already visible flag skips the request; setting it before the call
        // keeps a second requestAds of the same type from sending another.
        if (stateFlags != null && !stateFlags.isVisible()) {
            final StateFlags finalStateFlags = stateFlags;
            stateFlags.setVisible(true);
            Client.ExecutionListener<RetrieveAdsResponse> executionListener = new Client.ExecutionListener<RetrieveAdsResponse>() {
                @Override
                public void onError(BaseResponse errorResponse) {
                    AdErrorCode errorCode = AdErrorCode.API_ERROR;
                    // NO_CONNECTION only when there is no error body and no network; an error
                    // body, or a missing body with a live network, gives API_ERROR.
                    if (errorResponse == null && !NetworkUtils.isNetworkAvailable(contextRef2.get())) {
                        errorCode = AdErrorCode.NO_CONNECTION;
                    } else if (errorResponse != null) {
                        logDebug("Retrieve ads for type %s failed, reason %s", type, errorResponse.getMessage());
                    }
                    finalStateFlags.setEnabledState(false);
                    synchronized (pendingTypes) {
                        // Once any response arrives, the type is no longer pending.
                        pendingTypes.remove(type);
                    }
                    AdErrorCode finalErrorCode = errorCode;
                    postToHandler(() -> onFailed(type, finalErrorCode));
                }

                @Override
                public void onSuccess(Object sender, RetrieveAdsResponse response) {
                    finalStateFlags.setLoadingState();
                    synchronized (pendingTypes) {
                        pendingTypes.remove(type);
                    }
                    // A reply without data is reported as NO_AD, the same as a null response.
                    if (response == null || null == response.getData()) {
                        postToHandler(() -> onNoAd(type));
                    } else {
                        ApiAd apiAd = response.getData();
                        apiAd.prepare(type);
                        postToHandler(() -> onLoaded(apiAd));
                    }
                }

                private void onFailed(ApiAdType type, AdErrorCode errorCode) {
                    notifyAdFailed(type, errorCode.getCode());
                }

                private void onLoaded(ApiAd apiAd) {
                    // Routing uses the type the ad reports after prepare(type), not the requested
                    // type directly.
                    updateAdByType(apiAd, apiAd.getType());
                }

                private void onNoAd(ApiAdType type) {
                    notifyAdFailed(type, AdErrorCode.NO_AD.getCode());
                }
            };

            switch (type) {
                case banner:
                    ApiHandler.sharedInstance().retrieveBannerAd(executionListener);
                    break;
                case interstitial:
                    ApiHandler.sharedInstance().retrieveInterstitialAd(executionListener);
                    break;
                case rewarded:
                    ApiHandler.sharedInstance().retrieveRewardedAd(executionListener);
                    break;
            }
        }
    }

    /**
     * Keeps the last non-null banner view and ad, then renders only when both are present. For
     * example, an ad that arrives before the view is stored, and the later call that supplies the
     * view renders it.
     */
    private void updateBanner(CustomBannerAdView bannerAdView, ApiAd apiAd) {
        if (apiAd != null) {
            this.bannerApiAd = apiAd;
        }
        if (bannerAdView != null) {
            this.bannerView = bannerAdView;
        }
        renderWhenReady(this.bannerView, this.bannerApiAd);
    }

    /**
     * Same pairing as updateBanner, for the interstitial slot.
     */
    private void updateInterstitial(InterstitialAdView interstitialAd, ApiAd apiAd) {
        if (apiAd != null) {
            this.interstitialApiAd = apiAd;
        }
        if (interstitialAd != null) {
            this.interstitialAd = interstitialAd;
        }
        renderWhenReady(this.interstitialAd, this.interstitialApiAd);
    }

    /**
     * Same pairing as updateBanner, for the rewarded slot.
     */
    private void updateRewarded(InterstitialAdView interstitialAd, ApiAd apiAd) {
        if (apiAd != null) {
            this.rewardedApiAd = apiAd;
        }
        if (interstitialAd != null) {
            this.rewardedAd = interstitialAd;
        }
        renderWhenReady(this.rewardedAd, this.rewardedApiAd);
    }

    @Override
    protected void removeView(ApiAdContainerView oldAdView) {
        if (oldAdView != null) {
            ViewGroup adParent = (ViewGroup) oldAdView.getParent();
            if (adParent != null) {
                adParent.removeView(oldAdView);
            }
        }
    }

    /**
     * Starts an interstitial request right away, bypassing the base loadInterstitial guard;
     * setupRewarded only creates its view.
     */
    @Override
    protected void setupInterstitial(Activity activity, FullscreenAdListener adEventListener2) {
        interstitialCallback = adEventListener2;
        interstitialAd = new InterstitialAdView(activity);
        interstitialAd.setAdType(ApiAdType.interstitial);
        requestInterstitial();
    }

    @Override
    protected void setupRewarded(Activity activity, AdListener adListener) {
        rewardedCallback = adListener;
        rewardedAd = new InterstitialAdView(activity);
        rewardedAd.setAdType(ApiAdType.rewarded);
    }

    @Override
    protected void setupBanner(Context context, ApiAdContainerView adView, AdLoadCallback<ApiAdContainerView> adCallback) {
        // When called from initialize, the callback is this controller, so banner results reach
        // the base onAdLoaded and onAdFailed.
        bannerCallback = adCallback;
        showBanner(adView);
    }

    /**
     * The container must be a CustomBannerAdView, or the cast throws ClassCastException.
     */
    @Override
    protected void showBanner(ApiAdContainerView loadedAdView) {
        bannerView = (CustomBannerAdView) loadedAdView;
        requestAds(ApiAdType.banner);
    }

    /**
     * With the callbacks initialize registers, which are this controller, closing an interstitial
     * starts the next interstitial load. Closing a rewarded ad tracks a rewarded event, broadcasts
     * the reward and starts the next rewarded load.
     */
    @Override
    public void onAdClosed(ApiAd apiAd, long time) {
        trackEvent(ApiAdEvent.closed, apiAd, time);
        ApiAdType type = apiAd.getType();
        if (type == ApiAdType.interstitial) {
            if (null != interstitialCallback) {
                interstitialCallback.onAdDismissed();
            }
        } else if (type == ApiAdType.rewarded) {
            if (null != rewardedCallback) {
                trackEvent(ApiAdEvent.rewarded, apiAd, time);
                rewardedCallback.onRewardEarned(apiAd.getRewardItem());
                rewardedCallback.onRewardedAdClosed();
            }
        }
    }

    /**
     * Maps the cause to an error code: InvalidAdContentException or a subclass gives INVALID_AD,
     * AdTimeoutException or a subclass gives TIMEOUT, and anything else, including null, gives
     * EXTERNAL. The failure is tracked with the current time.
     */
    @Override
    public void onAdFailed(ApiAd apiAd, Exception e) {
        logDebug("Ad failed load due to %s", e);
        trackEvent(ApiAdEvent.failed_to_load, apiAd, System.currentTimeMillis());
        int error = AdErrorCode.EXTERNAL.getCode();
        if (e != null) {
            if (InvalidAdContentException.class.isAssignableFrom(e.getClass())) {
                error = AdErrorCode.INVALID_AD.getCode();
            } else if (AdTimeoutException.class.isAssignableFrom(e.getClass())) {
                error = AdErrorCode.TIMEOUT.getCode();
            }
        }
        notifyAdFailed(apiAd.getType(), error);
    }

    /**
     * Routes a failure by type: a banner failure goes to the banner callback with the current
     * banner view; interstitial and rewarded failures go to the base failure handlers, which clear
     * their load guards.
     */
    public void notifyAdFailed(ApiAdType type, int error) {
        if (type == ApiAdType.banner) {
            if (null != bannerCallback) {
                bannerCallback.onAdFailed(bannerView, error);
            }
        } else if (type == ApiAdType.interstitial) {
            onAdError(error);
        } else if (type == ApiAdType.rewarded) {
            onAdFailedToLoad(error);
        }
    }

    /**
     * Routes a view's load into the base completion handlers: the banner shows the container, the
     * interstitial goes through onAdClosed() and the rewarded ad through onAdLoaded(), each
     * clearing its load guard.
     */
    @Override
    public void onAdLoaded(ApiAd apiAd, long time) {
        trackEvent(ApiAdEvent.loaded, apiAd, time);
        ApiAdType type = apiAd.getType();
        if (type == ApiAdType.banner) {
            if (null != bannerCallback) {
                bannerCallback.onAdLoaded(adView);
            }
        } else if (type == ApiAdType.interstitial) {
            onAdClosed();
        } else if (type == ApiAdType.rewarded) {
            onAdLoaded();
        }
    }

    /**
     * A refresh goes back through requestAds, so the same queueing and per-type guard apply.
     */
    @Override
    public void onAdRefreshRequested(ApiAd apiAd, long time) {
        logDebug("Refresh requested for type %s", apiAd.getType());
        requestAds(apiAd.getType());
    }

    @Override
    public void onContextDetached(Context context) {
        // The base removes the banner first; then the stats store is closed and both receivers are
        // unregistered.
        super.onContextDetached(context);
        eventTracker.close();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(deviceReadyReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(termsAcceptedReceiver);
    }

    @Override
    public void notifyInterstitialFailed(int errorCode) {
        if (null != interstitialCallback) {
            interstitialCallback.onAdError(errorCode);
        }
    }

    @Override
    public void notifyInterstitialLoaded() {
        if (null != interstitialCallback) {
            interstitialCallback.onAdClosed();
        }
    }

    /**
     * Syncs stored stats again on start, but only once the device-ready broadcast has been seen.
     */
    @Override
    public void onContextStarted(Context context) {
        super.onContextStarted(context);
        if (apiReady) {
            onDeviceReady();
        }
    }

    @Override
    public void notifyRewardedFailed(int errorCode) {
        if (null != rewardedCallback) {
            rewardedCallback.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public void notifyRewardedLoaded() {
        if (null != rewardedCallback) {
            rewardedCallback.onAdLoaded();
        }
    }

    @Override
    protected void showInterstitial() {
        // Both full-screen types open CustomFullscreenAdActivity and differ only in the type
        // passed to createIntent.
        Intent intent = CustomFullscreenAdActivity.createIntent(contextRef2.get(), ApiAdType.interstitial);
        contextRef2.get().startActivity(intent);
    }

    @Override
    protected void showRewardedFullscreen() {
        Intent intent = CustomFullscreenAdActivity.createIntent(contextRef2.get(), ApiAdType.rewarded);
        contextRef2.get().startActivity(intent);
    }

    /**
     * Called on the handler after a successful fetch; it passes the view already stored for the
     * type, so only the ad is replaced.
     */
    protected void updateAdByType(ApiAd apiAd, ApiAdType type) {
        switch (type) {
            case banner:
                updateBanner(bannerView, apiAd);
                break;
            case interstitial:
                updateInterstitial(interstitialAd, apiAd);
                break;
            case rewarded:
                updateRewarded(rewardedAd, apiAd);
                break;
        }
    }

    public static CustomAdManager getInstance() {
        return instance;
    }

    /**
     * Gives the view the handler and the ad; reached only through renderWhenReady, which posts
     * this to that handler.
     */
    private void renderAd(BaseAdView view, ApiAd ad) {
        view.setAd(handlerRef2.get(), ad);
    }

    private void notifyNoAd(ApiAdType type) {
        notifyAdFailed(type, AdErrorCode.NO_AD.getCode());
    }

    private void renderWhenReady(BaseAdView view, ApiAd apiAd) {
        if (view != null && apiAd != null) {
            Handler handler = handlerRef2.get();
            handler.post(() -> renderAd(view, apiAd));
        }
    }

    public void onDeviceReady() {
        eventTracker.syncSafely();
    }

    @Override
    protected boolean isInterstitialReady() {
        // interstitialAd and rewardedAd are created in setupInterstitial and setupRewarded, so
        // both readiness checks need initialize to have run.
        return interstitialAd.isAdReady();
    }

    @Override
    public boolean isRewardedReady() {
        return rewardedAd.isAdReady();
    }

    @Override
    public void onAdShown(ApiAd apiAd, long time) {
        trackEvent(ApiAdEvent.shown, apiAd, time);
    }

    @Override
    public void onAdImpression(ApiAd apiAd, long time) {
        AdEventHelper.reportImpression(this, apiAd, time);
    }

    @Override
    public void onAdOpened(ApiAd apiAd, boolean redirect, long time) {
        // A redirect is recorded as redirected instead of opened.
        trackEvent(redirect ? ApiAdEvent.redirected : ApiAdEvent.opened, apiAd, time);
    }

    @Override
    public void onAdCompleted(ApiAd apiAd, long time) {

    }

    @Override
    protected void requestInterstitial() {
        requestAds(ApiAdType.interstitial);
    }

    @Override
    protected void requestRewarded() {
        requestAds(ApiAdType.rewarded);
    }

    /**
     * Each call replaces the shared instance with a new one whose constructor registers its own
     * receivers.
     */
    public static void init(Activity context) {
        instance = new CustomAdManager(context);
    }

    public InterstitialAdView getInterstitialAd() {
        return interstitialAd;
    }

    public InterstitialAdView getRewardedAd() {
        return rewardedAd;
    }

    @Override
    protected void initView(Context context, ApiAdContainerView apiAdContainerView) {
        // Captures the container's handler, which every render is posted to; initialize calls this
        // before any setup or load.
        handlerRef2 = new WeakReference<>(apiAdContainerView.getHandler());
    }
}
