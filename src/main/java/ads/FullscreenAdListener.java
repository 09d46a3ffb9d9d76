/*
 * Events a fullscreen ad reports: dismissed, closed, or an error with a code.
 */
package ads;

public interface FullscreenAdListener {
    void onAdDismissed();

    void onAdClosed();
    void onAdError(int errorCode);
}
