/*
 * Reply to a user card report creation, with only the envelope fields readable.
 */
package api.contracts.userCardReport;

import api.contracts.BaseResponse;

public class CreateUserCardReportResponse  extends BaseResponse<Object> {

	public CreateUserCardReportResponse() {

	}

}
