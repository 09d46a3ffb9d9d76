/*
 * Coupon unreserve reply built on the raw base type, with only the envelope fields readable.
 */
package api.contracts.coupon;

import api.contracts.BaseResponse;

public class UnreserveCouponResponse extends BaseResponse{
}
