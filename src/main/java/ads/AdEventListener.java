/*
 * Callbacks through which an ad of type T reports its lifecycle: refresh request, shown, loaded,
 * failure, impression, open with a redirect flag, completion and close. Each carries a time except
 * failure, which carries the exception.
 */
package ads;

import ads.custom.BaseAd;

public interface AdEventListener <T extends BaseAd> {

    void onAdRefreshRequested(T ad, long time);

    void onAdShown(T ad, long time);

    void onAdLoaded(T ad, long time);

    void onAdFailed(T ad, Exception e);

    void onAdImpression(T ad, long time);

    void onAdOpened(T ad, boolean redirected, long time);

    void onAdCompleted(T ad, long time);

    void onAdClosed(T ad, long time);
}
