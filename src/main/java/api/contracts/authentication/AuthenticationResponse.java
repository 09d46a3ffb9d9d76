/*
 * Authentication reply whose payload is read through getAuthentication rather than getData.
 */
package api.contracts.authentication;

import api.contracts.BaseResponse;
import api.models.Authentication;

public class AuthenticationResponse extends BaseResponse<Authentication> {

    public Authentication getAuthentication() {
        return data;
    }

}
