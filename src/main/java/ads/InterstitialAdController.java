package ads;

import android.app.Activity;

import p3.f_2;

import w3.b_2;

/**
 * Loads and shows one interstitial at a time, using the activity and callback kept by
 * BaseAdHelper.
 */
public class InterstitialAdController extends BaseAdHelper {
    private w3.a_2 interstitialAd;

    public InterstitialAdController(Activity context, AdEventListener2 callback) {
        super(context, callback);
    }

    /**
     * Load the interstitial ad
     */
    public void loadAd() {
        f_2 request;
        f_2.a_2 builder = AdMobManager.getInstance().buildAdRequest();

        // A null builder returns without calling back. When ads may not be requested, the callback
        // gets -1.
        if (builder != null) {
            if(AdMobManager.getInstance().canRequestAds()) {
                request = builder.c();
            } else {
                callback.onAdError(-1);
                return;
            }
        } else {
            logDebug("Ad request builder is null");
            return;
        }

        // Cleared before the request, so isLoaded stays false until this load succeeds.
        interstitialAd = null;
        w3.a_2.a(activityRef.get(), "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new b_2() {
            @Override
            public void a(p3.l_2 loadAdError) {
                interstitialAd = null;
                String error =
                        String.format(
                                "onAdFailedToLoad (%s)",
                                loadAdError.c());
                logDebug(error);
                callback.onAdError(loadAdError.a());
            }

            @Override
            public void b(w3.a_2 interstitialAd) {
                logDebug("onAdLoaded");
                InterstitialAdController.this.interstitialAd = interstitialAd;
                callback.onAdClosed();
            }
        });
    }

    /**
     * Is ad loaded and ready to show
     * @return true if ad is loaded and ready to show
     */
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    /**
     * Show loaded ad
     */
    public void show() {
        // Precondition: isLoaded() is true, or this throws NullPointerException. The reference is
        // dropped on dismiss or on error, so one ad is shown only once.
        interstitialAd.b(new p3.k_2() {
            @Override
            public void c(p3.a_2 adError) {
                super.c(adError);
                interstitialAd = null;
            }

            @Override
            public void b() {
                super.b();
                callback.onAdDismissed();
                interstitialAd = null;
            }
        });
        interstitialAd.d(activityRef.get());
    }
}
