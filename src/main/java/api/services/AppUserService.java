/*
 * Declares create, fetch and update calls for app users under /appusers. All three are JSON and
 * all share RetrieveAppUserResponse. The user id here is a String, unlike the int ids used by the
 * device services.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.appUser.RetrieveAppUserResponse;
import api.misc.UrlPath;
import api.models.AppUser;

public interface AppUserService {

    /**
     * POST with no id in the path; the AppUser argument is the only payload.
     */
    @REQUEST(endpoint = "/appusers", RequestMethod = "POST", ResponseType = RetrieveAppUserResponse.class, ContentType = "application/json")
    void createAppUser(AppUser client,
                      Client.ExecutionListener<RetrieveAppUserResponse> callback);

    @REQUEST(endpoint = "/appusers/{id}", RequestMethod = "GET", ResponseType = RetrieveAppUserResponse.class, ContentType = "application/json")
    void retrieveAppUser(@UrlPath(ParameterName = "id") String id,
                         Client.ExecutionListener<RetrieveAppUserResponse> callback);

    /**
     * PUT to the same path as retrieveAppUser; id fills the placeholder and appUser is the
     * unannotated payload.
     */
    @REQUEST(endpoint = "/appusers/{id}", RequestMethod = "PUT", ResponseType = RetrieveAppUserResponse.class, ContentType = "application/json")
    void updateAppUser(@UrlPath(ParameterName = "id") String id,
                       AppUser appUser,
                       Client.ExecutionListener<RetrieveAppUserResponse> callback);

}
