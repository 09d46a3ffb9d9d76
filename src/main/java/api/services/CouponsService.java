/*
 * Declares the coupon calls: listing a device app's scenarios, fetching a new coupon for a
 * scenario through retrieveReserve, and issuing or unreserving a coupon by its id. The last two
 * are PUTs that carry only the coupon id and no payload argument, and every method sets nullable =
 * true.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.coupon.IssueCouponResponse;
import api.contracts.coupon.RetrieveReserveCouponResponse;
import api.contracts.coupon.RetrieveScenariosResponse;
import api.contracts.coupon.UnreserveCouponResponse;
import api.misc.UrlPath;
import api.models.ScenarioIdentifier;

public interface CouponsService {

    /**
     * Addressed by coupon id, not device app id, so it needs no device app context.
     */
    @REQUEST(endpoint = "/coupons/{id}/issue", nullable = true, RequestMethod= "PUT", ResponseType = IssueCouponResponse.class, ContentType = "application/json")
    void issueCoupon(@UrlPath(ParameterName = "id") int couponId,
                     Client.ExecutionListener<IssueCouponResponse> callback);

    /**
     * The only UrlPath argument in these services that is an enum rather than an int or String; it
     * fills the scenario_identifier query value.
     */
    @REQUEST(endpoint = "/device_apps/{id}/coupons/new?scenario_identifier={scenario}", nullable = true, RequestMethod = "GET", ResponseType = RetrieveReserveCouponResponse.class)
    void retrieveReserve(@UrlPath(ParameterName = "id") int deviceAppId,
                         @UrlPath(ParameterName = "scenario") ScenarioIdentifier scenario,
                         Client.ExecutionListener<RetrieveReserveCouponResponse> callback);

    /**
     * GET listing the scenarios for a device app, with its own RetrieveScenariosResponse type,
     * separate from the coupon responses.
     */
    @REQUEST(endpoint = "/device_apps/{id}/coupons/scenarios", nullable = true, RequestMethod = "GET", ResponseType = RetrieveScenariosResponse.class)
    void retrieveScenarios(@UrlPath(ParameterName = "id") int deviceAppId,
                           Client.ExecutionListener<RetrieveScenariosResponse> callback);

    @REQUEST(endpoint = "/coupons/{id}/unreserve", nullable = true, RequestMethod = "PUT", ResponseType = UnreserveCouponResponse.class, ContentType = "application/json")
    void unserveCoupon(@UrlPath(ParameterName = "id") int couponId,
                       Client.ExecutionListener<UnreserveCouponResponse> callback);

}
