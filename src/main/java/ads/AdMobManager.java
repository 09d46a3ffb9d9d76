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

import p3.f_2;
import p3.h_2;

import pes.vres.MainActivity;
import pes.vres.R;

/**
 * Singleton bridge between BaseAdController and the ad SDK. Inner controller callbacks go to this
 * manager's handlers, and the notify* methods forward to the listeners stored during setup.
 */
public class AdMobManager extends BaseAdController<h_2> {

    /**
     * Set when the load listener in initView reports either outcome. Once it is set, initView
     * returns at once and buildAdRequest stops returning null.
     */
    private final AtomicBoolean initialised = new AtomicBoolean(false);
    private final ArrayList<String> testDeviceIds = new ArrayList<>();

    private e5.c_2 adLoader;

    private RewardedAdController bannerManager;
    private AdEventListener2 interstitialListener;
    private AdListener rewardedListener;
    private InterstitialAdController interstitialManager;

    private static AdMobManager instance;

    public interface AdMobLoadListener {
        void onFailed(int errorCode);
        void onLoaded();
    }

    /**
     * A null error means success. A non-null error is logged with its code and message and then
     * reported as a failure with that code.
     */
    private static void reportInitFailure(AdMobLoadListener listener, e5.e_2 error) {
        if (error != null) {
            Log.w("AdMobManager", String.format("%s: %s", error.a(), error.b()));
            listener.onFailed(error.a());
        } else {
            listener.onLoaded();
        }
    }

    /**
     * Unlike reportInitFailure, this dereferences error, so it must be non-null.
     */
    private static void reportRequestFailure(AdMobLoadListener listener, e5.e_2 error) {
        Log.w("AdMobManager", String.format("%s: %s", error.a(), error.b()));
        listener.onFailed(error.a());
    }

    /**
     * Created lazily on first call, without locking.
     */
    public static AdMobManager getInstance() {
        if (instance == null) {
            instance = new AdMobManager();
        }
        return instance;
    }

