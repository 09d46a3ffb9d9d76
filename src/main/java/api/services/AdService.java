/*
 * Declares the ad calls for one device app as interface methods without bodies. Each method names
 * its endpoint and response type in REQUEST and ties its path placeholders to arguments through
 * UrlPath. Each ends with an ExecutionListener typed to that response. Three methods fetch ads and
 * submitAdEvents posts events.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.ads.RetrieveAdsResponse;
import api.contracts.ads.UploadAdStatsRequest;
import api.contracts.ads.UploadAdStatsResponse;
import api.misc.UrlPath;

public interface AdService {

    /**
     * The only method here that sets neither RequestMethod nor ContentType, so both take the
     * annotation's defaults.
     */
    @REQUEST(endpoint = "/device_apps/{id}/ads/category{categoryId}", nullable = true, ResponseType = RetrieveAdsResponse.class)
    void retrieveCategoryAds(@UrlPath(ParameterName = "id") int deviceAppId,
                             @UrlPath(ParameterName = "categoryId") int categoryId,
                             Client.ExecutionListener<RetrieveAdsResponse> callback);

    @REQUEST(endpoint = "/device_apps/{id}/ads/interstitials", nullable = true,  RequestMethod = "GET", ResponseType = RetrieveAdsResponse.class, ContentType = "application/json")
    void retrieveInterstitialAds(@UrlPath(ParameterName = "id") int deviceAppId,
                                 Client.ExecutionListener<RetrieveAdsResponse> callback);

    @REQUEST(endpoint = "/device_apps/{id}/ads/banners", nullable = true,  RequestMethod = "GET", ResponseType = RetrieveAdsResponse.class, ContentType = "application/json")
    void retrieveBannerAds(@UrlPath(ParameterName = "id") int deviceAppId ,
                           Client.ExecutionListener<RetrieveAdsResponse> callback);

    /**
     * The only method here with a payload: the UploadAdStatsRequest argument carries no UrlPath,
     * unlike deviceAppId.
     */
    @REQUEST(endpoint = "/device_apps/{id}/ads/events", nullable = true,  RequestMethod = "POST", ResponseType = UploadAdStatsResponse.class, ContentType = "application/json")
    void submitAdEvents(@UrlPath(ParameterName = "id") int deviceAppId,
                        UploadAdStatsRequest request,
                        Client.ExecutionListener<UploadAdStatsResponse> callback);
}
