/*
 * Declares a GET for the configuration of one app and country. All three int arguments fill
 * placeholders, and os_id sits in the query string, so query values are bound through UrlPath the
 * same way as path segments.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.config.RetrieveConfigResponse;
import api.misc.UrlPath;

public interface ConfigService {

    @REQUEST(endpoint = "/apps/{app_id}/countries/{country_id}/config?os={os_id}", nullable = true, RequestMethod = "GET", ResponseType = RetrieveConfigResponse.class)
    void retrieveConfig(@UrlPath(ParameterName = "app_id") int appId,
                        @UrlPath(ParameterName = "country_id") int countryId,
                        @UrlPath(ParameterName = "os_id") int osId,
                        Client.ExecutionListener<RetrieveConfigResponse> callback);
}
