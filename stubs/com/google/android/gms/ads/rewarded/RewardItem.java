// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// The reward a rewarded ad grants when it has been watched.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
