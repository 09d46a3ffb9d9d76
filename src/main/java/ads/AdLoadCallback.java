/*
 * Callback for a banner load: either the view loaded, or it failed with an error code.
 */
package ads;

public interface AdLoadCallback<T> {
    void onAdFailed(T bannerView, int errorCode);

    void onAdLoaded(T bannerView);
}
