/*
 * Puts two ad sources behind one singleton: requests go to the custom delegate first, and the
 * AdMob delegate is used when the custom one fails or is not ready. For interstitial and rewarded
 * ads, the setup methods register a listener on each delegate. A custom failure shows the AdMob ad
 * if one is ready, or else loads one, and AdMob results are forwarded to this controller's own
 * callbacks. For banners, both sources get callbacks in one setupBanner call, and shared flags
 * decide which result reaches the caller. init must be called with an activity before getInstance
 * returns anything but null.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import app.rewards.RewardManager;

import ads.custom.AdErrorCode;
import ads.custom.ApiAdContainerView;

/**
 * Singleton that tries the custom source (CustomAdManager) first and falls back to the official one
 * (AdMobManager) for banners, interstitials and rewarded ads.
 */
public class AdManager extends BaseAdController<AdViewWrapper> {

  /**
   * Set only by init, so it is null until then.
   */
  private static AdManager instance;
  private final CustomAdManager customAdDelegate;
  private final AdMobManager officialAdDelegate;

  @Override
  protected void requestInterstitial() {
    // Only the custom source is asked here; the AdMob source is reached through the failure
    // listener that setupInterstitial registers on the custom delegate.
    customAdDelegate.requestInterstitial();
  }

  @Override
  protected void requestRewarded() {
    // As with interstitials, AdMob is reached only through the custom failure listener registered
    // in setupRewarded.
    customAdDelegate.loadRewarded();
  }

  @Override
  public void notifyInterstitialFailed(int errorCode) {

  }

  @Override
  public void notifyInterstitialLoaded() {

  }

  @Override
  public void notifyRewardedFailed(int errorCode) {

  }

  @Override
  public void notifyRewardedLoaded() {

  }

  private AdViewWrapper wrapper;
  /**
   * Error code of the latest custom banner failure, compared with NO_CONNECTION in loadBanner.
   */
  private int lastCustomErrorCode;
  /**
   * Outcome flags of the current custom banner attempt, cleared by setupBanner; the AdMob banner
   * callbacks read them to decide whether AdMob's load or failure is passed on to the caller.
   */
  private boolean customBannerLoaded;
  private boolean customBannerFailed;

  private AdManager(Activity activity) {
    // Must run before CustomAdManager.getInstance() is read on the next line.
    CustomAdManager.init(activity);
    customAdDelegate = CustomAdManager.getInstance();
    officialAdDelegate = AdMobManager.getInstance();
  }

  /**
   * Announces a reward through LocalBroadcastManager, so only receivers inside this app see it;
   * the reason extra is the AdMob rewarded-video id whichever source paid the reward.
   */
  private <T> void sendRewardBroadcast(T t) {
    Intent intent = new Intent("REWARDED_USER_WITH_REWARD");
    intent.putExtra(RewardManager.reasonKey, RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId());
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(intent);
  }

  @Override
  protected void setupInterstitial(Activity context, FullscreenAdListener callback) {
    // A custom interstitial error falls back to AdMob: its ad is shown if AdMob reports one ready,
    // and otherwise a load is started so that a later request can use it.
    customAdDelegate.setupInterstitial(context, new FullscreenAdListener() {
      @Override
      public void onAdError(int reason) {
        if (officialAdDelegate.isInterstitialReadyOrLoad(false)) {
          officialAdDelegate.showInterstitial();
        } else {
          officialAdDelegate.loadInterstitial();
        }
      }

      @Override
      public void onAdClosed() {
        AdManager.this.onAdClosed();
      }

      @Override
      public void onAdDismissed() {

      }
    });

    // No source remains after AdMob, so its errors go straight to this controller's onAdError.
    officialAdDelegate.setupInterstitial(context, new FullscreenAdListener() {
      @Override
      public void onAdError(int reason) {
        AdManager.this.onAdError(reason);
      }

      @Override
      public void onAdClosed() {
        AdManager.this.onAdClosed();
      }

      @Override
      public void onAdDismissed() {

      }
    });
  }

