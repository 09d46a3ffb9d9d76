/*
 * Wraps the Mobile Ads SDK and the User Messaging Platform consent flow behind BaseAdController,
 * as one lazily created shared instance. initView starts the consent update. When that flow
 * finishes, the initialised flag opens buildAdRequest, and only a successful flow initialises the
 * SDK and registers test devices. showBanner loads a banner only after a request builder exists
 * and consent allows ads. Interstitial and rewarded ads go through controller objects built in
 * setupInterstitial and setupRewarded. Their callbacks go either to the caller's listener or to
 * this manager's own base-class handlers, so those setup methods must run before the ready,
 * request, show and notify methods.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;

import vres.coredata.CoreDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import pes.vres.MainActivity;
import pes.vres.R;

public class AdMobManager extends BaseAdController<AdView> {

    /**
     * Set once the consent flow ends, on success or failure. It stops repeat initView runs and
     * lets buildAdRequest return a builder.
     */
    private final AtomicBoolean initialised = new AtomicBoolean(false);
    private final ArrayList<String> testDeviceIds = new ArrayList<>();

    /**
     * Consent information from createAdLoader. It stays null until initView runs, and
     * canRequestAds returns false while it is null.
     */
    private com.google.android.ump.ConsentInformation adLoader;

    /**
     * Holds the RewardedAdController built in setupRewarded. The rewarded ready, request and show
     * methods use it.
     */
    private RewardedAdController bannerManager;
    private FullscreenAdListener interstitialListener;
    private AdListener rewardedListener;
    private InterstitialAdController interstitialManager;

    private static AdMobManager instance;

    public interface AdMobLoadListener {
        void onFailed(int errorCode);
        void onLoaded();
    }

    /**
     * Handles the result of the consent-form step. A null error means that step finished without a
     * problem, so it reports loaded; otherwise it logs the code and message and reports failure.
     */
    private static void reportInitFailure(AdMobLoadListener listener, com.google.android.ump.FormError error) {
        if (error != null) {
            Log.w("AdMobManager", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
            listener.onFailed(error.getErrorCode());
        } else {
            listener.onLoaded();
        }
    }

    /**
     * Used only as the failure callback of the consent info update, so it always logs and reports
     * a failure.
     */
    private static void reportRequestFailure(AdMobLoadListener listener, com.google.android.ump.FormError error) {
        Log.w("AdMobManager", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        listener.onFailed(error.getErrorCode());
    }

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static AdMobManager getInstance() {
        if (instance == null) {
            instance = new AdMobManager();
        }
        return instance;
    }

    @Override
    protected void setupInterstitial(Activity activity, FullscreenAdListener listener) {
        interstitialListener = listener;

        // Dismissal goes straight to the caller's listener, while close and error events go to
        // this manager's own handlers.
        interstitialManager = new InterstitialAdController(activity, new FullscreenAdListener() {
            @Override
            public void onAdDismissed() {
                listener.onAdDismissed();
            }

            @Override
            public void onAdClosed() {
                AdMobManager.this.onAdClosed();
            }

            @Override
            public void onAdError(int err) {
                AdMobManager.this.onAdError(err);
            }
        });
    }

    @Override
    protected void setupRewarded(Activity activity, AdListener listener) {
        rewardedListener = listener;

        // Load and load-failure events go to this manager's handlers. Every other rewarded event
        // goes straight to the caller's listener.
        bannerManager = new RewardedAdController(activity, new AdListener() {
            @Override
            public void onAdLoaded() {
                AdMobManager.this.onAdLoaded();
            }

            @Override
            public void onRewardedAdClosed() {
                listener.onRewardedAdClosed();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }

            @Override
            public <T> void onRewardEarned(T rewardItem) {
                listener.onRewardEarned(rewardItem);
            }

            @Override
            public void onAdImpression() {
                listener.onAdImpression();
            }

            @Override
            public void onAdFailedToLoad(int err) {
                AdMobManager.this.onAdFailedToLoad(err);
            }

            @Override
            public void onRewardedAdCompleted() {
                listener.onRewardedAdCompleted();
            }
        });
    }

    @Override
    public void onContextDetached(Context context) {
        super.onContextDetached(context);

        // The rewarded controller exists only after setupRewarded, so the null check covers a
        // detach that comes before setup.
        if (bannerManager != null) {
            bannerManager.prepare(context);
        }
    }

    /**
     * Returns null until the consent flow has ended. If the settings flag for disabling personal
     * ads is true, it attaches the "npa"=1 extras bundle to the AdMob adapter, which asks for
     * non-personalised ads.
     */
    public AdRequest.Builder buildAdRequest() {
        if (!initialised.get()) {
            return null;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!!CoreDataHelper.getInstance().getSettings().getPersonalAdsDisabled()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder;
    }

    @Override
    public void initView(Context context, AdView adView) {
        // The adView argument is not used. The consent flow runs on MainActivity's instance, while
        // the SDK setup uses the passed context.
        if (initialised.get()) {
            return;
        }
        adLoader = createAdLoader(MainActivity.getInstance(), new AdMobLoadListener() {
            @Override
            public void onFailed(int errorCode) {
                // A consent failure still sets the flag, so request builders become available, and
                // canRequestAds alone decides whether a banner loads.
                initialised.set(true);
            }

            @Override
            public void onLoaded() {
                initialised.set(true);

                // The SDK is initialised and test devices are configured only on the success path.
                MobileAds.initialize(context);

                // Test device IDs come from the resource array plus one fixed ID.
                testDeviceIds.addAll(Arrays.asList(context.getResources().getStringArray(R.array.test_devices)));
                testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");

                MobileAds.setRequestConfiguration(new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build());
            }
        });
    }

    /**
     * Builds a standard-size banner AdView with a fixed ad unit ID.
     */
    protected ViewGroup createBannerView(Context context) {
        com.google.android.gms.ads.BaseAdView view = new AdView(context);
        view.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        view.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        return view;
    }

    public boolean canRequestAds() {
        // This is false until initView has created the consent information. After that the UMP
        // answer decides.
        boolean result = adLoader != null
                && adLoader.canRequestAds();
        Log.d("AdMobManager", String.format("Can request ads %s", result));
        return result;
    }

    @Override
    protected void removeView(AdView adView) {
        // A null view is ignored. The view is hidden before it is destroyed.
        if (adView != null) {
            adView.setVisibility(View.GONE);
            adView.destroy();
        }
    }

    public void fetchAdvertisingId(Context context, AdvertisingIdListener listener) {
        // getAdvertisingIdInfo blocks and is not allowed on the main thread, so it runs on a new
        // thread. Both listener callbacks therefore arrive on that background thread.
        new Thread() {
            @Override
            public void run() {
                com.google.android.gms.ads.identifier.AdvertisingIdClient.Info info = null;
                Throwable exc = null;
                try {
                    info = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (Exception e) {
                    exc = e;
                }
                // It counts as a success only when an Info object came back and no exception was
                // caught.
                if (info != null && exc == null) {
                    String id = info.getId();
                    boolean adTracking = info.isLimitAdTrackingEnabled();
                    listener.advertisingIdFetched(id, adTracking);
                } else {
                    listener.advertisingIdFailed(exc.getMessage());
                }
            }
        }.start();
    }

    private static void requestConsentInfo(Activity activity, AdMobLoadListener listener) {
        // Shows the consent form only when UMP says one is required. The callback gets a null
        // error when no form was needed or the form finished.
        com.google.android.ump.UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                loadAndShowError -> reportInitFailure(listener, loadAndShowError)
        );
    }

    /**
     * Sets the under-age-of-consent tag to false and requests a consent update. On success it
     * moves on to the form step; on failure it reports the request error. The object returns at
     * once, before the update completes, so canRequestAds may be false until then.
     */
    public com.google.android.ump.ConsentInformation createAdLoader(Activity activity, AdMobLoadListener listener) {
        com.google.android.ump.ConsentRequestParameters params = new com.google.android.ump.ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        com.google.android.ump.ConsentInformation consentInformation = com.google.android.ump.UserMessagingPlatform.getConsentInformation(activity);

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> requestConsentInfo(activity, listener),
                formError -> reportRequestFailure(listener, formError)
        );
        return consentInformation;
    }

    protected void loadBannerAd(Context context, AdView adView, AdLoadCallback<ViewGroup> listener) {
        // Adapts the caller's ViewGroup-typed callback to the AdView-typed one that setupBanner
        // expects.
        setupBanner(context, adView, new AdLoadCallback<AdView>() {
            @Override
            public void onAdFailed(AdView adView, int err) {
                listener.onAdFailed(adView, err);
            }

            @Override
            public void onAdLoaded(AdView adView) {
                listener.onAdLoaded(adView);
            }
        });
    }

    @Override
    protected boolean isInterstitialReady() {
        return interstitialManager.isLoaded();
    }

    @Override
    public boolean isRewardedReady() {
        return bannerManager.isLoaded();
    }

    @Override
    protected void requestInterstitial() {
        interstitialManager.loadAd();
    }

    @Override
    protected void requestRewarded() {
        bannerManager.loadAd();
    }

    @Override
    public void notifyInterstitialFailed(int errorCode) {
        interstitialListener.onAdError(errorCode);
    }

    /**
     * FullscreenAdListener has no load callback, so a load is passed to the interstitial listener
     * through onAdClosed.
     */
    @Override
    public void notifyInterstitialLoaded() {
        interstitialListener.onAdClosed();
    }

    @Override
    public void notifyRewardedFailed(int errorCode) {
        rewardedListener.onAdFailedToLoad(errorCode);
    }

    @Override
    public void notifyRewardedLoaded() {
        rewardedListener.onAdLoaded();
    }

    @Override
    protected void showInterstitial() {
        interstitialManager.show();
    }

    @Override
    public void showRewardedFullscreen() {
        bannerManager.show();
    }

    public Class getBannerClass() {
        return AdView.class;
    }

    @Override
    protected void setupBanner(Context context, AdView adView, AdLoadCallback<AdView> listener) {
        // Passes the SDK error code and load events to this manager's onAdFailed and onAdLoaded
        // for this view, then to the given listener.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                AdMobManager.this.onAdFailed(adView, error.getCode());
                listener.onAdFailed(adView, error.getCode());
            }

            @Override
            public void onAdLoaded() {
                AdMobManager.this.onAdLoaded(adView);
                listener.onAdLoaded(adView);
            }
        });
    }

    @Override
    protected void showBanner(AdView adView) {
        // A null builder means the consent flow has not ended. In that case the method only logs
        // and returns, and no callback fires.
        AdRequest.Builder request = buildAdRequest();
        if (request == null) {
            logDebug("Ad request builder is null");
            return;
        }
        if (!getInstance().canRequestAds()) {
            // When consent does not allow ads, this reports failure with code -1 and the view
            // never loads.
            onAdFailed(adView, -1);
            return;
        }
        if (adView != null) {
            adView.loadAd(request.build());
        }
    }

}
