/*
 * Declares the token request as a form-encoded POST to /oauth/access_token. Each of the four
 * string arguments carries a KeyValue key instead of a path placeholder, which matches the form
 * ContentType, and the result type is AuthenticationResponse.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.authentication.AuthenticationResponse;
import api.misc.KeyValue;

public interface AuthenticationService {

    @REQUEST(endpoint = "/oauth/access_token", RequestMethod = "POST", ResponseType = AuthenticationResponse.class, ContentType = "application/x-www-form-urlencoded")
    void authenticate(@KeyValue(Key = "grant_type") String grantType,
                      @KeyValue(Key = "client_id") String client_id,
                      @KeyValue(Key = "client_secret") String client_secret,
                      @KeyValue(Key = "client_name") String client_name,
                      Client.ExecutionListener<AuthenticationResponse> callback);

}