  @Override
  protected void setupRewarded(Activity context, AdListener callback) {
    // Rewarded ads use the same fallback: when the custom load fails, the AdMob rewarded ad is
    // shown with the "scoreboard" argument if it is ready, or else loaded; rewards from either
    // source go through sendRewardBroadcast.
    customAdDelegate.setupRewarded(context, new AdListener() {
      @Override
      public void onAdFailedToLoad(int errorCode) {
        if (officialAdDelegate.isRewardedReadyOrLoad(false)) {
          officialAdDelegate.showRewardAd("scoreboard");
        } else {
          officialAdDelegate.loadRewarded();
        }
      }

      @Override
      public void onRewardedAdClosed() {

      }

      @Override
      public void onAdOpened() {

      }

      @Override
      public <T> void onRewardEarned(T instance) {
        sendRewardBroadcast(instance);
      }

      @Override
      public void onAdLoaded() {
        AdManager.this.onAdLoaded();
      }

      @Override
      public void onRewardedAdCompleted() {

      }

      @Override
      public void onAdImpression() {

      }
    });

    officialAdDelegate.setupRewarded(context, new AdListener() {
      @Override
      public void onAdFailedToLoad(int errorCode) {
        // AdMob is the last source, so its load failure goes to this controller's own
        // onAdFailedToLoad.
        AdManager.this.onAdFailedToLoad(errorCode);
      }

      @Override
      public void onRewardedAdClosed() {

      }

      @Override
      public void onAdOpened() {

      }

      @Override
      public <T> void onRewardEarned(T instance) {
        sendRewardBroadcast(instance);
      }

      @Override
      public void onAdLoaded() {
        AdManager.this.onAdLoaded();
      }

      @Override
      public void onRewardedAdCompleted() {

      }

      @Override
      public void onAdImpression() {

      }
    });
  }

  @Override
  protected boolean isInterstitialReady() {
    // AdMob is asked only when the custom source is not ready, so the result is true when either
    // source is ready.
    boolean customIsReady = customAdDelegate.isInterstitialReadyOrLoad(false);
    if (!customIsReady) {
      return officialAdDelegate.isInterstitialReadyOrLoad(false);
    }
    return customIsReady;
  }

  @Override
  public boolean isRewardedReady() {
    boolean customIsReady = customAdDelegate.isRewardedReadyOrLoad(false);
    if (!customIsReady) {
      return officialAdDelegate.isRewardedReadyOrLoad(false);
    }
    return customIsReady;
  }

  @Override
  public void loadBanner() {
    // When the last custom banner failure was NO_CONNECTION, groupHidden is set to false before
    // the base class loads the banner again.
    if (AdErrorCode.NO_CONNECTION.getCode() == lastCustomErrorCode) {
      groupHidden = false;
    }
    super.loadBanner();
  }

  @Override
  public void onContextDetached(Context context) {
    // Detach goes to both delegates, but created and started events go only to the custom source;
    // those two methods null-check getInstance instead of using the field set in the constructor.
    customAdDelegate.onContextDetached(context);
    officialAdDelegate.onContextDetached(context);
  }

  @Override
  public void onContextCreated(Context context) {
    if (CustomAdManager.getInstance() != null) {
      CustomAdManager.getInstance().onContextCreated(context);
    }
  }

  @Override
  public void onContextStarted(Context context) {
    if (CustomAdManager.getInstance() != null) {
      CustomAdManager.getInstance().onContextStarted(context);
    }
  }

  @Override
  protected void showInterstitial() {
    // Shows the custom ad when ready, otherwise AdMob's; if neither is ready, nothing is shown.
    if (customAdDelegate.isInterstitialReadyOrLoad(false)) {
      customAdDelegate.showInterstitial();
    } else if (officialAdDelegate.isInterstitialReadyOrLoad(false)) {
      officialAdDelegate.showInterstitial();
    }
  }

  @Override
  protected void showRewardedFullscreen() {
    if (customAdDelegate.isRewardedReadyOrLoad(false)) {
      customAdDelegate.showRewardedFullscreen();
    } else if (officialAdDelegate.isRewardedReadyOrLoad(false)) {
      officialAdDelegate.showRewardedFullscreen();
    }
  }