    @Override
    protected void setupInterstitial(Activity activity, AdEventListener2 listener) {
        interstitialListener = listener;

        // The caller's listener receives dismissals directly. Closes and errors go through this
        // manager's onAdClosed and onAdError instead.
        interstitialManager = new InterstitialAdController(activity, new AdEventListener2() {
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

        // Load and load-failure events go to this manager's handlers. Every other event passes
        // straight to the caller's listener.
        bannerManager = new RewardedAdController(activity, new AdListener() {
            @Override
            public void onAdLoaded() {
                AdMobManager.this.onAdLoaded();
            }

            @Override
            public void onAdClosed2() {
                listener.onAdClosed2();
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

        // Null until setupRewarded has run.
        if (bannerManager != null) {
            bannerManager.prepare(context);
        }
    }

    /**
     * Returns null until the consent chain has finished, whether it succeeded or failed.
     */
    public f_2.a_2 buildAdRequest() {
        if (!initialised.get()) {
            return null;
        }
        f_2.a_2 builder = new f_2.a_2();
        // The double negation equals the plain setting. When personal ads are disabled, "npa" =
        // "1" is attached as AdMobAdapter extras.
        if (!!CoreDataHelper.getInstance().getSettings().getPersonalAdsDisabled()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.b(AdMobAdapter.class, extras);
        }
        return builder;
    }

    @Override
    public void initView(Context context, h_2 adView) {
        if (initialised.get()) {
            return;
        }
        adLoader = createAdLoader(MainActivity.getCurrentActivity(), new AdMobLoadListener() {
            @Override
            public void onFailed(int errorCode) {
                // A failure still marks initialisation done so banner requests can be built.
                // canRequestAds then decides whether they are sent.
                initialised.set(true);
            }

            @Override
            public void onLoaded() {
                initialised.set(true);

                MobileAds.a(context);

                // Ids from resources plus one fixed id. addAll appends, so every onLoaded call
                // adds them again.
                testDeviceIds.addAll(Arrays.asList(context.getResources().getStringArray(R.array.test_devices)));
                testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");

                MobileAds.b(new p3.s_2.a_2()
                        .b(testDeviceIds)
                        .a());
            }
        });
    }

    protected ViewGroup createBannerView(Context context) {
        p3.j_2 view = new h_2(context);
        view.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        view.setAdSize(p3.g_2.o);
        return view;
    }

    /**
     * False until initView has stored adLoader.
     */
    public boolean canRequestAds() {
        boolean result = adLoader != null
                && adLoader.b();
        Log.d("AdMobManager", String.format("Can request ads %s", result));
        return result;
    }

    @Override
    protected void removeView(h_2 adView) {
        if (adView != null) {
            adView.setVisibility(View.GONE);
            adView.a();
        }
    }

    /**
     * Starts a new thread on every call, so listener callbacks arrive on that background thread,
     * not the main thread.
     */
    public void fetchAdvertisingId(Context context, AdvertisingIdListener listener) {
        new Thread() {
            @Override
            public void run() {
                s3.a_2.a_3 info = null;
                Throwable exc = null;
                try {
                    info = s3.a_2.a(context);
                } catch (Exception e) {
                    exc = e;
                }
                // Success requires both a result and no exception.
                if (info != null && exc == null) {
                    String id = info.a();
                    boolean adTracking = info.b();
                    listener.advertisingIdFetched(id, adTracking);
                } else {
                    listener.advertisingIdFailed(exc.getMessage());
                }
            }
        }.start();
    }

    /**
     * Second step of the chain, run after the consent info update succeeds. A null result leads to
     * onLoaded and an error to onFailed.
     */
    private static void requestConsentInfo(Activity activity, AdMobLoadListener listener) {
        e5.f_2.b(
                activity,
                loadAndShowError -> reportInitFailure(listener, loadAndShowError)
        );
    }

    /**
     * Starts the consent chain. Update success continues with requestConsentInfo, and update
     * failure goes to reportRequestFailure. Returns before either callback runs.
     */
    public e5.c_2 createAdLoader(Activity activity, AdMobLoadListener listener) {
        e5.d_2 params = new e5.d_2.a_2()
                .b(false)
                .a();

        e5.c_2 consentInformation = e5.f_2.a(activity);

        consentInformation.a(
                activity,
                params,
                () -> requestConsentInfo(activity, listener),
                formError -> reportRequestFailure(listener, formError)
        );
        return consentInformation;
    }

    protected void loadBannerAd(Context context, h_2 adView, AdLoadCallback<ViewGroup> listener) {
        setupBanner(context, adView, new AdLoadCallback<h_2>() {
            @Override
            public void onAdFailed(h_2 adView, int err) {
                listener.onAdFailed(adView, err);
            }

            @Override
            public void onAdLoaded(h_2 adView) {
                listener.onAdLoaded(adView);
            }
        });
    }

    /**
     * These assume setupInterstitial or setupRewarded already ran. Before that the controllers are
     * null.
     */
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
        return h_2.class;
    }

    @Override
    protected void setupBanner(Context context, h_2 adView, AdLoadCallback<h_2> listener) {
        // Passes the SDK error code and load events to this manager's onAdFailed and onAdLoaded
        // for this view.
        adView.setAdListener(new p3.c_2() {
            @Override
            public void g(p3.l_2 error) {
                AdMobManager.this.onAdFailed(adView, error.a());
            }

            @Override
            public void i() {
                AdMobManager.this.onAdLoaded(adView);
            }
        });
    }

    @Override
    protected void showBanner(h_2 adView) {
        // Order matters: initialisation is checked first, then consent. Consent refusal is
        // reported as failure code -1.
        f_2.a_2 request = buildAdRequest();
        if (request == null) {
            logDebug("Ad request builder is null");
            return;
        }
        if (!getInstance().canRequestAds()) {
            onAdFailed(adView, -1);
            return;
        }
        if (adView != null) {
            adView.b(request.c());
        }
    }

}
