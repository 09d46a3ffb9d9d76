/*
 * Runs on the manager's handler after a reserve-coupon request returns. Only a status code equal
 * to SUCCESS_REQUEST_COMPLETED shows a coupon: the coupon is tagged with the matched scenario's
 * identifier and opened in a web view with the manager as its listener. Any other status, or a
 * null response, is only logged.
 */
package scenarios;

import api.contracts.coupon.RetrieveReserveCouponResponse;
import api.models.Coupon;
import api.models.Status;

class RetrieveCouponRunnable implements Runnable {
    final RetrieveCouponListener listener;
    final RetrieveReserveCouponResponse response;

    RetrieveCouponRunnable(RetrieveCouponListener listener, RetrieveReserveCouponResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        if (response != null && Status.SUCCESS_REQUEST_COMPLETED.equals(response.getStatus_code())) {
            listener.scenarioManager.log(response.toString());
            Coupon coupon = response.getCoupon();
            coupon.setScenarioIdentifier(listener.scenario.getScenarioIdentifier());
            listener.scenarioManager.showCouponWebView(coupon, listener.scenarioManager,
                    listener.callback);
        } else {
            listener.scenarioManager.log("No coupons at this time");
        }
    }
}
