// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// Banner events; both are optional to override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
