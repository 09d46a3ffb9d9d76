/*
 * Reserved coupon reply that exposes its single Coupon payload through getCoupon.
 */
package api.contracts.coupon;

import api.contracts.BaseResponse;
import api.models.Coupon;

public class RetrieveReserveCouponResponse extends BaseResponse<Coupon> {

    public Coupon getCoupon() {
        return data;
    }

}
