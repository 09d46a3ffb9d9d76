/*
 * App user lookup reply that exposes its AppUser payload through a read-only getter.
 */
package api.contracts.appUser;

import api.contracts.BaseResponse;
import api.models.AppUser;

public class RetrieveAppUserResponse extends BaseResponse<AppUser> {
	
	public RetrieveAppUserResponse() {
	}


	public AppUser getData() {
		return data;
	}
}
