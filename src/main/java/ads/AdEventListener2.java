package ads;

/**
 * Full-screen ad events. errorCode is passed through unchanged from the controller.
 */
public interface AdEventListener2 {
    void onAdDismissed();

    void onAdClosed();
    void onAdError(int errorCode);
}
