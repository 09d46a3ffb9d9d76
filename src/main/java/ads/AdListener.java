/*
 * Callbacks an ad source uses to report loading, failure, opening, impression, reward and closing.
 */
package ads;

public interface AdListener {

    void onAdFailedToLoad(int errorCode);
    void onRewardedAdClosed();
    void onAdOpened();

    <T> void onRewardEarned(T instance);
    void onAdLoaded();
    void onRewardedAdCompleted();

    void onAdImpression();
}
