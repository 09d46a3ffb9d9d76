// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// Events of a full-screen (interstitial or rewarded) ad; all are optional to override.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
