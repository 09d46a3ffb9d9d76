/*
 * Declares one call fetching the terms for an app and country. Both int ids fill path
 * placeholders, and RequestMethod and ContentType take the annotation's defaults.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.deviceApp.RetrieveTermsAppResponse;
import api.misc.UrlPath;

public interface TermsService {

    @REQUEST(endpoint = "/apps/{app_id}/countries/{country_id}/terms", ResponseType = RetrieveTermsAppResponse.class)
    void retrieveTerms(@UrlPath(ParameterName = "app_id") int appId,
                            @UrlPath(ParameterName = "country_id") int countryId,
                            Client.ExecutionListener<RetrieveTermsAppResponse> callback);
}
