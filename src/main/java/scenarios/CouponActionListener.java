package scenarios;

import api.models.Coupon;

/**
 * Listener for user interactions with a {@link CouponWebView}.
 */
public interface CouponActionListener extends ActionWebView.ActionListener<Coupon> {
    /**
     * Called through CouponActionRouter before the web view runs its default handling.
     */
    void onUnreserve(ActionWebView<Coupon> wv);
    void onIssue(ActionWebView<Coupon> wv);
}
