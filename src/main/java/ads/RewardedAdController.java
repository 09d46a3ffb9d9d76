package ads;

import android.app.Activity;
import android.content.Context;

import b4.b_2;

import p3.f_2;

/**
 * Rewarded counterpart of InterstitialAdController that reports through AdListener.
 */
public class RewardedAdController extends AdControllerBase {
    private b_2 rewardedAd;

    public RewardedAdController(Activity context, AdListener callback) {
        super(context, callback);
    }

    public void prepare(Context context) {
    }

    /**
     * Load the rewarded ad
     */
    public void loadAd() {
        f_2 request;
        f_2.a_2 builder = AdMobManager.getInstance().buildAdRequest();

        // A null builder returns without calling back. When ads may not be requested, the listener
        // gets -1.
        if (builder != null) {
            if(AdMobManager.getInstance().canRequestAds()) {
                request = builder.c();
            } else {
                listener.onAdFailedToLoad(-1);
                return;
            }
        } else {
            log("Ad request builder is null");
            return;
        }

        // Cleared first, so isLoaded is false while the new load is pending.
        rewardedAd = null;
        b_2.a(activityRef.get(), "YOUR_REWARDED_AD_UNIT_ID", request, new b4.c_2() {
            @Override
            public void a(p3.l_2 adError) {
                super.a(adError);
                rewardedAd = null;
                log("Ad failed to load with reason %s", adError.c());
                listener.onAdFailedToLoad(adError.a());
            }

            @Override
            public void b(b_2 stickerBalloonSlot) {
                super.b(stickerBalloonSlot);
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
        // Precondition: isLoaded() is true, or this throws NullPointerException. The reference is
        // cleared after close or error, so the same ad is never shown twice. The earned reward is
        // passed straight to listener.onRewardEarned.
        rewardedAd.b(new p3.k_2() {
            @Override
            public void a() {
                super.a();
                listener.onAdOpened();
            }

            @Override
            public void b() {
                super.b();
                listener.onAdClosed2();
                rewardedAd = null;
            }

            @Override
            public void c(p3.a_2 adError) {
                super.c(adError);
              log("Rewarded failed to show %s", adError.c());
                rewardedAd = null;
            }

            @Override
            public void d() {
                super.d();
                listener.onAdImpression();
            }

            @Override
            public void e() {
                super.e();
                listener.onRewardedAdCompleted();
            }
        });
        rewardedAd.c(activityRef.get(), listener::onRewardEarned);
    }
}
