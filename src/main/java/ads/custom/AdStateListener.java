/*
 * Lifecycle callbacks a custom ad view receives for an ad. Every callback except load failure also
 * carries a timestamp.
 */
package ads.custom;

public interface AdStateListener<T extends BaseAd> {
    void onAdLoaded2(T ad, long ts);
    void onAdLoadFailed(T ad);

    void onAdShown2(T ad, long ts);

    void onAdClicked(T ad, long ts);

    void onAdLoadStarted(T ad, long ts);
    void onAdOpenUrl(T ad, String url, long ts);
    void onAdUrlLoaded(T ad, String url, long ts);
}
