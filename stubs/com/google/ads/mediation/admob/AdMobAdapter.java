// Stand-in for the AdMob mediation adapter of Google Mobile Ads (com.google.android.gms:play-services-ads),
// which is not served here. The app uses only its class, as the key of the extras bundle of an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
