/*
 * Loads and shows one AdMob rewarded ad for the AdControllerBase listener, holding it from load
 * until it is dismissed or fails to show. loadAd requests only when AdMobManager supplies a
 * builder and allows requests. show attaches full-screen callbacks that turn SDK events into
 * AdListener calls, and passes the earned reward to onRewardEarned.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;

public class RewardedAdController extends AdControllerBase {
    private RewardedAd rewardedAd;

    public RewardedAdController(Activity context, AdListener callback) {
        super(context, callback);
    }

    public void prepare(Context context) {
    }

    /**
     * Load the rewarded ad
     */
    public void loadAd() {
        AdRequest request;
        AdRequest.Builder builder = AdMobManager.getInstance().buildAdRequest();

        // With no builder, nothing is reported; with a builder but requests not allowed, the
        // listener gets onAdFailedToLoad(-1).
        if (builder != null) {
            if(AdMobManager.getInstance().canRequestAds()) {
                request = builder.build();
            } else {
                listener.onAdFailedToLoad(-1);
                return;
            }
        } else {
            log("Ad request builder is null");
            return;
        }

        // Cleared first, so isLoaded is false until the new ad arrives.
        rewardedAd = null;
        RewardedAd.load(activityRef.get(), "YOUR_REWARDED_AD_UNIT_ID", request, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                rewardedAd = null;
                log("Ad failed to load with reason %s", adError.getMessage());
                listener.onAdFailedToLoad(adError.getCode());
            }

            @Override
            public void onAdLoaded(RewardedAd stickerBalloonSlot) {
                super.onAdLoaded(stickerBalloonSlot);
                // Stored before onAdLoaded is called, so a listener that calls show from
                // onAdLoaded finds the ad.
                RewardedAdController.this.rewardedAd = stickerBalloonSlot;
                listener.onAdLoaded();
            }
        });
    }

    /**
     * Is ad loaded and ready to show
     * @return true if ad is loaded and ready to show
     */
    public boolean isLoaded() {
      return rewardedAd != null;
    }

    /**
     * Show loaded ad
     */
    public void show() {
        // Requires isLoaded to be true. The SDK's click maps to onAdOpened, showing maps to
        // onRewardedAdCompleted, impression maps to onAdImpression, and dismissal maps to
        // onRewardedAdClosed.
        rewardedAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdOpened();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                listener.onRewardedAdClosed();
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
              log("Rewarded failed to show %s", adError.getMessage());
                // Dropping the ad turns isLoaded false, so a new loadAd is needed.
                rewardedAd = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                listener.onRewardedAdCompleted();
            }
        });
        // The method reference adapts the generic onRewardEarned to the SDK's
        // OnUserEarnedRewardListener, so T is the SDK's RewardItem.
        rewardedAd.show(activityRef.get(), listener::onRewardEarned);
    }
}
