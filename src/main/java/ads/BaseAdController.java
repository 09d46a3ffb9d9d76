/*
 * Shared ad lifecycle for a banner view of type T plus one interstitial and one rewarded
 * full-screen ad. Subclasses supply the network-specific setup, request and show steps through the
 * abstract methods. initialize wires everything in a fixed order and starts the first loads. After
 * that, the two load guards are cleared only by the result callbacks this class implements, which
 * turn into notify* calls, banner visibility changes and local broadcasts. Context and handler are
 * held through weak references, so the objects behind them may be collected while the controller
 * lives.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import analytics.FirebaseLogger;
import app.rewards.RewardManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BaseAdController<T extends ViewGroup> implements AdListener, FullscreenAdListener, AdLoadCallback<T> {

    /**
     * True from the moment requestInterstitial is issued until onAdClosed() or onAdError reports
     * the result; while set, loadInterstitial refuses to start another request.
     */
    private boolean interstitialLoading;
    /**
     * True from requestRewarded until onAdLoaded() or onAdFailedToLoad reports the result; while
     * set, loadRewarded skips new requests.
     */
    private boolean rewardedLoading;
    /**
     * Handler of the ad view, captured in attachView and used by postToHandler.
     */
    private WeakReference<Handler> handlerRef;

    protected WeakReference<Context> contextRef;
    protected boolean testMode;
    protected boolean adsDisabled;
    /**
     * Counts non-interstitial showFullScreenAd calls; only every fifth one tries to show an
     * interstitial.
     */
    protected int shownCount;
    /**
     * Set true after a banner load succeeds and false after one fails; loadBanner calls showBanner
     * only while it is false.
     */
    protected boolean groupHidden;
    protected T adView;

    /**
     * Runs on the banner view's thread through post; if ads were disabled in the meantime, it
     * removes the banner instead of showing it.
     */
    private void showGroup(ViewGroup viewGroup) {
        if (adsDisabled) {
            disableAds();
        } else {
            viewGroup.setVisibility(View.VISIBLE);
        }
    }

    private void removeAdIfTestMode() {
        if (testMode) {
            removeAdFromParent();
        }
    }

    private void removeAdFromParent() {
        View view = adView;
        if (view != null) {
            ViewGroup adParent = (ViewGroup) view.getParent();
            if (adParent != null) {
                adParent.removeView(adView);
            }
        }
    }

    /**
     * Reports readiness. With loadIfNotReady it also starts a load, which loadInterstitial itself
     * skips when ads are disabled, in test mode or already loading.
     */
    protected final boolean isInterstitialReadyOrLoad(boolean loadIfNotReady) {
        if (isInterstitialReady()) {
            return true;
        } else {
            if (loadIfNotReady) {
                loadInterstitial();
            }
            return false;
        }
    }

    /**
     * Same shape as the interstitial check, but loadRewarded checks only its loading guard, not
     * the disabled or test-mode flags.
     */
    public final boolean isRewardedReadyOrLoad(boolean loadIfNotReady) {
        if (isRewardedReady()) {
            return true;
        } else {
            if (loadIfNotReady) {
                loadRewarded();
            }
            return false;
        }
    }

    /**
     * Re-requests the banner only while groupHidden is false, that is, before any load succeeded
     * or after the last one failed.
     */
    public void loadBanner() {
        if (isTestMode()) {
            return;
        }
        if (isAdsDisabled()) {
            return;
        }
        if (!groupHidden) {
            showBanner(adView);
        }
    }

    protected final void loadInterstitial() {
        logDebug("Interstitial ad load start");
        if (isAdsDisabled()) {
            return;
        }
        if (isTestMode()) {
            return;
        }
        if (isInterstitialLoading()) {
            FirebaseLogger.getInstance().logEvent("interstitial_ad_still_loading");
            logDebug("Interstitial ad already loading,skipping");
            return;
        }
        // The guard is set before the request, so a failure callback fired from inside
        // requestInterstitial clears it rather than being overwritten afterwards.
        interstitialLoading = true;
        requestInterstitial();
    }

    protected final void loadRewarded() {
        logDebug("Rewarded ad load start");
        if (isRewardedLoading()) {
            FirebaseLogger.getInstance().logEvent("rewarded_ad_still_loading");
            logDebug("Rewarded ad already loading,skipping");
            return;
        }
        rewardedLoading = true;
        requestRewarded();
    }

    /**
     * Banner load failure: hides the container on its own thread and clears groupHidden, so the
     * next loadBanner retries.
     */
    @Override
    public void onAdFailed(T loadedAdView, int errorCode) {
        groupHidden = false;
        loadedAdView.post(() -> hideGroup(loadedAdView));
    }

    /**
     * Banner load success: shows the container on its thread unless ads are disabled, and blocks
     * further loadBanner requests.
     */
    @Override
    public void onAdLoaded(T loadedAdView) {
        groupHidden = true;
        loadedAdView.post(() -> showGroup(loadedAdView));
    }

    /**
     * Rewarded load completion: clears the guard, broadcasts the loaded action locally, then
     * notifies the subclass.
     */
    @Override
    public final void onAdLoaded() {
        rewardedLoading = false;
        LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(new Intent("gr.pesvres.REWARDED_AD_LOADED_ACTION"));
        notifyRewardedLoaded();
    }

    /**
     * Interstitial load completion: clears the guard so a new load may start, then notifies the
     * subclass.
     */
    @Override
    public final void onAdClosed() {
        interstitialLoading = false;
        notifyInterstitialLoaded();
    }

    /**
     * Posts to the handler captured by attachView; before any view was attached, the runnable is
     * dropped.
     */
    protected void postToHandler(Runnable runnable) {
        if (handlerRef != null) {
            handlerRef.get().post(runnable);
        }
    }

    /**
     * Interstitial load failure; clearing the guard lets the next loadInterstitial retry.
     */
    @Override
    public final void onAdError(int errorCode) {
        interstitialLoading = false;
        notifyInterstitialFailed(errorCode);
    }

    /**
     * Rewarded load failure; clearing the guard lets the next loadRewarded retry.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        rewardedLoading = false;
        notifyRewardedFailed(errorCode);
    }

    /**
     * The handler is read from the view at this moment; a null view keeps the previous handler.
     */
    protected void attachView(T newAdView) {
        this.adView = newAdView;
        if (adView != null) {
            handlerRef = new WeakReference<>(adView.getHandler());
        }
    }

    public void onContextDetached(Context context) {
        removeView(adView);
    }

    /**
     * Broadcasts the reward locally with the reward-video type id as reason; the type argument
     * itself is not used.
     */
    @Override
    public <T> void onRewardEarned(T type) {
        Intent broadcast = new Intent("REWARDED_USER_WITH_REWARD");
        broadcast.putExtra(RewardManager.reasonKey, RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId());
        LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(broadcast);
    }

    public void onContextStarted(Context context) {

    }

    public void onContextCreated(Context context) {

    }

    protected abstract void showInterstitial();

    protected abstract boolean isInterstitialReady();

    public abstract boolean isRewardedReady();

    public abstract void notifyInterstitialFailed(int errorCode);

    public abstract void notifyInterstitialLoaded();

    public abstract void notifyRewardedFailed(int errorCode);

    public abstract void notifyRewardedLoaded();

    protected abstract void initView(Context context, T adView);

    /**
     * Starts the next rewarded load as soon as one is closed.
     */
    @Override
    public void onRewardedAdClosed() {
        loadRewarded();
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdDismissed() {
        // Dismissing an interstitial starts loading the next one.
        loadInterstitial();
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onRewardedAdCompleted() {

    }

    public boolean isAdsDisabled() {
        return adsDisabled;
    }

    public boolean isInterstitialLoading() {
        return interstitialLoading;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isRewardedLoading() {
        return rewardedLoading;
    }

    /**
     * Entering test mode removes an attached banner from its parent; leaving test mode does not
     * re-add it.
     */
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
        removeAdIfTestMode();
    }

    /**
     * With isInterstitial false, the counter is raised first and only every fifth call tries to
     * show. From shownCount 4 the call makes it 5; 5 % 5 is 0, so an interstitial is shown if
     * ready. If it is not ready, the count drops back to 4 so the next call tries again, and a
     * load is started. isInterstitial true tries on every call and leaves the counter alone.
     */
    public void showFullScreenAd(boolean isInterstitial) {
        if (adsDisabled) {
            logDebug("Ads are disabled");
            return;
        }
        if (testMode) {
            logDebug("Ads are in testing");
            return;
        }
        logDebug("showFullScreenAd " + shownCount);
        if (!isInterstitial) {
            shownCount += 1;
        }
        if (isInterstitial || shownCount % 5 == 0) {
            if (isInterstitialReadyOrLoad(false)) {
                logDebug("Showing interstitial ad");
                showInterstitial();
            } else {
                // Nothing was shown, so this attempt is not counted.
                if (!isInterstitial) {
                    shownCount--;
                }
                logDebug("Interstitial ad was not ready to be shown.");
                loadInterstitial();
            }
        } else {
            logDebug("Times shown not ready %d", shownCount % 5);
        }
    }

    public void showInterstitialAd() {
        showFullScreenAd(false);
    }

    /**
     * Shows the rewarded ad if it is ready, otherwise starts a load; in both cases the calling
     * view name and the readiness are logged.
     */
    public final void showRewardAd(String view) {
        boolean isReady = isRewardedReadyOrLoad(true);
        if (isReady) {
            showRewardedFullscreen();
        }
        Bundle bundle = new Bundle();
        bundle.putString("view", view);
        bundle.putBoolean("ready", isReady);
        FirebaseLogger.getInstance().logEventWithBundle("show_reward_ad", bundle);
    }

    /**
     * Nothing here clears adsDisabled, and showGroup checks it again when a later banner load
     * completes.
     */
    public void disableAds() {
        adsDisabled = true;
        if (adView != null) {
            removeView(adView);
        }
    }

    protected abstract void showRewardedFullscreen();

    protected abstract void requestRewarded();

    protected abstract void setupBanner(Context context, T adView, AdLoadCallback<T> adCallback);

    protected abstract void requestInterstitial();

    protected abstract void showBanner(T loadedAdView);

    protected abstract void removeView(T oldAdView);

    /**
     * initView, attachContext and attachView run before the setup calls so subclasses already have
     * a context and handler. The three load calls come last, after the callbacks are registered
     * with this controller as listener.
     */
    public final void initialize(Activity activity, T adView) {
        initView(activity, adView);
        attachContext(activity);
        attachView(adView);
        setupBanner(activity, adView, this);
        setupInterstitial(activity, this);
        setupRewarded(activity, this);
        loadBanner();
        loadInterstitial();
        loadRewarded();
    }

    protected abstract void setupInterstitial(Activity activity, FullscreenAdListener adEventListener2);

    protected abstract void setupRewarded(Activity activity, AdListener adListener);

    private static void hideGroup(ViewGroup adView) {
        adView.setVisibility(View.GONE);
    }

    protected void attachContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    protected void logDebug(String msg, Object... args) {
    }


}
