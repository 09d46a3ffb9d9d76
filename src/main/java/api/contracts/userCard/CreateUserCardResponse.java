/*
 * User card creation reply; only the envelope fields carry information, since the payload has no
 * getter.
 */
package api.contracts.userCard;

import api.contracts.BaseResponse;

public class CreateUserCardResponse extends BaseResponse<Object> {


	public CreateUserCardResponse(){

	}
}