  @Override
  protected void initView(Context context, AdViewWrapper wrapper) {
    // The custom view is set up first. swapInOfficialAdView must run before the AdMob steps,
    // because it may replace the official view, and getOfficialAdView is read after it so that the
    // delegate gets the replacement.
    customAdDelegate.initView(context, wrapper.getCustomAdView());
    customAdDelegate.attachView(wrapper.getCustomAdView());
    customAdDelegate.attachContext(context);

    wrapper.swapInOfficialAdView(context, AdMobManager.getInstance());
    officialAdDelegate.initView(context, wrapper.getOfficialAdView());
    officialAdDelegate.attachView(wrapper.getOfficialAdView());
    officialAdDelegate.attachContext(context);
  }

  @Override
  protected void removeView(AdViewWrapper view) {
    officialAdDelegate.removeView(view.getOfficialAdView());
    customAdDelegate.removeView(view.getCustomAdView());
  }

  @Override
  protected void setupBanner(Context context, AdViewWrapper wrapper, AdLoadCallback<AdViewWrapper> callback) {
    // The flags are cleared before either callback is registered, so results from an earlier
    // attempt cannot decide this one.
    this.wrapper = wrapper;
    customBannerLoaded = false;
    customBannerFailed = false;
    customAdDelegate.setupBanner(context, wrapper.getCustomAdView(), new AdLoadCallback<ApiAdContainerView>() {
      @Override
      public void onAdFailed(ApiAdContainerView view, int errorCode) {
        logDebug("Custom ad failed to load with error %d", errorCode);
        // On custom failure, the code and flags are recorded before AdMob is asked to load, so
        // that an AdMob failure arriving afterwards sees customBannerFailed and reports to the
        // caller.
        lastCustomErrorCode = errorCode;
        customBannerLoaded = false;
        customBannerFailed = true;
        customAdDelegate.onAdFailed(wrapper.getCustomAdView(), errorCode);
        officialAdDelegate.loadBanner();
      }

      @Override
      public void onAdLoaded(ApiAdContainerView view) {
        // Custom wins: the official view is reported failed to its delegate with -999, the custom
        // view is reported loaded, and the caller receives the wrapper.
        customBannerLoaded = true;
        customBannerFailed = false;
        officialAdDelegate.onAdFailed(wrapper.getOfficialAdView(), -999);
        customAdDelegate.onAdLoaded(wrapper.getCustomAdView());
        callback.onAdLoaded(wrapper);
      }
    });

    officialAdDelegate.loadBannerAd(context, wrapper.getOfficialAdView(), new AdLoadCallback<ViewGroup>() {
      @Override
      public void onAdFailed(ViewGroup view, int errorCode) {
        officialAdDelegate.onAdFailed(wrapper.getOfficialAdView(), errorCode);
        // The caller hears of a failure only once the custom banner has also failed; while the
        // custom result is pending or loaded, the AdMob failure goes only to its delegate.
        if (customBannerFailed) {
          callback.onAdFailed(wrapper, errorCode);
        }
      }

      @Override
      public void onAdLoaded(ViewGroup view) {
        // If the custom banner already loaded, AdMob's banner is reported failed with -999 and the
        // caller, who already got onAdLoaded from the custom callback, is not told again.
        if (customBannerLoaded) {
          officialAdDelegate.onAdFailed(wrapper.getOfficialAdView(), -999);
          return;
        }
        // AdMob wins while the custom banner has not loaded: the custom view is reported failed
        // with -999 and the caller receives the wrapper.
        officialAdDelegate.onAdLoaded(wrapper.getOfficialAdView());
        customAdDelegate.onAdFailed(wrapper.getCustomAdView(), -999);
        callback.onAdLoaded(wrapper);
      }
    });
  }

  @Override
  protected void showBanner(AdViewWrapper wrapper) {
    // Only the custom delegate is asked to show the banner.
    customAdDelegate.showBanner(wrapper.getCustomAdView());
  }

  @Override
  public void disableAds() {
    // Both delegate singletons are null-checked before the base class disables ads here.
    if (CustomAdManager.getInstance() != null) {
      CustomAdManager.getInstance().disableAds();
    }
    if (AdMobManager.getInstance() != null) {
      AdMobManager.getInstance().disableAds();
    }
    super.disableAds();
  }

  public static void init(Activity context) {
    // Each call builds a new instance, which runs CustomAdManager.init again and replaces any
    // earlier AdManager.
    instance = new AdManager(context);
  }

  public static AdManager getInstance() {
    return instance;
  }
}
