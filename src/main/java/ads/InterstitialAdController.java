/*
 * Loads and shows one AdMob interstitial, holding the loaded ad from load until it is shown and
 * then dismissed or fails to show. loadAd clears any held ad and requests a new one only when
 * AdMobManager supplies a request builder and allows requests. isLoaded tells whether show can be
 * called.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdController extends BaseAdHelper {
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public InterstitialAdController(Activity context, FullscreenAdListener callback) {
        super(context, callback);
    }

    /**
     * Load the interstitial ad
     */
    public void loadAd() {
        AdRequest request;
        AdRequest.Builder builder = AdMobManager.getInstance().buildAdRequest();

        // With no builder, loading ends without any callback; with a builder but requests not
        // allowed, -1 is reported through onAdError.
        if (builder != null) {
            if(AdMobManager.getInstance().canRequestAds()) {
                request = builder.build();
            } else {
                callback.onAdError(-1);
                return;
            }
        } else {
            logDebug("Ad request builder is null");
            return;
        }

        // Cleared before the request, so isLoaded is false while it is pending and after a
        // failure.
        interstitialAd = null;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activityRef.get(), "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                interstitialAd = null;
                String error =
                        String.format(
                                "onAdFailedToLoad (%s)",
                                loadAdError.getMessage());
                logDebug(error);
                // Passes on the code from the SDK's LoadAdError.
                callback.onAdError(loadAdError.getCode());
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                logDebug("onAdLoaded");
                // The held ad is what isLoaded checks and what show uses.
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
        // Requires isLoaded to be true. AdMob fullscreen ads are single-use, so the held ad is
        // dropped after dismissal or a failure to show, and only dismissal reaches onAdDismissed.
        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                interstitialAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                callback.onAdDismissed();
                interstitialAd = null;
            }
        });
        interstitialAd.show(activityRef.get());
    }
}
